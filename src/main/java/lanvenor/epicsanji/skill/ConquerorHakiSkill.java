/*
 * Passive skill that, on a server item-use event while the player is crouching, spends three
 * quarters of max stamina to start a 400-tick cooldown, play a sound and, if it is loaded, play an
 * animation. The container resource is reused as a 20-step cooldown gauge, which updateContainer
 * refills one step per second while the server counts the cooldown down.
 */
package lanvenor.epicsanji.skill;

import lanvenor.epicsanji.compat.CompatReflection;
import lanvenor.epicsanji.gameasset.ESSkillDataKeys;
import lanvenor.epicsanji.gameasset.OPXEFAnimations;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;

import reascer.epicsanji.gameasset.OPXEFSounds;

import yesman.epicfight.skill.SkillBuilder;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillDataKey;
import yesman.epicfight.skill.passive.PassiveSkill;
import yesman.epicfight.world.entity.eventlistener.PlayerEventListener;

public class ConquerorHakiSkill extends PassiveSkill {
	public static final SkillDataKey<Integer> COOLDOWN = ESSkillDataKeys.CONQUEROR_COOLDOWN;

	private static final int COOLDOWN_TICKS = 400;
	protected static final UUID EVENT_UUID = UUID.fromString("e11067da-3f5c-11ed-b878-0242ac120003");

	public ConquerorHakiSkill(SkillBuilder<? extends PassiveSkill> builder) {
		super(builder);
	}

	/**
	 * Runs on the server only; the sound is emitted from the player's level at volume 0.4.
	 */
	private static void playConquerorSound(SkillContainer container) {
		if (container.getExecutor().isLogicalClient()) return;
		ServerPlayer player = container.getServerExecutor().getOriginal();
		player.m_9236_().m_6269_(null, player, OPXEFSounds.CONQUEROR_HAKI.get(), SoundSource.PLAYERS, 0.4f, 1.0f);
	}

	@Override
	public void onInitiate(SkillContainer container) {
		super.onInitiate(container);
		container.setMaxResource(20.0f);
		container.setResource(20.0f);
		container.getExecutor().getEventListener().addEventListener(PlayerEventListener.EventType.SERVER_ITEM_USE_EVENT, EVENT_UUID, (event) -> {
			if (!CompatReflection.isCrouching(event.getPlayerPatch().getOriginal())) {
				return;
			}
			if (container.getDataManager().getDataValue(COOLDOWN) > 0) {
				return;
			}
			float currentStamina = container.getExecutor().getStamina();
			// Example: with 20 max stamina the cost is 15, so at 14.9 stamina nothing happens and
			// no cooldown starts.
			float cost = container.getExecutor().getMaxStamina() * 0.75f;
			if (currentStamina < cost) {
				return;
			}
			container.getExecutor().setStamina(currentStamina - cost);
			container.getDataManager().setDataSync(COOLDOWN, COOLDOWN_TICKS);
			playConquerorSound(container);
			// The animation is optional: a missing asset or accessor skips it, and the cost and
			// cooldown already applied still stand.
			if (OPXEFAnimations.CONQUEROR_HAKI != null && OPXEFAnimations.CONQUEROR_HAKI.getAccessor() != null) {
				event.getPlayerPatch().playAnimationSynchronized(OPXEFAnimations.CONQUEROR_HAKI.getAccessor(), 0.0f);
			}
		});
	}

	@Override
	public void onRemoved(SkillContainer container) {
		super.onRemoved(container);
		container.getExecutor().getEventListener().removeListener(PlayerEventListener.EventType.SERVER_ITEM_USE_EVENT, EVENT_UUID);
	}

	@Override
	public boolean shouldDraw(SkillContainer container) {
		return container.getDataManager().getDataValue(COOLDOWN) > 0;
	}

	@Override
	public void updateContainer(SkillContainer container) {
		super.updateContainer(container);
		int cooldown = container.getDataManager().getDataValue(COOLDOWN);
		// Rounds the remaining ticks up to seconds: 400 gives 20, 21 gives 2 and 1 gives 1, so the
		// gauge (20 minus seconds) reads 0 right after use and fills to 20 only once the cooldown
		// reaches 0.
		int secondsRemaining = cooldown > 0 ? Math.max(1, (cooldown + 19) / 20) : 0;
		container.setMaxResource(20.0f);
		container.setResource(20.0f - secondsRemaining);
		// Only the server decrements and syncs the cooldown; clients just read it for the gauge.
		if (!container.getExecutor().isLogicalClient() && cooldown > 0) {
			container.getDataManager().setDataSync(COOLDOWN, cooldown - 1);
		}
	}
}
