package yesman.epicfight.particle;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.RegistryObject;

/** Stand-in for Epic Fight's particle types: the blunt hit. */
public class EpicFightParticles {
    public static final RegistryObject<SimpleParticleType> HIT_BLUNT = new RegistryObject<>(new ResourceLocation("epicfight", "blunt_hit"), SimpleParticleType::new);
}
