/*
 * Replaces the inherited guard behaviour with a hold-to-charge buff. While the client holds the
 * guard input and has stamina left, outgoing hurt damage is scaled by 1.5 and incoming hurt damage
 * by 0.5, and each hit costs stamina. The client input listener writes CHARGING, the damage
 * listeners read it through hakiHeld, and updateContainer shuts the state down once stamina
 * reaches zero. The damage listeners raise RENDER_HAKI_HIT and RENDER_HAKI_HURT, and the server
 * clears them on the next container update, so they act as short pulses. The GuardSkill execution
 * and holding paths are disabled by the overrides at the end.
 */
package lanvenor.epicsanji.skill;

import lanvenor.epicsanji.compat.ArmamentSoundHelper;
import lanvenor.epicsanji.gameasset.ESSkillDataKeys;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import reascer.epicsanji.particle.OPXEFParticles;

import yesman.epicfight.api.client.input.InputManager;
import yesman.epicfight.api.client.input.action.EpicFightInputAction;
import yesman.epicfight.api.utils.math.ValueModifier;
import yesman.epicfight.network.server.SPSkillExecutionFeedback;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillDataKey;
import yesman.epicfight.skill.guard.GuardSkill;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.entity.eventlistener.PlayerEventListener;

public class ArmementHakiSkill extends GuardSkill {
	public static final SkillDataKey<Integer> COOLDOWN = ESSkillDataKeys.ARMEMENT_COOLDOWN;
	public static final SkillDataKey<Integer> MASSAGE_COOLDOWN = ESSkillDataKeys.ARMEMENT_MASSAGE_COOLDOWN;
	public static final SkillDataKey<Boolean> CHARGING = ESSkillDataKeys.ARMEMENT_CHARGING;
	public static final SkillDataKey<Boolean> ACTIVE = ESSkillDataKeys.ARMEMENT_ACTIVE;
	public static final SkillDataKey<Boolean> RENDER_HAKI_HIT = ESSkillDataKeys.ARMEMENT_RENDER_HAKI_HIT;
	public static final SkillDataKey<Boolean> RENDER_HAKI_HURT = ESSkillDataKeys.ARMEMENT_RENDER_HAKI_HURT;

	protected static final UUID HAKI_EVENT_UUID = UUID.fromString("e11067da-3f5c-11ed-b878-0242ac120004");
	private static final UUID HAKI_INPUT_UUID = UUID.fromString("e11067da-3f5c-11ed-b878-0242ac120014");

	public ArmementHakiSkill(Builder builder) {
		super(builder);
	}

	/**
	 * Writes a boolean flag locally on the logical client and with setDataSync on the server, so
	 * the same helper works from listeners running on either side.
	 */
	private static void setFlag(SkillContainer container, SkillDataKey<Boolean> key, boolean value) {
		if (container.getExecutor().isLogicalClient()) {
			container.getDataManager().setData(key, value);
		} else {
			container.getDataManager().setDataSync(key, value);
		}
	}

	/**
	 * Haki counts as held only while CHARGING is set and stamina is strictly positive; at exactly
	 * 0.0 the damage listeners do nothing even if the key is still down.
	 */
	private static boolean hakiHeld(SkillContainer container) {
		return container.getDataManager().getDataValue(CHARGING) && container.getExecutor().getStamina() > 0.0f;
	}

	/**
	 * Clears every haki flag, including both render pulses, and deactivates the container; it is
	 * called when a hit drains stamina to zero and from the stamina check in updateContainer.
	 */
	private static void stopHaki(SkillContainer container) {
		setFlag(container, CHARGING, false);
		setFlag(container, ACTIVE, false);
		setFlag(container, RENDER_HAKI_HIT, false);
		setFlag(container, RENDER_HAKI_HURT, false);
		container.deactivate();
	}

	@Override
	public void onInitiate(SkillContainer container) {
		super.onInitiate(container);
		var eventListener = container.getExecutor().getEventListener();
		// Drop the guard listeners registered by GuardSkill
		eventListener.removeListener(PlayerEventListener.EventType.DEAL_DAMAGE_EVENT_DAMAGE, EVENT_UUID);
		eventListener.removeListener(PlayerEventListener.EventType.MOVEMENT_INPUT_EVENT, EVENT_UUID);
		eventListener.removeListener(PlayerEventListener.EventType.TAKE_DAMAGE_EVENT_ATTACK, EVENT_UUID, 1);
		// These listeners use HAKI_EVENT_UUID rather than the inherited EVENT_UUID, so the
		// removals above don't touch them and onRemoved can drop exactly these two.
		eventListener.addEventListener(PlayerEventListener.EventType.DEAL_DAMAGE_EVENT_HURT, HAKI_EVENT_UUID, (event) -> {
			if (!hakiHeld(container)) return;
			LivingHurtEvent forgeEvent = (LivingHurtEvent)event.getForgeEvent();
			// Example: an 8.0 hit becomes 12.0 and then costs 1 stamina, floored at 0 so stamina
			// never goes negative.
			forgeEvent.setAmount(forgeEvent.getAmount() * 1.5f);
			float newStamina = Math.max(0.0f, container.getExecutor().getStamina() - 1.0f);
			container.getExecutor().setStamina(newStamina);
			setFlag(container, RENDER_HAKI_HIT, true);
			if (!container.getExecutor().isLogicalClient()) {
				LivingEntity target = event.getTarget();
				((ServerLevel)target.m_9236_()).m_8767_(OPXEFParticles.ARMEMENT_HAKI_HIT.get(),
						target.m_20185_(), target.m_20186_() + 0.75, target.m_20189_(), 1, 0.0, 0.0, 0.0, 0.0);
			}
			// With 0.6 stamina the cost floors it to 0.0, so this hit still gets the bonus and
			// then haki switches off.
			if (newStamina <= 0.0f) stopHaki(container);
		});
		eventListener.addEventListener(PlayerEventListener.EventType.TAKE_DAMAGE_EVENT_HURT, HAKI_EVENT_UUID, (event) -> {
			if (!hakiHeld(container)) return;
			// Damage taken is halved but costs twice as much stamina as damage dealt: 2 per hit
			// instead of 1.
			event.attachValueModifier(ValueModifier.multiplier(0.5f));
			float newStamina = Math.max(0.0f, container.getExecutor().getStamina() - 2.0f);
			container.getExecutor().setStamina(newStamina);
			setFlag(container, RENDER_HAKI_HURT, true);
			if (!container.getExecutor().isLogicalClient()) {
				Player player = container.getExecutor().getOriginal();
				((ServerLevel)player.m_9236_()).m_8767_(OPXEFParticles.ARMEMENT_HAKI_HIT.get(),
						player.m_20185_(), player.m_20186_() + 0.75, player.m_20189_(), 1, 0.0, 0.0, 0.0, 0.0);
			}
			if (newStamina <= 0.0f) stopHaki(container);
		});
	}

