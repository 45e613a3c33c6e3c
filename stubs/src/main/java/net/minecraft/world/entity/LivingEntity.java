package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's LivingEntity. */
public class LivingEntity extends Entity {
    /**
     * Takes no EntityType, unlike Minecraft's constructor.
     */
    public LivingEntity(Level level) {
        super(level);
    }
}
