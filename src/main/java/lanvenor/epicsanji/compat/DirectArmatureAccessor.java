/*
 * Wraps an already built Armature as an AssetAccessor that always hands back that same instance.
 */
package lanvenor.epicsanji.compat;

import net.minecraft.resources.ResourceLocation;

import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.model.Armature;

public final class DirectArmatureAccessor implements AssetAccessor<Armature> {
    private final Armature armature;

    public DirectArmatureAccessor(Armature armature) {
        this.armature = armature;
    }

    public static AssetAccessor<Armature> wrap(Armature armature) {
        return new DirectArmatureAccessor(armature);
    }

    @Override
    public Armature get() {
        return this.armature;
    }

    /**
     * Returns epicfight:biped whichever armature was wrapped, and inRegistry reports false, so
     * this accessor names no registry entry of its own.
     */
    public ResourceLocation registryName() {
        return new ResourceLocation("epicfight", "biped");
    }

    public boolean inRegistry() {
        return false;
    }
}
