package yesman.epicfight.world.capabilities.item;

import java.util.Map;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/** Stand-in for Epic Fight's CapabilityItem: what an item is in combat; a plain item has one style and no motions. */
public class CapabilityItem {
    public static final CapabilityItem EMPTY = new CapabilityItem();

    public enum WeaponCategories {
        FIST
    }

    public enum Styles {
        ONE_HAND, OCHS
    }

    public Styles getStyle(LivingEntityPatch<?> entitypatch) {
        return Styles.ONE_HAND;
    }

    public Map<LivingMotions, AnimationManager.AnimationAccessor<? extends StaticAnimation>> getLivingMotionModifier(Styles style) {
        return Map.of();
    }

    public static class Builder {
        public CapabilityItem build() {
            return new CapabilityItem();
        }
    }
}