	@Override
	public void onInitiateClient(SkillContainer container) {
		// Runs on every movement input event and compares the physical guard key plus stamina
		// against CHARGING; work happens only on a change, so a held key does not resend data each
		// tick.
		container.getExecutor().getEventListener().addEventListener(PlayerEventListener.EventType.MOVEMENT_INPUT_EVENT, HAKI_INPUT_UUID, (event) -> {
			boolean holdingHaki = InputManager.isActionPhysicallyActive(EpicFightInputAction.GUARD)
					&& container.getExecutor().getStamina() > 0.0f;
			if (holdingHaki != container.getDataManager().getDataValue(CHARGING)) {
				// Called before CHARGING is updated, so the helper receives both the new state and
				// the previous one.
				ArmamentSoundHelper.playIfActivated(container, holdingHaki, container.getDataManager().getDataValue(CHARGING));
				// CHARGING is synced so the damage listeners see it; ACTIVE is only set locally.
				container.getDataManager().setDataSync(CHARGING, holdingHaki);
				container.getDataManager().setData(ACTIVE, holdingHaki);
			}
		});
	}

	@Override
	public void onRemoved(SkillContainer container) {
		var eventListener = container.getExecutor().getEventListener();
		// Only the haki listeners are removed here; the guard ones were already dropped in
		// onInitiate.
		eventListener.removeListener(PlayerEventListener.EventType.DEAL_DAMAGE_EVENT_HURT, HAKI_EVENT_UUID);
		eventListener.removeListener(PlayerEventListener.EventType.TAKE_DAMAGE_EVENT_HURT, HAKI_EVENT_UUID);
		super.onRemoved(container);
	}

	@Override
	public void onRemoveClient(SkillContainer container) {
		container.getExecutor().getEventListener().removeListener(PlayerEventListener.EventType.MOVEMENT_INPUT_EVENT, HAKI_INPUT_UUID);
		// Clears a CHARGING flag left set, so that removing the skill while the key is held does
		// not leave the damage modifiers live.
		if (container.getDataManager().getDataValue(CHARGING)) {
			container.getDataManager().setDataSync(CHARGING, false);
		}
	}

	@Override
	public boolean canExecute(SkillContainer container) {
		// Returning false here and from isHoldingWeaponAvailable keeps the inherited guard
		// execution from starting, which is why the holding hooks below are empty.
		return false;
	}

	@Override
	public boolean isHoldingWeaponAvailable(PlayerPatch<?> playerpatch, CapabilityItem itemCap, BlockType blockType) {
		return false;
	}

	@Override
	public void startHolding(SkillContainer container) {
	}

	@Override
	public void holdTick(SkillContainer container) {
	}

	@Override
	public void resetHolding(SkillContainer container) {
	}

	@Override
	public void onStopHolding(SkillContainer container, SPSkillExecutionFeedback feedbackPacket) {
	}

	@Override
	public boolean shouldDraw(SkillContainer container) {
		return false;
	}

	@Override
	public void updateContainer(SkillContainer container) {
		super.updateContainer(container);
		if (!container.getExecutor().isLogicalClient()) {
			// Stops haki when stamina is at zero even if no haki hit caused it, because the damage
			// listeners only check after their own deductions.
			if (container.getDataManager().getDataValue(CHARGING) && container.getExecutor().getStamina() <= 0.0f) {
				stopHaki(container);
			}
			// Render flags raised since the last update are reset here, which turns them into
			// short pulses.
			if (container.getDataManager().getDataValue(RENDER_HAKI_HIT)) {
				container.getDataManager().setDataSync(RENDER_HAKI_HIT, false);
			}
			if (container.getDataManager().getDataValue(RENDER_HAKI_HURT)) {
				container.getDataManager().setDataSync(RENDER_HAKI_HURT, false);
			}
		}
	}
}
