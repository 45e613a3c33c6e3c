package yesman.epicfight.world.capabilities.entitypatch.player;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.entity.eventlistener.PlayerEvent;
import yesman.epicfight.world.entity.eventlistener.PlayerEventListener;

/**
 * Stand-in for Epic Fight's PlayerPatch: a skill container per slot, the event listener, stamina,
 * the held item's capability and the living motions taken from it. A client patch fires
 * MOVEMENT_INPUT_EVENT each tick; then every container updates.
 */
public class PlayerPatch<T extends Player> extends LivingEntityPatch<T> {
    private final Map<SkillSlots, SkillContainer> containers = new EnumMap<>(SkillSlots.class);
    private final PlayerEventListener eventListener = new PlayerEventListener();
    private float stamina = 15.0F;
    private final float maxStamina = 15.0F;
    public CapabilityItem heldItemCapability = CapabilityItem.EMPTY;
    public Map<LivingMotions, AnimationManager.AnimationAccessor<? extends StaticAnimation>> livingMotions = Map.of();

    public PlayerPatch(T original) {
        super(original);
        for (SkillSlots slot : SkillSlots.values()) {
            this.containers.put(slot, new SkillContainer(this));
        }
    }

    /** Pairs each container with the same slot's container of this player on the other side. */
    public void pair(PlayerPatch<?> otherSide) {
        this.containers.forEach((slot, container) -> container.pair(otherSide.getSkill(slot)));
    }

    public SkillContainer getSkill(SkillSlots slot) {
        return this.containers.get(slot);
    }

    public PlayerEventListener getEventListener() {
        return this.eventListener;
    }

    public float getStamina() {
        return this.stamina;
    }

    public void setStamina(float stamina) {
        this.stamina = Math.max(0.0F, Math.min(stamina, this.maxStamina));
    }

    public float getMaxStamina() {
        return this.maxStamina;
    }

    /** Plays a sound at the player, with a pitch between the two given. */
    public void playSound(SoundEvent sound, float volume, float pitchMin, float pitchMax) {
        float pitch = pitchMin + (float) Math.random() * (pitchMax - pitchMin);
        this.original.m_9236_().m_6269_(null, this.original, sound, SoundSource.PLAYERS, volume, pitch);
    }

    /** Takes the living motions of the held item's style for this player now. */
    public void modifyLivingMotionByCurrentItem() {
        this.livingMotions = this.heldItemCapability.getLivingMotionModifier(this.heldItemCapability.getStyle(this));
    }

    @Override
    public void tick() {
        if (this.isLogicalClient()) {
            this.eventListener.triggerEvents(PlayerEventListener.EventType.MOVEMENT_INPUT_EVENT, new PlayerEvent<>(this));
        }
        super.tick();
        this.containers.values().forEach(SkillContainer::update);
    }
}
