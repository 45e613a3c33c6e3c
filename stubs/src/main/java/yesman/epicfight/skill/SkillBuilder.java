package yesman.epicfight.skill;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;

/** Stand-in for Epic Fight's SkillBuilder: what a skill is built from. */
public class SkillBuilder<T extends Skill> {
    ResourceLocation registryName;
    SkillCategories category;
    Skill.ActivateType activateType = Skill.ActivateType.ONE_SHOT;
    CreativeModeTab creativeTab;

    public SkillBuilder<T> setRegistryName(ResourceLocation registryName) {
        this.registryName = registryName;
        return this;
    }

    public SkillBuilder<T> setCategory(SkillCategories category) {
        this.category = category;
        return this;
    }

    public SkillBuilder<T> setActivateType(Skill.ActivateType activateType) {
        this.activateType = activateType;
        return this;
    }

    public SkillBuilder<T> setCreativeTab(CreativeModeTab creativeTab) {
        this.creativeTab = creativeTab;
        return this;
    }
}
