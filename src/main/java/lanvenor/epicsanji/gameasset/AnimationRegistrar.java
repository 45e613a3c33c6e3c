/*
 * Registers this mod's animations with the Epic Fight animation manager. attach hands registerAll
 * to the registry event as the builder for the epicsanji namespace. registerAll then binds each
 * prebuilt StaticAnimation constant from OPXEFAnimations to a path name.
 */
package lanvenor.epicsanji.gameasset;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.types.StaticAnimation;

public final class AnimationRegistrar {

    private AnimationRegistrar() {
    }

    public static void attach(AnimationManager.AnimationRegistryEvent event) {
        event.newBuilder("epicsanji", AnimationRegistrar::registerAll);
    }

    /**
     * Each path string also becomes the animation's resource path, so renaming a string changes
     * its identifier. Adding an animation needs a new constant plus one line here.
     */
    public static void registerAll(AnimationManager.AnimationBuilder builder) {
        reg(builder, "biped/combat/sanji_auto_1", OPXEFAnimations.SANJI_AUTO_1);
        reg(builder, "biped/combat/sanji_auto_2", OPXEFAnimations.SANJI_AUTO_2);
        reg(builder, "biped/combat/sanji_auto_3", OPXEFAnimations.SANJI_AUTO_3);
        reg(builder, "biped/combat/sanji_auto_4", OPXEFAnimations.SANJI_AUTO_4);
        reg(builder, "biped/combat/sanji_concasser", OPXEFAnimations.SANJI_CONCASSER);
        reg(builder, "biped/combat/sanji_antimaner", OPXEFAnimations.SANJI_ANTIMANER);
        reg(builder, "biped/living/sanji_idle", OPXEFAnimations.SANJI_IDLE);
        reg(builder, "biped/living/sanji_walk", OPXEFAnimations.SANJI_WALK);
        reg(builder, "biped/living/sanji_run", OPXEFAnimations.SANJI_RUN);
        reg(builder, "biped/skill/sanji_diable", OPXEFAnimations.SANJI_DIABLE);
        reg(builder, "biped/skill/sanji_diable_auto_1", OPXEFAnimations.SANJI_DIABLE_AUTO_1);
        reg(builder, "biped/skill/sanji_diable_auto_2", OPXEFAnimations.SANJI_DIABLE_AUTO_2);
        reg(builder, "biped/skill/sanji_diable_auto_3", OPXEFAnimations.SANJI_DIABLE_AUTO_3);
        reg(builder, "biped/skill/sanji_diable_auto_4", OPXEFAnimations.SANJI_DIABLE_AUTO_4);
        reg(builder, "biped/skill/sanji_diable_antimaner", OPXEFAnimations.SANJI_DIABLE_ANTIMANER);
        reg(builder, "biped/living/sanji_diable_idle", OPXEFAnimations.SANJI_DIABLE_IDLE);
        reg(builder, "biped/living/sanji_diable_walk", OPXEFAnimations.SANJI_DIABLE_WALK);
        reg(builder, "biped/combat/conqueror_haki", OPXEFAnimations.CONQUEROR_HAKI);
    }

    private static void reg(AnimationManager.AnimationBuilder builder, String name, StaticAnimation animation) {
        // A null constant is skipped without error, and that animation simply stays unregistered.
        if (animation == null) {
            return;
        }
        // The lambda receives the accessor the builder makes for this name, stores it on the
        // existing animation and names it, e.g. epicsanji:biped/combat/sanji_auto_1. It then
        // returns that same object rather than a new one.
        builder.nextAccessor(name, accessor -> {
            animation.setAccessor(accessor);
            animation.setResourceLocation("epicsanji", name);
            return animation;
        });
    }
}
