/*
 * Builds the sanji weapon capability from the registered preset. It checks its category, collider
 * and offhand rule, the style chosen per entity, the auto attack lists per style, the innate skill
 * and the living motion overrides. The style is ONE_HAND by default and OCHS while the player's
 * weapon innate skill has a duration.
 */
package lanvenor.epicsanji.world.capabilities.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import host.ForgeHost;
import lanvenor.epicsanji.gameasset.OPXEFAnimations;
import lanvenor.epicsanji.gameasset.OPXEFColliders;
import lanvenor.epicsanji.gameasset.OPXEFSkills;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem.Styles;
import yesman.epicfight.world.capabilities.item.CapabilityItem.WeaponCategories;
import yesman.epicfight.world.capabilities.item.WeaponCapability;

class OPXEFWeaponCapabilityPresetsTest {
    @Test
    void sanjiIsAKickingFistThatTurnsOchsWhileDiableJambuLasts() throws Exception {
        Item item = new Item();
        WeaponCapability sanji = (WeaponCapability) ForgeHost.load().presets.getTypeEntry().get(new ResourceLocation("epicsanji", "sanji")).apply(item).build();
        assertEquals(WeaponCategories.FIST, sanji.getWeaponCategory());
        assertSame(OPXEFColliders.KICK, sanji.getWeaponCollider());
        assertFalse(sanji.canBePlacedOffhand());

        ForgeHost.Session session = ForgeHost.join();
        assertEquals(Styles.ONE_HAND, sanji.getStyle(session.server()));
        // A duration of 1 on the weapon innate container is enough to switch the style to OCHS.
        session.server().getSkill(SkillSlots.WEAPON_INNATE).setDuration(1);
        assertEquals(Styles.OCHS, sanji.getStyle(session.server()));
        // A plain living entity patch, not a player, stays ONE_HAND.
        assertEquals(Styles.ONE_HAND, sanji.getStyle(new LivingEntityPatch<>(new LivingEntity(session.serverLevel())) { }));

        // Both styles run six motions ending in the same SANJI_CONCASSER; OCHS swaps the first
        // five for their diable versions.
        assertEquals(List.of(OPXEFAnimations.SANJI_AUTO_1.getAccessor(), OPXEFAnimations.SANJI_AUTO_2.getAccessor(), OPXEFAnimations.SANJI_AUTO_3.getAccessor(),
                OPXEFAnimations.SANJI_AUTO_4.getAccessor(), OPXEFAnimations.SANJI_ANTIMANER.getAccessor(), OPXEFAnimations.SANJI_CONCASSER.getAccessor()), sanji.getAutoAttackMotion(Styles.ONE_HAND));
        assertEquals(List.of(OPXEFAnimations.SANJI_DIABLE_AUTO_1.getAccessor(), OPXEFAnimations.SANJI_DIABLE_AUTO_2.getAccessor(), OPXEFAnimations.SANJI_DIABLE_AUTO_3.getAccessor(),
                OPXEFAnimations.SANJI_DIABLE_AUTO_4.getAccessor(), OPXEFAnimations.SANJI_DIABLE_ANTIMANER.getAccessor(), OPXEFAnimations.SANJI_CONCASSER.getAccessor()), sanji.getAutoAttackMotion(Styles.OCHS));
        // Innate skill, run and chase are the same for every style; only WALK differs between the
        // two styles.
        for (Styles style : Styles.values()) {
            assertSame(OPXEFSkills.DIABLE_JAMBU, sanji.getInnateSkill(style, new ItemStack(item)));
            assertSame(OPXEFAnimations.SANJI_RUN.getAccessor(), sanji.getLivingMotionModifier(style).get(LivingMotions.CHASE));
            assertSame(OPXEFAnimations.SANJI_RUN.getAccessor(), sanji.getLivingMotionModifier(style).get(LivingMotions.RUN));
        }
        assertSame(OPXEFAnimations.SANJI_WALK.getAccessor(), sanji.getLivingMotionModifier(Styles.ONE_HAND).get(LivingMotions.WALK));
        assertSame(OPXEFAnimations.SANJI_DIABLE_WALK.getAccessor(), sanji.getLivingMotionModifier(Styles.OCHS).get(LivingMotions.WALK));
    }
}
