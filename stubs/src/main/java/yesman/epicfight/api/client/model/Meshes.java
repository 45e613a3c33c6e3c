package yesman.epicfight.api.client.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import yesman.epicfight.api.asset.AssetAccessor;

/** Stand-in for Epic Fight's client mesh registry: one accessor per mesh id; mesh files are not read. */
public class Meshes {
    private static final Map<ResourceLocation, AssetAccessor<Mesh>> MESHES = new HashMap<>();

    public static AssetAccessor<Mesh> getOrCreate(ResourceLocation id) {
        return MESHES.computeIfAbsent(id, key -> {
            Mesh mesh = new Mesh(key);
            return () -> mesh;
        });
    }

    public record Mesh(ResourceLocation location) {
    }
}
