package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;

/**
 * Stand-in for Minecraft's Entity: an id, a level, a position, a yaw, crouching, fire and its
 * capabilities. Physics is not rebuilt.
 */
public class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final int id = ENTITY_COUNTER.incrementAndGet();
    private final Level level;
    private final Map<Capability<?>, Object> capabilities = new HashMap<>();
    public double x, y, z;
    public float yRot;
    public boolean crouching;
    public int remainingFireTicks;

    public Entity(Level level) {
        this.level = level;
        // Construction adds the entity to its level here, unlike Minecraft, where a new entity
        // joins a level only when it is added.
        level.addFreshEntity(this);
    }

    public int getId() {
        return this.id;
    }

    public Level m_9236_() {
        return this.level;
    }

    public double m_20185_() {
        return this.x;
    }

    public double m_20186_() {
        return this.y;
    }

    public double m_20189_() {
        return this.z;
    }

    public float m_146908_() {
        return this.yRot;
    }

    public boolean m_6144_() {
        return this.crouching;
    }

    /** Sets the entity on fire for the given seconds. */
    public void m_20254_(int seconds) {
        this.remainingFireTicks = Math.max(this.remainingFireTicks, seconds * 20);
    }

    /** Plays a sound at the entity. */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        // The category is always NEUTRAL here, unlike Minecraft, where a player's sounds use
        // PLAYERS.
        this.level.m_6269_(null, this, sound, SoundSource.NEUTRAL, volume, pitch);
    }

    public <T> void attachCapability(Capability<T> capability, T value) {
        this.capabilities.put(capability, value);
    }

    @SuppressWarnings("unchecked")
    public <T> Optional<T> getCapability(Capability<T> capability) {
        return Optional.ofNullable((T) this.capabilities.get(capability));
    }
}
