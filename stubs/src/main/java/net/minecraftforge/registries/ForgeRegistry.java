package net.minecraftforge.registries;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for a Forge registry: a name, and values by id. */
public class ForgeRegistry<V> {
    private final ResourceLocation name;
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

    public ForgeRegistry(ResourceLocation name) {
        this.name = name;
    }

    public ResourceLocation getName() {
        return this.name;
    }

    public void register(ResourceLocation id, V value) {
        if (this.values.containsKey(id) || this.keys.containsKey(value)) {
            throw new IllegalArgumentException("Duplicate registration in " + this.name + ": " + id);
        }
        this.values.put(id, value);
        this.keys.put(value, id);
    }

    public V getValue(ResourceLocation id) {
        return this.values.get(id);
    }

    public ResourceLocation getKey(V value) {
        return this.keys.get(value);
    }

    /**
     * A read-only map by id here, where Forge's getEntries gives a set of entries keyed by
     * ResourceKey.
     */
    public Map<ResourceLocation, V> getEntries() {
        return Collections.unmodifiableMap(this.values);
    }
}
