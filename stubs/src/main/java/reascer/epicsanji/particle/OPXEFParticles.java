package reascer.epicsanji.particle;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.RegistryObject;

/** Stand-in for the base mod's particle types: the three haki particles. */
public class OPXEFParticles {
    public static final RegistryObject<SimpleParticleType> CONQUEROR_HAKI = particle("conqueror_haki");
    public static final RegistryObject<SimpleParticleType> CONQUEROR_HAKI_FLOOR = particle("conqueror_haki_floor");
    public static final RegistryObject<SimpleParticleType> ARMEMENT_HAKI_HIT = particle("armement_haki_hit");

    private static RegistryObject<SimpleParticleType> particle(String name) {
        return new RegistryObject<>(new ResourceLocation("epicsanji", name), SimpleParticleType::new);
    }
}
