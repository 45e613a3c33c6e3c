package yesman.epicfight.skill;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;

/** Stand-in for Epic Fight's Skill: what a skill is built with, and the hooks a container calls. */
public abstract class Skill {
    public enum ActivateType {
        ONE_SHOT, DURATION_INFINITE
    }

    protected final ResourceLocation registryName;
    protected final SkillCategories category;
    protected final ActivateType activateType;
    protected final CreativeModeTab creativeTab;

    public Skill(SkillBuilder<? extends Skill> builder) {
        this.registryName = builder.registryName;
        this.category = builder.category;
        this.activateType = builder.activateType;
        this.creativeTab = builder.creativeTab;
    }

    public ResourceLocation getRegistryName() {
        return this.registryName;
    }

    /** Sets the shown duration here and on the paired container of the other side. */
    public static void setSkillDurationSynchronize(SkillContainer container, int duration) {
        container.setDuration(duration);
        // The other side's container is written directly here, and the max duration below works
        // the same way; Epic Fight itself reaches the other side's container through a network
        // packet.
        if (container.getPaired() != null) {
            container.getPaired().setDuration(duration);
        }
    }

    public static void setSkillMaxDurationSynchronize(SkillContainer container, int maxDuration) {
        container.setMaxDuration(maxDuration);
        if (container.getPaired() != null) {
            container.getPaired().setMaxDuration(maxDuration);
        }
    }

    public void onInitiate(SkillContainer container) {
    }

    public void onInitiateClient(SkillContainer container) {
    }

    public void onRemoved(SkillContainer container) {
    }

    public void onRemoveClient(SkillContainer container) {
    }

    /** A skill already active refuses another execution. */
    public boolean canExecute(SkillContainer container) {
        return !container.isActivated();
    }

    public void executeOnServer(SkillContainer container, FriendlyByteBuf args) {
    }

    public void cancelOnServer(SkillContainer container, FriendlyByteBuf args) {
    }

    public void updateContainer(SkillContainer container) {
    }

    public boolean shouldDraw(SkillContainer container) {
        return false;
    }

    @Override
    public String toString() {
        return String.valueOf(this.registryName);
    }
}
