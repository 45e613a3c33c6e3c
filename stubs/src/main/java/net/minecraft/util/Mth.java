package net.minecraft.util;

/** Stand-in for Minecraft's Mth: the two linear interpolations the mod uses. */
public class Mth {
    public static float m_14179_(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    public static double m_14139_(double delta, double start, double end) {
        return start + delta * (end - start);
    }
}
