package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * Stand-in for Minecraft's Level: its entities by id, its side, and a record of the sounds played
 * in it, since the sound engine is not rebuilt.
 */
public abstract class Level {
    public final boolean isClientSide;
    private final Map<Integer, Entity> entities = new HashMap<>();
    public final List<PlayedSound> playedSounds = new ArrayList<>();

    protected Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public void addFreshEntity(Entity entity) {
        this.entities.put(entity.getId(), entity);
    }

    /** The entity with that id, or null. */
    public Entity m_6815_(int id) {
        return this.entities.get(id);
    }

    /** Plays a sound at an entity for every player but the one excepted. */
    public void m_6269_(Player except, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
        this.playedSounds.add(new PlayedSound(sound, entity, source, volume, pitch));
    }

    public record PlayedSound(SoundEvent sound, Entity at, SoundSource source, float volume, float pitch) {
    }
}
