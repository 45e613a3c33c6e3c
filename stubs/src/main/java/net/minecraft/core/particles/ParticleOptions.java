package net.minecraft.core.particles;

/** Stand-in for Minecraft's ParticleOptions: what a level sends to make particles. */
public interface ParticleOptions {
}
