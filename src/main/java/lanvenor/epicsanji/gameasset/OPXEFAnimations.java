/*
 * Builds the combat, movement and special-move animations for a humanoid armature and passes them
 * to the animation registry. When the mod event bus posts AnimationManager.AnimationRegistryEvent,
 * registerAnimations first calls build, which fills every public static field, and only then calls
 * AnimationRegistrar.attach. Each attack is declared as a constructor giving timed phases, each
 * with a joint and a collider, followed by chained addProperty calls that set per-phase damage,
 * impact, strike caps, particles and stun. The nested ReuseableEvents holds HAKI_AURA, a
 * server-side timed event that CONQUEROR_HAKI and SANJI_DIABLE schedule and that reads
 * CONQUEROR_HAKI only when it fires.
 */
package lanvenor.epicsanji.gameasset;

import lanvenor.epicsanji.animation.BasicMultipleAttackAnimation;
import lanvenor.epicsanji.animation.SpecialAttackAnimation;
import lanvenor.epicsanji.compat.DirectArmatureAccessor;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import reascer.epicsanji.particle.OPXEFParticles;

import net.minecraftforge.fml.common.Mod;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.property.AnimationEvent;
import yesman.epicfight.api.animation.property.AnimationProperty;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.animation.types.MovementAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.utils.math.ValueModifier;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.model.armature.HumanoidArmature;
import yesman.epicfight.particle.EpicFightParticles;
import yesman.epicfight.world.damagesource.StunType;

@Mod.EventBusSubscriber(modid = "epicsanji_compat", bus = Mod.EventBusSubscriber.Bus.MOD)
public class OPXEFAnimations {
	/**
	 * Each of these fields is null until build runs inside registerAnimations, so any read before
	 * then gets null; HAKI_AURA checks CONQUEROR_HAKI for null for this reason.
	 */
	public static StaticAnimation SANJI_AUTO_1;
	public static StaticAnimation SANJI_AUTO_2;
	public static StaticAnimation SANJI_AUTO_3;
	public static StaticAnimation SANJI_AUTO_4;
	public static StaticAnimation SANJI_CONCASSER;
	public static StaticAnimation SANJI_ANTIMANER;
	public static StaticAnimation SANJI_IDLE;
	public static StaticAnimation SANJI_WALK;
	public static StaticAnimation SANJI_RUN;

	/**
	 * Second group, assigned in the same build pass as the first; CONQUEROR_HAKI is assigned last.
	 */
	public static StaticAnimation SANJI_DIABLE;
	public static StaticAnimation SANJI_DIABLE_AUTO_1;
	public static StaticAnimation SANJI_DIABLE_AUTO_2;
	public static StaticAnimation SANJI_DIABLE_AUTO_3;
	public static StaticAnimation SANJI_DIABLE_AUTO_4;
	public static StaticAnimation SANJI_DIABLE_ANTIMANER;
	public static StaticAnimation SANJI_DIABLE_IDLE;
	public static StaticAnimation SANJI_DIABLE_WALK;
	public static StaticAnimation CONQUEROR_HAKI;

