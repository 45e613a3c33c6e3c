/*
 * Weapon innate skill that toggles a 30-second transformation: executing starts it, and executing
 * again or the timer running out ends it. executeOnServer sets ACTIVE, TRANSFORMING, SUPERARMOR
 * and a 600-tick TIMER. While TRANSFORMING is set the damage bonus is withheld, and that phase
 * ends either at the end of an attack animation or 43 ticks after the start. After that, damage is
 * multiplied by 1.5 and hits add target effects and flame particles. updateContainer counts TIMER
 * down on the server and mirrors it into the displayed duration in seconds, and every exit goes
 * through clearDiableState.
 */
package lanvenor.epicsanji.skill;

import lanvenor.epicsanji.gameasset.ESSkillDataKeys;
import lanvenor.epicsanji.gameasset.OPXEFAnimations;

import java.util.UUID;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import yesman.epicfight.api.utils.math.ValueModifier;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillBuilder;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillDataKey;
import yesman.epicfight.skill.SkillDataManager;
import yesman.epicfight.skill.weaponinnate.WeaponInnateSkill;
import yesman.epicfight.world.entity.eventlistener.PlayerEventListener;

public class DiableJambuSkill extends WeaponInnateSkill {
	public static final SkillDataKey<Integer> TIMER = ESSkillDataKeys.DIABLE_TIMER;
	public static final SkillDataKey<Boolean> ACTIVE = ESSkillDataKeys.DIABLE_ACTIVE;
	public static final SkillDataKey<Boolean> TRANSFORMING = ESSkillDataKeys.DIABLE_TRANSFORMING;
	public static final SkillDataKey<Boolean> SUPERARMOR = ESSkillDataKeys.DIABLE_SUPERARMOR;

	private static final int BASE_DURATION_TICKS = 600;
	private static final UUID EVENT_UUID = UUID.fromString("e11067da-3f5c-11ed-b878-0242ac120002");

	public DiableJambuSkill(SkillBuilder<? extends WeaponInnateSkill> builder) {
		super(builder);
	}

	/**
	 * setBool and setInt write locally on the logical client and with setDataSync on the server,
	 * so the shared helpers can be called from either side.
	 */
	private static void setBool(SkillContainer container, SkillDataKey<Boolean> key, boolean value) {
		if (container.getExecutor().isLogicalClient()) {
			container.getDataManager().setData(key, value);
		} else {
			container.getDataManager().setDataSync(key, value);
		}
	}

	private static void setInt(SkillContainer container, SkillDataKey<Integer> key, int value) {
		if (container.getExecutor().isLogicalClient()) {
			container.getDataManager().setData(key, value);
		} else {
			container.getDataManager().setDataSync(key, value);
		}
	}

	/**
	 * Single reset path used by cancelOnServer, onRemoved and the stale-duration check in
	 * updateContainer; it zeroes both the tick TIMER and the duration in seconds so neither
	 * outlives the other.
	 */
	private static void clearDiableState(SkillContainer container) {
		setBool(container, ACTIVE, false);
		setBool(container, TRANSFORMING, false);
		setBool(container, SUPERARMOR, false);
		setInt(container, TIMER, 0);
		container.setDuration(0);
		container.deactivate();
		if (!container.getExecutor().isLogicalClient()) {
			Skill.setSkillDurationSynchronize(container, 0);
			container.getServerExecutor().modifyLivingMotionByCurrentItem();
		}
	}

	/**
	 * Runs on the server only and plays the same two sounds at half pitch, both when the
	 * transformation starts and when its transforming phase ends.
	 */
	private static void playTransitionSounds(SkillContainer container) {
		if (container.getExecutor().isLogicalClient()) return;
		ServerPlayer Sanji = container.getServerExecutor().getOriginal();
		Level level = Sanji.m_9236_();
		level.m_6269_(null, Sanji, SoundEvents.f_11705_, SoundSource.PLAYERS, 1.0f, 0.5f);
		level.m_6269_(null, Sanji, SoundEvents.f_11702_, SoundSource.PLAYERS, 1.0f, 0.5f);
	}

