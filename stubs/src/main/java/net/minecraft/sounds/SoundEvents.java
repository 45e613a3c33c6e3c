package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's vanilla sounds, only those the mod names, each under its runtime field name. */
public class SoundEvents {
    public static final SoundEvent f_11705_ = of("f_11705_");
    public static final SoundEvent f_11702_ = of("f_11702_");
    public static final SoundEvent f_11937_ = of("f_11937_");
    public static final SoundEvent f_144245_ = of("f_144245_");

    private static SoundEvent of(String name) {
        return new SoundEvent(new ResourceLocation("minecraft", name));
    }
}
