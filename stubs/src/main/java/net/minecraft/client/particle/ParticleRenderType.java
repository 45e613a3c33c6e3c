package net.minecraft.client.particle;

/** Stand-in for Minecraft's ParticleRenderType: a named way to render; the renderer is not rebuilt. */
public interface ParticleRenderType {
}