	/**
	 * build must come before attach so that all eighteen fields are assigned when
	 * AnimationRegistrar.attach receives the event.
	 */
	@SubscribeEvent
	public static void registerAnimations(AnimationManager.AnimationRegistryEvent event) {
		build();
		AnimationRegistrar.attach(event);
	}
	/**
	 * Looks up the biped armature once and assigns all eighteen fields from it, one statement per
	 * field.
	 */
	private static void build() {
		// The cast requires Armatures.BIPED to hold a HumanoidArmature because legR, toolL and
		// rootJoint are read from it below; any other type throws ClassCastException here, before
		// any field is assigned.
		HumanoidArmature biped = (HumanoidArmature) Armatures.BIPED.get();
		// Single-phase kick from legR with the KICK_M1 collider. The multiplier scales weapon
		// damage, so 10 becomes 6. BASIS_ATTACK_SPEED divides the holder's attack speed before
		// play speed is set, so an attack speed of 2.1 plays at 2.1 / 1.05 = 2.0.
		SANJI_AUTO_1 = new BasicMultipleAttackAnimation( 0.1F, 0.25F, 0.35F, 0.35F, OPXEFColliders.KICK_M1, biped.legR, "biped/combat/sanji_auto_1", biped)
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.6F))
				.addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT)
				.addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.05F);
		// Two phases that meet at 0.55: the first runs from 0.0 on legR, and the second runs from
		// 0.55 on toolL, with Float.MAX_VALUE as its end so it lasts to the clip's end. Unindexed
		// calls give phase 0 its values and calls ending in 1 target the second phase, so damage
		// 10 becomes 5 then 8, and only the second hit gets LONG stun and half impact.
		SANJI_AUTO_2 = new BasicMultipleAttackAnimation( 0.05F, "biped/combat/sanji_auto_2", biped,new AttackAnimation.Phase( 0.0F, 0.3F, 0.5F ,0.55F , 0.55F, biped.legR, OPXEFColliders.KICK_HUGE), new AttackAnimation.Phase( 0.55F, 0.6F, 0.7F ,1.1F , Float.MAX_VALUE, biped.toolL, OPXEFColliders.KICK_HUGE))
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.5F))
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.8F),1)
				.addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT)
				.addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT,1)
				.addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE,StunType.LONG,1)
				.addProperty(AnimationProperty.AttackPhaseProperty.IMPACT_MODIFIER,ValueModifier.multiplier(0.5F),1)
				.addProperty(AnimationProperty.AttackAnimationProperty.FIXED_MOVE_DISTANCE, true)
				.addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.05F);
		// Eleven phases that tile the clip end to start: phase 0 (0.0 to 0.4) kicks with toolL,
		// phases 1 to 9 use rootJoint with PARTYTABLE about every 0.15 seconds up to 1.85, and
		// phase 10 is open-ended. The trailing index picks the phase by its position in this list,
		// so indexes run 0 to 10 and adding a phase means adding matching indexed properties.
		// Summed multipliers are 0.5 + 9 × 0.2 + 0.5 = 2.8, so a base of 10 deals 28 when every
		// phase connects.
		SANJI_AUTO_3 = new BasicMultipleAttackAnimation( 0.1F, "biped/combat/sanji_auto_3", biped,
				new AttackAnimation.Phase( 0.0F, 0.25F, 0.35F ,0.4F , 0.4F, biped.toolL, OPXEFColliders.KICK_HUGE),
				new AttackAnimation.Phase( 0.4F, 0.55F, 0.6F ,0.65F , 0.65F, biped.rootJoint, OPXEFColliders.PARTYTABLE),
				new AttackAnimation.Phase( 0.65F, 0.7F, 0.75F ,0.8F , 0.8F, biped.rootJoint, OPXEFColliders.PARTYTABLE),
				new AttackAnimation.Phase( 0.8F, 0.85F, 0.9F ,0.95F , 0.95F, biped.rootJoint, OPXEFColliders.PARTYTABLE),
				new AttackAnimation.Phase( 0.95F, 1F, 1.05F ,1.1F , 1.1F, biped.rootJoint, OPXEFColliders.PARTYTABLE),
				new AttackAnimation.Phase( 1.1F, 1.15F, 1.2F ,1.25F , 1.25F, biped.rootJoint, OPXEFColliders.PARTYTABLE),
				new AttackAnimation.Phase( 1.25F, 1.3F, 1.35F ,1.4F , 1.4F,biped.rootJoint, OPXEFColliders.PARTYTABLE),
				new AttackAnimation.Phase( 1.4F, 1.45F, 1.5F ,1.55F , 1.55F, biped.rootJoint, OPXEFColliders.PARTYTABLE),
				new AttackAnimation.Phase( 1.55F, 1.6F, 1.65F ,1.7F ,1.7F, biped.rootJoint, OPXEFColliders.PARTYTABLE),
				new AttackAnimation.Phase( 1.7F, 1.75F, 1.8F ,1.85F , 1.85F, biped.rootJoint, OPXEFColliders.PARTYTABLE),
				new AttackAnimation.Phase( 1.85F, 2.1F, 2.2F ,2.2F , Float.MAX_VALUE, biped.rootJoint, OPXEFColliders.PARTYTABLE))
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.5F))
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.2F),1)
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.2F),2)
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.2F),3)
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.2F),4)
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.2F),5)
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.2F),6)
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.2F),7)
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.2F),8)
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.2F),9)
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.5F),10)

				.addProperty(AnimationProperty.AttackPhaseProperty.MAX_STRIKES_MODIFIER, ValueModifier.setter(10F))
				.addProperty(AnimationProperty.AttackPhaseProperty.MAX_STRIKES_MODIFIER, ValueModifier.setter(10F),1)
				.addProperty(AnimationProperty.AttackPhaseProperty.MAX_STRIKES_MODIFIER, ValueModifier.setter(10F),2)
				.addProperty(AnimationProperty.AttackPhaseProperty.MAX_STRIKES_MODIFIER, ValueModifier.setter(10F),3)
				.addProperty(AnimationProperty.AttackPhaseProperty.MAX_STRIKES_MODIFIER, ValueModifier.setter(10F),4)
				.addProperty(AnimationProperty.AttackPhaseProperty.MAX_STRIKES_MODIFIER, ValueModifier.setter(10F),5)
				.addProperty(AnimationProperty.AttackPhaseProperty.MAX_STRIKES_MODIFIER, ValueModifier.setter(10F),6)
				.addProperty(AnimationProperty.AttackPhaseProperty.MAX_STRIKES_MODIFIER, ValueModifier.setter(10F),7)
				.addProperty(AnimationProperty.AttackPhaseProperty.MAX_STRIKES_MODIFIER, ValueModifier.setter(10F),8)
				.addProperty(AnimationProperty.AttackPhaseProperty.MAX_STRIKES_MODIFIER, ValueModifier.setter(10F),9)
				.addProperty(AnimationProperty.AttackPhaseProperty.MAX_STRIKES_MODIFIER, ValueModifier.setter(10F),10)

				.addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT)
				.addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE,StunType.HOLD)
				.addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT,1)
				.addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT,2)
				.addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT,3)
				.addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT,4)
				.addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT,5)
				.addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE,StunType.HOLD,5)
				.addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT,6)
				.addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT,7)
				.addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT,8)
				.addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT,9)
				.addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT,10)
				.addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE,StunType.HOLD,10)
				.addProperty(AnimationProperty.AttackPhaseProperty.IMPACT_MODIFIER,ValueModifier.multiplier(3F),10)
				.addProperty(AnimationProperty.AttackAnimationProperty.FIXED_MOVE_DISTANCE, true)
				.addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.05F);
		// One phase from toolL with KICK_HUGE and LONG stun. The higher basis slows it relative to
		// the 1.05 attacks: an attack speed of 1.35 plays at 1.35 / 1.35 = 1.0 here, but at about
		// 1.29 with a basis of 1.05.
		SANJI_AUTO_4 = new BasicMultipleAttackAnimation( 0.05F, 0.55F, 0.65F ,1.0F , OPXEFColliders.KICK_HUGE, biped.toolL, "biped/combat/sanji_auto_4", biped)
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(1.4F))
				.addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT)
				.addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE,StunType.LONG)
				.addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.35F);

		// Single rootJoint phase with the PARTYTABLE collider. It applies 2.2× damage and 8×
		// impact and can hit up to 10 targets. MOVE_VERTICAL lets the clip's vertical motion
		// apply, and STOP_MOVEMENT false leaves movement enabled while it plays.
		SANJI_CONCASSER = new BasicMultipleAttackAnimation( 0.1F, 1.15F, 1.9F ,2.35F , OPXEFColliders.PARTYTABLE, biped.rootJoint, "biped/combat/sanji_concasser", biped)
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(2.2F))
				.addProperty(AnimationProperty.AttackPhaseProperty.IMPACT_MODIFIER, ValueModifier.multiplier(8.0F))
				.addProperty(AnimationProperty.AttackPhaseProperty.MAX_STRIKES_MODIFIER, ValueModifier.setter(10F))
				.addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT)
				.addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE,StunType.HOLD)
				.addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.05F)
				.addProperty(AnimationProperty.ActionAnimationProperty.MOVE_VERTICAL, true)
				.addProperty(AnimationProperty.ActionAnimationProperty.STOP_MOVEMENT, false);
		// Same four timing values as SANJI_DIABLE_ANTIMANER, but it hits from toolL with lower
		// damage (0.8) and impact (3×) and a basis speed of 1.35 instead of 1.45.
		SANJI_ANTIMANER = new BasicMultipleAttackAnimation( 0.1F, 0.4F, 0.5F ,0.65F , OPXEFColliders.KICK_HUGE, biped.toolL, "biped/combat/sanji_antimaner", biped)
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.8F))
				.addProperty(AnimationProperty.AttackPhaseProperty.IMPACT_MODIFIER,ValueModifier.multiplier(3F))
				.addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT)
				.addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE,StunType.HOLD)
				.addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.35F)
				.addProperty(AnimationProperty.ActionAnimationProperty.STOP_MOVEMENT, false);
		// The true flag marks these three clips as repeating. Unlike the attack constructors,
		// which take biped itself, they take the armature through DirectArmatureAccessor.wrap.
		SANJI_IDLE = new StaticAnimation( 0.1F, true, "biped/living/sanji_idle", DirectArmatureAccessor.wrap(biped));
		SANJI_WALK = new MovementAnimation( 0.1F, true, "biped/living/sanji_walk", DirectArmatureAccessor.wrap(biped));
		SANJI_RUN = new MovementAnimation( 0.1F, true, "biped/living/sanji_run", DirectArmatureAccessor.wrap(biped));
		// One open-ended rootJoint phase. The setters fix damage at 1.0 and impact at 12 no matter
		// what the weapon gives, and allow up to 20 strikes. ATTACK_SPEED_FACTOR 0 leaves play
		// speed at 1.0 whatever the attack speed. HAKI_AURA is scheduled on the server at 0.55 and
		// at 2.15, the phase's third time value; when it fires, its guard compares self with
		// CONQUEROR_HAKI's accessor.
		SANJI_DIABLE = new SpecialAttackAnimation( 0.1F, "biped/skill/sanji_diable", biped, new AttackAnimation.Phase( 0.0F, 1.95F, 2.15F ,3.0F , Float.MAX_VALUE, biped.rootJoint, OPXEFColliders.PARTYTABLE))
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.setter(1.0F))
				.addProperty(AnimationProperty.AttackPhaseProperty.IMPACT_MODIFIER,ValueModifier.setter(12.0F))
				.addProperty(AnimationProperty.AttackPhaseProperty.MAX_STRIKES_MODIFIER,ValueModifier.setter(20F))
				.addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE,StunType.HOLD)
				.addProperty(AnimationProperty.AttackPhaseProperty.SWING_SOUND, SoundEvents.f_11705_)
				.addProperty(AnimationProperty.AttackAnimationProperty.ATTACK_SPEED_FACTOR, 0.0F)
				.addEvents(AnimationEvent.InTimeEvent.create(0.55F,ReuseableEvents.HAKI_AURA, AnimationEvent.Side.SERVER),

						AnimationEvent.InTimeEvent.create(2.15F, ReuseableEvents.HAKI_AURA, AnimationEvent.Side.SERVER));

		// Has no BASIS_ATTACK_SPEED; instead ATTACK_SPEED_FACTOR 1.25 scales how far attack speed
		// moves play speed from 1.0, so an attack speed of 1.6 plays at 1 + 0.6 × 1.25 = 1.75.
		SANJI_DIABLE_AUTO_1 = new BasicMultipleAttackAnimation( 0.1F,0.45F, 0.55F ,0.7F , OPXEFColliders.KICK_HUGE, biped.legR, "biped/skill/sanji_diable_auto_1", biped)
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.6F))
				.addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT)
				.addProperty(AnimationProperty.AttackAnimationProperty.ATTACK_SPEED_FACTOR, 1.25F);
		// Six legR phases with KICK_HUGE: phase 0 lasts until 0.35, the next four are 0.15 seconds
		// each, and phase 5 is open-ended. The multipliers total 5 × 0.3 + 0.7 = 2.2. Phases 0 and
		// 4 hold the target, and phase 5 ends the string with LONG stun and half impact.
		SANJI_DIABLE_AUTO_2 = new BasicMultipleAttackAnimation( 0.1F,"biped/skill/sanji_diable_auto_2", biped,
				new AttackAnimation.Phase( 0.0F, 0.25F, 0.3F ,0.35F , 0.35F, biped.legR, OPXEFColliders.KICK_HUGE),
				new AttackAnimation.Phase( 0.35F, 0.4F, 0.45F ,0.5F , 0.5F, biped.legR, OPXEFColliders.KICK_HUGE),
				new AttackAnimation.Phase( 0.5F, 0.55F, 0.6F ,0.65F , 0.65F, biped.legR, OPXEFColliders.KICK_HUGE),
				new AttackAnimation.Phase( 0.65F, 0.7F, 0.75F ,0.8F , 0.8F, biped.legR, OPXEFColliders.KICK_HUGE),
				new AttackAnimation.Phase( 0.8F, 0.85F, 0.9F ,0.95F , 0.95F, biped.legR, OPXEFColliders.KICK_HUGE),
				new AttackAnimation.Phase( 0.95F, 1.1F, 1.2F ,1.25F , Float.MAX_VALUE, biped.legR, OPXEFColliders.KICK_HUGE))
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.3F))
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.3F),1)
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.3F),2)
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.3F),3)
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.3F),4)
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.7F),5)
				.addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT)
				.addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE,StunType.HOLD)
				.addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT,1)
				.addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT,2)
				.addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT,3)
				.addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT,4)
				.addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE,StunType.HOLD,4)
				.addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT,5)
				.addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE,StunType.LONG,5)
				.addProperty(AnimationProperty.AttackPhaseProperty.IMPACT_MODIFIER,ValueModifier.multiplier(0.5F),5)
				.addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.25F);

		// Two legR phases meeting at 0.7: phase 0 uses the ANTIMANER collider with HOLD stun and
		// double impact, and phase 1 uses KICK_HUGE with 0.8 damage and LONG stun. Both the
		// unindexed IMPACT_MODIFIER and the unindexed STUN_TYPE apply only to phase 0.
		SANJI_DIABLE_AUTO_3 = new BasicMultipleAttackAnimation( 0.05F,"biped/skill/sanji_diable_auto_3", biped,
				new AttackAnimation.Phase( 0.0F, 0.45F, 0.65F ,0.7F , 0.7F, biped.legR, OPXEFColliders.ANTIMANER),
				new AttackAnimation.Phase( 0.7F, 1.2F, 1.4F ,1.6F , Float.MAX_VALUE, biped.legR, OPXEFColliders.KICK_HUGE))
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.5F))
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.8F),1)
				.addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT)
				.addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT,1)
				.addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE,StunType.HOLD)
				.addProperty(AnimationProperty.AttackPhaseProperty.IMPACT_MODIFIER,ValueModifier.multiplier(2.0F))
				.addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE,StunType.LONG,1)
				.addProperty(AnimationProperty.AttackAnimationProperty.FIXED_MOVE_DISTANCE, true)
				.addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.25F);
		// One legR phase that deals 1.4× damage and 4× impact with HOLD stun. It keeps movement
		// enabled and lets the clip move vertically, as SANJI_CONCASSER does.
		SANJI_DIABLE_AUTO_4 = new BasicMultipleAttackAnimation( 0.1F,0.45F, 0.6F ,0.85F , OPXEFColliders.KICK_HUGE, biped.legR, "biped/skill/sanji_diable_auto_4", biped)
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(1.4F))
				.addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE,StunType.HOLD)
				.addProperty(AnimationProperty.AttackPhaseProperty.IMPACT_MODIFIER,ValueModifier.multiplier(4.0F))
				.addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT)
				.addProperty(AnimationProperty.AttackAnimationProperty.FIXED_MOVE_DISTANCE, true)
				.addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.25F)
				.addProperty(AnimationProperty.ActionAnimationProperty.MOVE_VERTICAL, true)
				.addProperty(AnimationProperty.ActionAnimationProperty.STOP_MOVEMENT, false);

		// Diable counterpart of SANJI_ANTIMANER: it hits from legR instead of toolL, with
		// multiplier 1.0, impact 4× and basis 1.45.
		SANJI_DIABLE_ANTIMANER = new BasicMultipleAttackAnimation( 0.1F, 0.4F, 0.5F ,0.65F , OPXEFColliders.KICK_HUGE, biped.legR, "biped/skill/sanji_diable_antimaner", biped)
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(1.0F))
				.addProperty(AnimationProperty.AttackPhaseProperty.IMPACT_MODIFIER,ValueModifier.multiplier(4F))
				.addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT)
				.addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE,StunType.HOLD)
				.addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.45F)
				.addProperty(AnimationProperty.ActionAnimationProperty.STOP_MOVEMENT, false);

		// Looping idle and walk clips for the diable set; there is no diable run field, so only
		// these two are built.
		SANJI_DIABLE_IDLE = new StaticAnimation( 0.1F, true, "biped/living/sanji_diable_idle", DirectArmatureAccessor.wrap(biped));
		SANJI_DIABLE_WALK = new MovementAnimation( 0.1F, true, "biped/living/sanji_diable_walk", DirectArmatureAccessor.wrap(biped));
		// Single rootJoint phase with the CONQUEROR_HAKI collider. Setters fix damage at 10 and
		// impact at 5, allow up to 100 strikes and knock targets down, and speed factor 0 keeps
		// play speed at 1.0. HAKI_AURA is scheduled 21 times on the server: once at 0.0, then
		// mostly 0.05 seconds apart from 0.2 up to 1.2, which matches the constructor's third time
		// value.
		CONQUEROR_HAKI = new BasicMultipleAttackAnimation( 0.05F,0.2F, 1.2F ,1.9F , OPXEFColliders.CONQUEROR_HAKI, biped.rootJoint, "biped/combat/conqueror_haki", biped)
				.addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.setter(10F))
				.addProperty(AnimationProperty.AttackPhaseProperty.IMPACT_MODIFIER,ValueModifier.setter(5.0F))
				.addProperty(AnimationProperty.AttackPhaseProperty.MAX_STRIKES_MODIFIER,ValueModifier.setter(100F))
				.addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE,StunType.KNOCKDOWN)
				.addProperty(AnimationProperty.AttackPhaseProperty.SWING_SOUND, SoundEvents.f_144245_)
				.addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT)
				.addProperty(AnimationProperty.AttackAnimationProperty.FIXED_MOVE_DISTANCE, true)
				.addProperty(AnimationProperty.AttackAnimationProperty.ATTACK_SPEED_FACTOR, 0.0F)
				.addEvents(AnimationEvent.InTimeEvent.create(0.0F,ReuseableEvents.HAKI_AURA, AnimationEvent.Side.SERVER),
						AnimationEvent.InTimeEvent.create(0.2F, ReuseableEvents.HAKI_AURA, AnimationEvent.Side.SERVER),
						AnimationEvent.InTimeEvent.create(0.25F, ReuseableEvents.HAKI_AURA, AnimationEvent.Side.SERVER),
						AnimationEvent.InTimeEvent.create(0.3F, ReuseableEvents.HAKI_AURA, AnimationEvent.Side.SERVER),
						AnimationEvent.InTimeEvent.create(0.4F, ReuseableEvents.HAKI_AURA, AnimationEvent.Side.SERVER),
						AnimationEvent.InTimeEvent.create(0.45F, ReuseableEvents.HAKI_AURA, AnimationEvent.Side.SERVER),
						AnimationEvent.InTimeEvent.create(0.5F, ReuseableEvents.HAKI_AURA, AnimationEvent.Side.SERVER),
						AnimationEvent.InTimeEvent.create(0.55F, ReuseableEvents.HAKI_AURA, AnimationEvent.Side.SERVER),
						AnimationEvent.InTimeEvent.create(0.6F, ReuseableEvents.HAKI_AURA, AnimationEvent.Side.SERVER),
						AnimationEvent.InTimeEvent.create(0.65F, ReuseableEvents.HAKI_AURA, AnimationEvent.Side.SERVER),
						AnimationEvent.InTimeEvent.create(0.7F, ReuseableEvents.HAKI_AURA, AnimationEvent.Side.SERVER),
						AnimationEvent.InTimeEvent.create(0.75F, ReuseableEvents.HAKI_AURA, AnimationEvent.Side.SERVER),
						AnimationEvent.InTimeEvent.create(0.8F, ReuseableEvents.HAKI_AURA, AnimationEvent.Side.SERVER),
						AnimationEvent.InTimeEvent.create(0.85F, ReuseableEvents.HAKI_AURA, AnimationEvent.Side.SERVER),
						AnimationEvent.InTimeEvent.create(0.9F, ReuseableEvents.HAKI_AURA, AnimationEvent.Side.SERVER),
						AnimationEvent.InTimeEvent.create(0.95F, ReuseableEvents.HAKI_AURA, AnimationEvent.Side.SERVER),
						AnimationEvent.InTimeEvent.create(1.0F, ReuseableEvents.HAKI_AURA, AnimationEvent.Side.SERVER),
						AnimationEvent.InTimeEvent.create(1.05F, ReuseableEvents.HAKI_AURA, AnimationEvent.Side.SERVER),
						AnimationEvent.InTimeEvent.create(1.1F, ReuseableEvents.HAKI_AURA, AnimationEvent.Side.SERVER),
						AnimationEvent.InTimeEvent.create(1.15F, ReuseableEvents.HAKI_AURA, AnimationEvent.Side.SERVER),
						AnimationEvent.InTimeEvent.create(1.2F, ReuseableEvents.HAKI_AURA, AnimationEvent.Side.SERVER));
	}

	/**
	 * Holds timed-event bodies that several animations share, so one lambda instance can be
	 * scheduled many times.
	 */
	public final class ReuseableEvents {

	    /**
	     * Private so that the holder is used only through its static field.
	     */
	    private ReuseableEvents() {
	    }

	    // Spawns the haki aura and floor particles at the entity while the conqueror haki animation plays.
	    public static final AnimationEvent.Event HAKI_AURA = (entitypatch, self, params) -> {
	        // Acts only while CONQUEROR_HAKI is built and has an accessor, and only when self is
	        // that same accessor by reference; for any other self the event returns without doing
	        // anything. The fields are read when the event fires, not when the lambda is created,
	        // so the order of assignments in build does not matter here.
	        if (OPXEFAnimations.CONQUEROR_HAKI != null && OPXEFAnimations.CONQUEROR_HAKI.getAccessor() != null
	                && self == OPXEFAnimations.CONQUEROR_HAKI.getAccessor()) {
	            // getOriginal gives the entity that the patch wraps; its level and coordinates
	            // place both emissions.
	            Entity entity = entitypatch.getOriginal();
	            // This cast holds only on the server, which is why every schedule of HAKI_AURA
	            // uses Side.SERVER; on a client level it would throw ClassCastException.
	            final ServerLevel level = (ServerLevel) entity.m_9236_();
	            // First m_8767_ call: one CONQUEROR_HAKI particle with zero spread and a final
	            // argument of 1, at the entity's m_20185_ and m_20189_, with 1.5 added to
	            // m_20186_.
	            level.m_8767_(OPXEFParticles.CONQUEROR_HAKI.get(),
	                    entity.m_20185_(), entity.m_20186_() + 1.5D, entity.m_20189_(),
	                    1, 0D,  0D, 0D, 1D);
	            // Second call: one CONQUEROR_HAKI_FLOOR particle with the same count, spread and
	            // final argument, at the entity's unraised m_20186_.
	            level.m_8767_(OPXEFParticles.CONQUEROR_HAKI_FLOOR.get(),
	                    entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
	                    1, 0D,  0D, 0D, 1D);
	        }
	    };
	}
}
