package lanvenor.epicsanji.client.model;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.client.model.Meshes;

/**
 * Client meshes of the haki particles. CONQUEROR_HAKI_FOOR keeps the name its caller uses for
 * the floor mesh.
 */
@OnlyIn(Dist.CLIENT)
public class ESClientModels {
    public static final AssetAccessor<Meshes.Mesh> CONQUEROR_HAKI =
            Meshes.getOrCreate(new ResourceLocation("epicsanji", "particle/conqueror_haki"));
    public static final AssetAccessor<Meshes.Mesh> CONQUEROR_HAKI_FOOR =
            Meshes.getOrCreate(new ResourceLocation("epicsanji", "particle/conqueror_haki_floor"));
}
