package yesman.epicfight.client.particle;

import net.minecraft.client.particle.ParticleRenderType;

/** Stand-in for Epic Fight's particle render types; the renderer is not rebuilt. */
public class EpicFightParticleRenderTypes {
    public static final ParticleRenderType PARTICLE_MODEL_NO_NORMAL = new ParticleRenderType() {
    };
}
