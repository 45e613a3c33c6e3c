package reascer.epicsanji.gameasset;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.RegistryObject;

/** Stand-in for the base mod's sounds: the two haki sounds. */
public class OPXEFSounds {
    public static final RegistryObject<SoundEvent> CONQUEROR_HAKI = sound("conqueror_haki");
    public static final RegistryObject<SoundEvent> ARMEMENT_HAKI = sound("armement_haki");

    private static RegistryObject<SoundEvent> sound(String name) {
        ResourceLocation id = new ResourceLocation("epicsanji", name);
        return new RegistryObject<>(id, () -> new SoundEvent(id));
    }
}
