package yesman.epicfight.api.animation.types;

import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.model.Armature;

/** Stand-in for Epic Fight's MovementAnimation. */
public class MovementAnimation extends StaticAnimation {
    public MovementAnimation(float convertTime, boolean isRepeat, String path, AssetAccessor<? extends Armature> armature) {
        super(convertTime, isRepeat, path, armature);
    }
}
