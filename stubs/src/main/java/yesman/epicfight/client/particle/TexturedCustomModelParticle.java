package yesman.epicfight.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.resources.ResourceLocation;
import yesman.epicfight.api.asset.AssetAccessor;

/**
 * Stand-in for Epic Fight's textured model particle: a mesh, a texture, and a pitch, yaw and scale
 * whose previous values it keeps each tick for interpolation. Rendering is not rebuilt.
 */
public abstract class TexturedCustomModelParticle extends Particle {
    public final AssetAccessor<?> particleMesh;
    public final ResourceLocation texture;
    public float pitch, pitchO, yaw, yawO;
    public float scale = 1.0F, scaleO = 1.0F;

    public TexturedCustomModelParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, AssetAccessor<?> particleMesh, ResourceLocation texture) {
        super(level, x, y, z);
        this.particleMesh = particleMesh;
        this.texture = texture;
    }

    @Override
    public void m_5989_() {
        this.pitchO = this.pitch;
        this.yawO = this.yaw;
        this.scaleO = this.scale;
        super.m_5989_();
    }
}
