/*
 * Loads the mod through ForgeHost and checks that every registry the mod fills holds exactly the
 * expected entries. Skill data keys are counted and then looked up by name. The public static
 * StaticAnimation fields of OPXEFAnimations are walked by reflection and matched against the
 * animation manager. The three skills and the sanji weapon preset are looked up last.
 */
package lanvenor.epicsanji;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import host.ForgeHost;
import lanvenor.epicsanji.gameasset.OPXEFAnimations;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.Test;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.skill.SkillDataKey;

class LoadTest {
    @Test
    void loadingTheModFillsEveryRegistry() throws Exception {
        ForgeHost host = ForgeHost.load();
        assertEquals("epicsanji_compat", host.modId);
        assertInstanceOf(EpicSanjiCompat.class, host.mod);

        // Exactly eleven keys: a key registered without being listed below, or a missing one,
        // fails this count before the name loop runs.
        assertEquals(11, SkillDataKey.REGISTRY.getEntries().size());
        for (String key : new String[] { "diable_timer", "diable_active", "diable_transforming", "diable_superarmor", "conqueror_cooldown", "armement_cooldown",
                "armement_massage_cooldown", "armement_charging", "armement_active", "armement_render_haki_hit", "armement_render_haki_hurt" }) {
            assertNotNull(SkillDataKey.REGISTRY.getValue(new ResourceLocation("epicsanji", key)), key);
        }

        int animations = 0;
        // getFields returns only public fields, so an animation held in a non-public field is not
        // counted here.
        for (Field field : OPXEFAnimations.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == StaticAnimation.class) {
                StaticAnimation animation = (StaticAnimation) field.get(null);
                AnimationManager.AnimationAccessor<?> accessor = AnimationManager.getAnimations().get(animation.getLocation());
                assertEquals("epicsanji", animation.getLocation().namespace(), field.getName());
                assertSame(animation, accessor.get(), field.getName());
                assertSame(accessor, animation.getAccessor(), field.getName());
                animations++;
            }
        }
        // Eighteen fields, each found in the manager, and a manager holding eighteen entries in
        // all, so no animation is registered without a public field.
        assertEquals(18, animations);
        assertEquals(18, AnimationManager.getAnimations().size());
        assertSame(OPXEFAnimations.CONQUEROR_HAKI, AnimationManager.getAnimations().get(new ResourceLocation("epicsanji", "biped/combat/conqueror_haki")).get());

        for (String skill : new String[] { "diablejambu", "conqueror_haki", "armement_haki" }) {
            assertEquals(new ResourceLocation("epicsanji", skill), host.skill(skill).getRegistryName());
        }
        assertTrue(host.presets.getTypeEntry().containsKey(new ResourceLocation("epicsanji", "sanji")));
    }
}
