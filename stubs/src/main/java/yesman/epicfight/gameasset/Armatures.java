package yesman.epicfight.gameasset;

import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.model.Armature;
import yesman.epicfight.model.armature.HumanoidArmature;

/** Stand-in for Epic Fight's armatures: the biped. */
public class Armatures {
    /**
     * Built in code here; Epic Fight loads its armatures from asset files.
     */
    private static final Armature BIPED_ARMATURE = new HumanoidArmature();
    public static final AssetAccessor<Armature> BIPED = () -> BIPED_ARMATURE;
}
