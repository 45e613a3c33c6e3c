package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's ClientLevel, with one packed light value for all of it. */
public class ClientLevel extends Level {
    public int packedLight;

    public ClientLevel() {
        super(true);
    }
}
