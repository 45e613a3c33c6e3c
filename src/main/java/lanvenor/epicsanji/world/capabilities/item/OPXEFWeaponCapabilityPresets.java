/*
 * Defines and registers an Epic Fight weapon preset for kick-based fist combat. The SANJI function
 * returns a fresh builder for each item it is applied to. Its style provider picks OCHS while the
 * player's weapon-innate skill has time left, and ONE_HAND otherwise. Each style has its own
 * six-attack combo and idle and walk animations, and both share the same innate skill and run
 * animation. The register handler puts SANJI into the preset registry when the registry event
 * fires.
 */
package lanvenor.epicsanji.world.capabilities.item;

import lanvenor.epicsanji.gameasset.OPXEFAnimations;
import lanvenor.epicsanji.gameasset.OPXEFColliders;
import lanvenor.epicsanji.gameasset.OPXEFSkills;

import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.forgeevent.WeaponCapabilityPresetRegistryEvent;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.WeaponCapability;

/**
 * Subscribing on the MOD bus lets Forge find the static register method. The mod id here is
 * "epicsanji_compat", while the registry key below uses the "epicsanji" namespace.
 */
@Mod.EventBusSubscriber(modid = "epicsanji_compat", bus = Mod.EventBusSubscriber.Bus.MOD)
public class OPXEFWeaponCapabilityPresets {

    /** Sanji capability preset: ONE_HAND by default, OCHS while the innate skill is active. */
    public static final Function<Item, CapabilityItem.Builder> SANJI = item -> {
        // The style is chosen by checking the patch's innate skill duration. A non-player patch
        // fails the instanceof test and always gets ONE_HAND. A player with a remaining duration
        // of 40 gets OCHS, and one with 0 falls back to ONE_HAND. Offhand placement is turned off.
        WeaponCapability.Builder builder = WeaponCapability.builder()
                .category(CapabilityItem.WeaponCategories.FIST)
                .styleProvider(p -> p instanceof PlayerPatch pp && pp.getSkill(SkillSlots.WEAPON_INNATE).getRemainDuration() > 0
                        ? CapabilityItem.Styles.OCHS
                        : CapabilityItem.Styles.ONE_HAND)
                .canBePlacedOffhand(false)
                .collider(OPXEFColliders.KICK);

        // Normal style: four autos, then antimaner and concasser.
        builder.newStyleCombo(CapabilityItem.Styles.ONE_HAND,
                attack(OPXEFAnimations.SANJI_AUTO_1),
                attack(OPXEFAnimations.SANJI_AUTO_2),
                attack(OPXEFAnimations.SANJI_AUTO_3),
                attack(OPXEFAnimations.SANJI_AUTO_4),
                attack(OPXEFAnimations.SANJI_ANTIMANER),
                attack(OPXEFAnimations.SANJI_CONCASSER));
        // Giving both styles the same innate skill keeps the skill available after the style flips
        // to OCHS and back again.
        builder.innateSkill(CapabilityItem.Styles.ONE_HAND, (itemstack) -> OPXEFSkills.DIABLE_JAMBU);
        builder.livingMotionModifier(CapabilityItem.Styles.ONE_HAND, LivingMotions.IDLE, living(OPXEFAnimations.SANJI_IDLE));
        builder.livingMotionModifier(CapabilityItem.Styles.ONE_HAND, LivingMotions.WALK, living(OPXEFAnimations.SANJI_WALK));
        // CHASE and RUN share one animation.
        builder.livingMotionModifier(CapabilityItem.Styles.ONE_HAND, LivingMotions.CHASE, living(OPXEFAnimations.SANJI_RUN));
        builder.livingMotionModifier(CapabilityItem.Styles.ONE_HAND, LivingMotions.RUN, living(OPXEFAnimations.SANJI_RUN));

        // Diable Jambe (OCHS) style: diable autos and antimaner, then concasser.
        builder.newStyleCombo(CapabilityItem.Styles.OCHS,
                attack(OPXEFAnimations.SANJI_DIABLE_AUTO_1),
                attack(OPXEFAnimations.SANJI_DIABLE_AUTO_2),
                attack(OPXEFAnimations.SANJI_DIABLE_AUTO_3),
                attack(OPXEFAnimations.SANJI_DIABLE_AUTO_4),
                attack(OPXEFAnimations.SANJI_DIABLE_ANTIMANER),
                attack(OPXEFAnimations.SANJI_CONCASSER));
        // Only the combo, idle and walk differ between the two styles.
        builder.innateSkill(CapabilityItem.Styles.OCHS, (itemstack) -> OPXEFSkills.DIABLE_JAMBU);
        builder.livingMotionModifier(CapabilityItem.Styles.OCHS, LivingMotions.IDLE, living(OPXEFAnimations.SANJI_DIABLE_IDLE));
        builder.livingMotionModifier(CapabilityItem.Styles.OCHS, LivingMotions.WALK, living(OPXEFAnimations.SANJI_DIABLE_WALK));
        builder.livingMotionModifier(CapabilityItem.Styles.OCHS, LivingMotions.CHASE, living(OPXEFAnimations.SANJI_RUN));
        builder.livingMotionModifier(CapabilityItem.Styles.OCHS, LivingMotions.RUN, living(OPXEFAnimations.SANJI_RUN));

        // The builder is returned unbuilt, so Epic Fight finishes building it for each item.
        return builder;
    };

    /**
     * Both helpers just return the animation's accessor. Their different declared return types
     * suit the parameters of newStyleCombo and livingMotionModifier.
     */
    private static AnimationManager.AnimationAccessor<? extends AttackAnimation> attack(StaticAnimation animation) {
        return animation.getAccessor();
    }

    private static AnimationManager.AnimationAccessor<? extends StaticAnimation> living(StaticAnimation animation) {
        return animation.getAccessor();
    }

    @SubscribeEvent
    public static void register(WeaponCapabilityPresetRegistryEvent event) {
        // The function itself is stored rather than a built capability, so each item using
        // "epicsanji:sanji" gets its own builder.
        event.getTypeEntry().put(new ResourceLocation("epicsanji", "sanji"), SANJI);
    }
}