	@Override
	public void onInitiate(SkillContainer container) {
		super.onInitiate(container);
		// 30 seconds matches BASE_DURATION_TICKS / 20 as computed in executeOnServer.
		container.setMaxDuration(30);
		SkillDataManager dataManager = container.getDataManager();
		PlayerEventListener eventListener = container.getExecutor().getEventListener();
		eventListener.addEventListener(PlayerEventListener.EventType.MODIFY_DAMAGE_EVENT, EVENT_UUID, (event) -> {
			// The bonus applies only after the transforming phase; for example, a 10-damage hit
			// becomes 15.
			if (dataManager.getDataValue(ACTIVE) && !dataManager.getDataValue(TRANSFORMING)) {
				event.attachValueModifier(ValueModifier.multiplier(1.5f));
			}
		});
		eventListener.addEventListener(PlayerEventListener.EventType.DEAL_DAMAGE_EVENT_DAMAGE, EVENT_UUID, (event) -> {
			if (dataManager.getDataValue(ACTIVE) && !dataManager.getDataValue(TRANSFORMING)) {
				LivingEntity target = event.getTarget();
				target.m_20254_(5);
				target.m_5496_(SoundEvents.f_11937_, 1.0f, 1.0f);
				if (!container.getExecutor().isLogicalClient()) {
					// The flame particle type is looked up by id on each hit and skipped if the
					// registry returns null.
					ParticleOptions flame = (ParticleOptions)ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("minecraft", "flame"));
					if (flame != null) {
						((ServerLevel)target.m_9236_()).m_8767_(flame, target.m_20185_(), target.m_20186_() + 1.2, target.m_20189_(), 24, 0.0, 0.0, 0.0, 0.1);
					}
				}
			}
		});
		eventListener.addEventListener(PlayerEventListener.EventType.ATTACK_ANIMATION_END_EVENT, EVENT_UUID, (event) -> {
			// Ending the transforming phase here lets an attack cut it short before the fixed tick
			// in updateContainer does.
			if (dataManager.getDataValue(ACTIVE) && dataManager.getDataValue(TRANSFORMING)) {
				playTransitionSounds(container);
				setBool(container, TRANSFORMING, false);
				setBool(container, SUPERARMOR, false);
				if (!container.getExecutor().isLogicalClient()) {
					container.getServerExecutor().modifyLivingMotionByCurrentItem();
				}
			}
		});
	}

	@Override
	public void onRemoved(SkillContainer container) {
		PlayerEventListener eventListener = container.getExecutor().getEventListener();
		eventListener.removeListener(PlayerEventListener.EventType.MODIFY_DAMAGE_EVENT, EVENT_UUID);
		eventListener.removeListener(PlayerEventListener.EventType.DEAL_DAMAGE_EVENT_DAMAGE, EVENT_UUID);
		eventListener.removeListener(PlayerEventListener.EventType.ATTACK_ANIMATION_END_EVENT, EVENT_UUID);
		clearDiableState(container);
		super.onRemoved(container);
	}

	@Override
	public boolean canExecute(SkillContainer container) {
		// While the skill is active, execution is always allowed, so a second use reaches
		// executeOnServer and becomes a cancel instead of a restart.
		if (container.isActivated()) return true;
		return super.canExecute(container);
	}

	@Override
	public void executeOnServer(SkillContainer container, FriendlyByteBuf args) {
		if (container.isActivated()) {
			cancelOnServer(container, args);
			return;
		}
		super.executeOnServer(container, args);
		// 600 / 20 gives 30 seconds; max(1, ...) keeps at least 1 second if the tick count were
		// below 20.
		int durationSeconds = Math.max(1, BASE_DURATION_TICKS / 20);
		Skill.setSkillMaxDurationSynchronize(container, durationSeconds);
		Skill.setSkillDurationSynchronize(container, durationSeconds);
		container.activate();
		// TIMER, counted in ticks, drives the state; the skill duration set above only displays it
		// in seconds.
		setInt(container, TIMER, BASE_DURATION_TICKS);
		setBool(container, TRANSFORMING, true);
		setBool(container, SUPERARMOR, true);
		setBool(container, ACTIVE, true);
		playTransitionSounds(container);
		if (OPXEFAnimations.SANJI_DIABLE != null && OPXEFAnimations.SANJI_DIABLE.getAccessor() != null) {
			container.getServerExecutor().playAnimationSynchronized(OPXEFAnimations.SANJI_DIABLE.getAccessor(), 0.0f);
		}
		// Refreshes living motions once the new flags are in place; clearDiableState and the end
		// of the transforming phase do the same.
		container.getServerExecutor().modifyLivingMotionByCurrentItem();
	}

	@Override
	public void cancelOnServer(SkillContainer container, FriendlyByteBuf args) {
		clearDiableState(container);
		super.cancelOnServer(container, args);
	}

	@Override
	public void updateContainer(SkillContainer container) {
		super.updateContainer(container);
		SkillDataManager dataManager = container.getDataManager();
		// Everything below runs on the server only; clients receive flags and durations through
		// sync.
		if (container.getExecutor().isLogicalClient()) return;
		if (!dataManager.getDataValue(ACTIVE)) {
			// While inactive, a displayed duration left over with no timer behind it is reset
			// here.
			if (container.getRemainDuration() > 0 && dataManager.getDataValue(TIMER) <= 0) {
				clearDiableState(container);
			}
			return;
		}
		Player player = container.getExecutor().getOriginal();
		ServerLevel level = (ServerLevel)player.m_9236_();
		int particleCount = dataManager.getDataValue(TRANSFORMING) ? 10 : 3;
		double particleSpread = dataManager.getDataValue(TRANSFORMING) ? 0.45 : 0.22;
		ParticleOptions flame = (ParticleOptions)ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("minecraft", "flame"));
		if (flame != null) {
			// Yaw is in degrees, and the flame is offset 0.22 along (-cos, -sin) of it: yaw 0
			// gives an x offset of -0.22 and a z offset of 0, and yaw 90 gives a z offset of
			// -0.22.
			double yawRadians = Math.toRadians(player.m_146908_());
			double backOffset = 0.22;
			double offsetX = -Math.cos(yawRadians) * backOffset;
			double offsetZ = -Math.sin(yawRadians) * backOffset;
			level.m_8767_(flame, player.m_20185_() + offsetX, player.m_20186_() + 0.3, player.m_20189_() + offsetZ, particleCount, particleSpread, dataManager.getDataValue(TRANSFORMING) ? 0.6 : 0.35, particleSpread, 0.01);
		}
		int timer = dataManager.getDataValue(TIMER);
		if (timer > 0) {
			timer--;
			setInt(container, TIMER, timer);
			// Rounds ticks up to seconds: 599 shows 30, 580 shows 29 and 1 shows 1; the duration
			// is resynced only when this value changes.
			int displayDuration = Math.max(0, (timer + 19) / 20);
			if (container.getRemainDuration() != displayDuration) {
				Skill.setSkillDurationSynchronize(container, displayDuration);
			}
			// Ends the transformation phase at a fixed tick if the attack animation end event hasn't already done so
			if (timer == 557 && dataManager.getDataValue(TRANSFORMING)) {
				playTransitionSounds(container);
				setBool(container, TRANSFORMING, false);
				setBool(container, SUPERARMOR, false);
				container.getServerExecutor().modifyLivingMotionByCurrentItem();
			}
		}
		// Also catches a TIMER that was already 0 while ACTIVE; expiry goes through the same
		// cancel path as a manual second use, with no argument buffer.
		if (timer <= 0) {
			cancelOnServer(container, null);
		}
	}
}
