package net.minecraft.world.item;

/** Stand-in for Minecraft's creative tab: a name. */
public record CreativeModeTab(String name) {
}
