package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's Player; on a client level it is the local player. */
public class Player extends LivingEntity {
    public Player(Level level) {
        super(level);
    }
}
