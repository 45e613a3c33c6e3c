/*
 * Registers, on the client mod bus during particle provider registration, one provider for each of
 * the base mod's two conqueror haki particle types, so sending either type makes the client build
 * the matching particle class.
 */
package lanvenor.epicsanji.client.particle;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import reascer.epicsanji.particle.OPXEFParticles;

/**
 * Gives the client's particle engine the providers of the base mod's two conqueror haki particles.
 */
@Mod.EventBusSubscriber(modid = "epicsanji_compat", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ESParticleProviders {

    @SubscribeEvent
    public static void registerParticleProviders(RegisterParticleProvidersEvent event) {
        event.registerSpecial(OPXEFParticles.CONQUEROR_HAKI.get(), new ConquerorHakiParticle.Provider());
        event.registerSpecial(OPXEFParticles.CONQUEROR_HAKI_FLOOR.get(), new ConquerorHakiFloorParticle.Provider());
    }
}
