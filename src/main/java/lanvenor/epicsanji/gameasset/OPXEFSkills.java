/*
 * Builds the three skills when Epic Fight fires its skill build event on the mod event bus. Each
 * result is stored in a public static field for other code to reference. A single registry worker
 * creates every skill under the epicsanji namespace, and each builder fixes that skill's kind.
 */
package lanvenor.epicsanji.gameasset;

import lanvenor.epicsanji.skill.ArmementHakiSkill;
import lanvenor.epicsanji.skill.ConquerorHakiSkill;
import lanvenor.epicsanji.skill.DiableJambuSkill;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import reascer.epicsanji.world.item.ESCreativeTabs;

import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillCategories;
import yesman.epicfight.skill.guard.GuardSkill;
import yesman.epicfight.skill.passive.PassiveSkill;
import yesman.epicfight.skill.weaponinnate.WeaponInnateSkill;

@Mod.EventBusSubscriber(modid = "epicsanji_compat", bus = Mod.EventBusSubscriber.Bus.MOD)
public class OPXEFSkills {

	/**
	 * These fields stay null until buildSkillEvent runs, so reading them earlier yields null.
	 */
	public static Skill DIABLE_JAMBU;
	public static Skill CONQUEROR_HAKI;
	public static Skill ARMEMENT_HAKI;

	public static void registerSkills() {
	}

	@SubscribeEvent
	public static void buildSkillEvent(final SkillBuildEvent event) {
		SkillBuildEvent.ModRegistryWorker worker = event.createRegistryWorker("epicsanji");

		// Diable Jambu is a weapon innate skill whose activation has no fixed duration, and it is
		// given no creative tab.
		OPXEFSkills.DIABLE_JAMBU = worker.build("diablejambu", DiableJambuSkill::new,
				WeaponInnateSkill.createWeaponInnateBuilder().setActivateType(Skill.ActivateType.DURATION_INFINITE));

		// Conqueror Haki is a passive skill in the identity category, listed in the
		// ESCreativeTabs.ITEMS tab.
		OPXEFSkills.CONQUEROR_HAKI = worker.build("conqueror_haki", ConquerorHakiSkill::new,
				PassiveSkill.createPassiveBuilder()
						.setCategory(SkillCategories.IDENTITY)
						.setCreativeTab(ESCreativeTabs.ITEMS.get()));

		// Armement Haki is built as a guard skill and is listed in that same tab.
		OPXEFSkills.ARMEMENT_HAKI = worker.build("armement_haki", ArmementHakiSkill::new,
				GuardSkill.createGuardBuilder()
						.setCreativeTab(ESCreativeTabs.ITEMS.get()));
	}
}
