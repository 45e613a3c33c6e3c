package net.minecraft.world.phys;

/** Stand-in for Minecraft's Vec3, with the runtime names of its getters. */
public record Vec3(double x, double y, double z) {
    public double m_7096_() {
        return this.x;
    }

    public double m_7098_() {
        return this.y;
    }

    public double m_7094_() {
        return this.z;
    }
}
