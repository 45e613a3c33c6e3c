package net.minecraftforge.registries;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for Forge's vanilla registries: the particle types, with the vanilla flame. */
public class ForgeRegistries {
    public static final ForgeRegistry<ParticleType<?>> PARTICLE_TYPES = new ForgeRegistry<>(new ResourceLocation("minecraft", "particle_type"));

    static {
        PARTICLE_TYPES.register(new ResourceLocation("minecraft", "flame"), new SimpleParticleType());
    }
}
