package yesman.epicfight.skill.guard;

import java.util.UUID;

import net.minecraft.world.item.CreativeModeTab;
import yesman.epicfight.network.server.SPSkillExecutionFeedback;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillBuilder;
import yesman.epicfight.skill.SkillCategories;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.entity.eventlistener.PlayerEventListener;

/**
 * Stand-in for Epic Fight's GuardSkill: it registers its three guard listeners under EVENT_UUID
 * (TAKE_DAMAGE_EVENT_ATTACK at priority 1) and removes them with the skill. Blocking itself is
 * not rebuilt, so the listeners do nothing.
 */
public class GuardSkill extends Skill {
    protected static final UUID EVENT_UUID = UUID.fromString("00000000-0000-4000-8000-00000000a001");

    public enum BlockType {
        GUARD_BREAK, GUARD, ADVANCED_GUARD
    }

    public GuardSkill(Builder builder) {
        super(builder);
    }

    public static Builder createGuardBuilder() {
        Builder builder = new Builder();
        builder.setCategory(SkillCategories.GUARD);
        return builder;
    }

    @Override
    public void onInitiate(SkillContainer container) {
        PlayerEventListener listener = container.getExecutor().getEventListener();
        listener.addEventListener(PlayerEventListener.EventType.DEAL_DAMAGE_EVENT_DAMAGE, EVENT_UUID, event -> { });
        listener.addEventListener(PlayerEventListener.EventType.MOVEMENT_INPUT_EVENT, EVENT_UUID, event -> { });
        listener.addEventListener(PlayerEventListener.EventType.TAKE_DAMAGE_EVENT_ATTACK, EVENT_UUID, event -> { }, 1);
    }

    @Override
    public void onRemoved(SkillContainer container) {
        PlayerEventListener listener = container.getExecutor().getEventListener();
        listener.removeListener(PlayerEventListener.EventType.DEAL_DAMAGE_EVENT_DAMAGE, EVENT_UUID);
        listener.removeListener(PlayerEventListener.EventType.MOVEMENT_INPUT_EVENT, EVENT_UUID);
        listener.removeListener(PlayerEventListener.EventType.TAKE_DAMAGE_EVENT_ATTACK, EVENT_UUID, 1);
    }

    /**
     * Always true in this stub, whatever the item or block type; Epic Fight's GuardSkill answers
     * by whether the held item has a guard motion for that block type.
     */
    public boolean isHoldingWeaponAvailable(PlayerPatch<?> playerpatch, CapabilityItem itemCap, BlockType blockType) {
        return true;
    }

    public void startHolding(SkillContainer container) {
    }

    public void holdTick(SkillContainer container) {
    }

    public void resetHolding(SkillContainer container) {
    }

    public void onStopHolding(SkillContainer container, SPSkillExecutionFeedback feedbackPacket) {
    }

    public static class Builder extends SkillBuilder<GuardSkill> {
        @Override
        public Builder setCreativeTab(CreativeModeTab creativeTab) {
            super.setCreativeTab(creativeTab);
            return this;
        }
    }
}
