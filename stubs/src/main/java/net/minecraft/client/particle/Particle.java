package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

/**
 * Stand-in for Minecraft's client Particle, with the runtime names of the fields and methods the
 * mod uses (age f_107224_, lifetime f_107225_, alpha f_107230_, roll f_107231_), left public for
 * the host to read. Rendering is not rebuilt.
 */
public abstract class Particle {
    public final ClientLevel f_107208_;
    public double f_107209_, f_107210_, f_107211_;
    public double f_107212_, f_107213_, f_107214_;
    public boolean f_107219_ = true;
    public boolean f_107220_;
    public int f_107224_;
    public int f_107225_;
    public float f_107230_ = 1.0F;
    public float f_107231_;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.f_107208_ = level;
        this.f_107209_ = this.f_107212_ = x;
        this.f_107210_ = this.f_107213_ = y;
        this.f_107211_ = this.f_107214_ = z;
    }

    /** Ticks the particle: keeps the old position and removes it once its age passes its lifetime. */
    public void m_5989_() {
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
        }
    }

    public void m_107274_() {
        this.f_107220_ = true;
    }

    public boolean isAlive() {
        return !this.f_107220_;
    }

    /** The packed light at the particle. */
    public int m_6355_(float partialTick) {
        return this.f_107208_.packedLight;
    }

    public abstract ParticleRenderType m_7556_();
}
