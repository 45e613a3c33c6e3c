/*
 * Drives armement_haki in the guard slot by holding and releasing the guard input and ticking the
 * session. It checks the charging and active flags on both sides, the raised damage dealt and
 * lowered damage taken with their stamina costs, and the hit and hurt render flags and particles.
 * It also covers the activation sound, the stop at zero stamina, and that the default guard
 * listeners are absent. join gives each test a fresh session and equip; release resets the input
 * afterwards.
 */
package lanvenor.epicsanji.skill;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.UUID;

import host.ForgeHost;
import net.minecraft.world.entity.LivingEntity;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import reascer.epicsanji.gameasset.OPXEFSounds;
import reascer.epicsanji.particle.OPXEFParticles;
import yesman.epicfight.api.client.input.InputManager;
import yesman.epicfight.api.client.input.action.EpicFightInputAction;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillDataKey;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.skill.guard.GuardSkill;
import yesman.epicfight.world.entity.eventlistener.PlayerEventListener;
import yesman.epicfight.world.entity.eventlistener.PlayerEventListener.EventType;

class ArmementHakiSkillTest {
    private ForgeHost.Session session;
    private SkillContainer server;
    private SkillContainer client;

    @BeforeEach
    void join() throws Exception {
        this.session = ForgeHost.join();
        this.session.equip(SkillSlots.GUARD, ForgeHost.load().skill("armement_haki"));
        this.server = this.session.server().getSkill(SkillSlots.GUARD);
        this.client = this.session.client().getSkill(SkillSlots.GUARD);
    }

    @AfterEach
    void release() {
        // The input is set through a static call, so a guard left held would carry into the next
        // test.
        InputManager.setPhysicallyActive(EpicFightInputAction.GUARD, false);
    }

    private boolean flag(SkillContainer container, SkillDataKey<Boolean> key) {
        return container.getDataManager().getDataValue(key);
    }

    private void holdGuard(boolean held) {
        // The session tick after changing the input is what lets both sides react to it.
        InputManager.setPhysicallyActive(EpicFightInputAction.GUARD, held);
        this.session.tick();
    }

    @Test
    void holdingGuardHardensHitsDealtAndTaken() {
        holdGuard(true);
        assertTrue(flag(this.client, ArmementHakiSkill.CHARGING) && flag(this.client, ArmementHakiSkill.ACTIVE));
        assertTrue(flag(this.server, ArmementHakiSkill.CHARGING));
        assertEquals(OPXEFSounds.ARMEMENT_HAKI.get(), this.session.clientLevel().playedSounds.get(0).sound());

        LivingEntity target = new LivingEntity(this.session.serverLevel());
        target.y = 64.0;
        // While charging, an 8 damage hit is dealt as 12 and costs 1 stamina, leaving 14.
        assertEquals(12.0F, ForgeHost.attack(this.session.server(), target, 8.0F));
        assertEquals(14.0F, this.session.server().getStamina());
        assertTrue(flag(this.client, ArmementHakiSkill.RENDER_HAKI_HIT));
        assertEquals(OPXEFParticles.ARMEMENT_HAKI_HIT.get(), this.session.serverLevel().sentParticles.get(0).type());
        // The hit particle is sent 0.75 above the target's y of 64.
        assertEquals(64.75, this.session.serverLevel().sentParticles.get(0).y());

        // A 10 damage hit taken is halved to 5 and costs 2 stamina, 14 to 12.
        assertEquals(5.0F, ForgeHost.hurt(this.session.server(), 10.0F));
        assertEquals(12.0F, this.session.server().getStamina());
        assertTrue(flag(this.server, ArmementHakiSkill.RENDER_HAKI_HURT));
        assertEquals(2, this.session.serverLevel().sentParticles.size());

        // The next tick clears both render flags, and the still held guard plays no second sound.
        this.session.tick();
        assertFalse(flag(this.client, ArmementHakiSkill.RENDER_HAKI_HIT) || flag(this.client, ArmementHakiSkill.RENDER_HAKI_HURT));
        assertEquals(1, this.session.clientLevel().playedSounds.size(), "the sound plays once");

        holdGuard(false);
        assertFalse(flag(this.server, ArmementHakiSkill.CHARGING) || flag(this.client, ArmementHakiSkill.ACTIVE));
        assertEquals(8.0F, ForgeHost.attack(this.session.server(), target, 8.0F));
        assertEquals(10.0F, ForgeHost.hurt(this.session.server(), 10.0F));
    }

    @Test
    void theHakiStopsWhenStaminaRunsOut() {
        holdGuard(true);
        this.session.server().setStamina(1.5F);
        // With 1.5 stamina the 24 damage hit still comes out halved, then stamina is 0 and every
        // server flag is off.
        assertEquals(12.0F, ForgeHost.hurt(this.session.server(), 24.0F), "the hit that drains the stamina is still halved");
        assertFalse(flag(this.server, ArmementHakiSkill.CHARGING) || flag(this.server, ArmementHakiSkill.ACTIVE) || flag(this.server, ArmementHakiSkill.RENDER_HAKI_HURT));
        assertFalse(flag(this.client, ArmementHakiSkill.CHARGING));
        assertEquals(0.0F, this.session.server().getStamina());

        // CHARGING is forced back on to show that zero stamina alone blocks the boost and that the
        // next update switches it off.
        this.server.getDataManager().setDataSync(ArmementHakiSkill.CHARGING, true);
        assertEquals(8.0F, ForgeHost.attack(this.session.server(), new LivingEntity(this.session.serverLevel()), 8.0F));
        this.server.update();
        assertFalse(flag(this.client, ArmementHakiSkill.CHARGING), "the server update stops a haki left charging at 0 stamina");
    }

    @Test
    void theActivationSoundPlaysOnTheOffToOnChangeOnly() {
        holdGuard(true);
        holdGuard(false);
        holdGuard(true);
        // On, off, on gives two sounds, so the sound follows each change from off to on.
        assertEquals(2, this.session.clientLevel().playedSounds.size());
        this.session.client().setStamina(0.0F);
        holdGuard(true);
        assertFalse(flag(this.server, ArmementHakiSkill.CHARGING), "no haki without stamina");
        this.session.client().setStamina(5.0F);
        holdGuard(true);
        assertEquals(3, this.session.clientLevel().playedSounds.size());
    }

    @Test
    void replacesTheGuardAndIsNeverExecutedByTheSkillKey() throws Exception {
        // EVENT_UUID is private in GuardSkill, so it is read by reflection to check that none of
        // the three guard listeners is registered under it.
        Field guardUuid = GuardSkill.class.getDeclaredField("EVENT_UUID");
        guardUuid.setAccessible(true);
        UUID uuid = (UUID) guardUuid.get(null);
        PlayerEventListener listener = this.session.server().getEventListener();
        assertFalse(listener.hasListener(EventType.DEAL_DAMAGE_EVENT_DAMAGE, uuid, 0));
        assertFalse(listener.hasListener(EventType.MOVEMENT_INPUT_EVENT, uuid, 0));
        assertFalse(listener.hasListener(EventType.TAKE_DAMAGE_EVENT_ATTACK, uuid, 1));
        assertFalse(this.server.execute());

        holdGuard(true);
        // Clearing the skill on the client side turns CHARGING off on the server.
        this.client.setSkill(null);
        assertFalse(flag(this.server, ArmementHakiSkill.CHARGING), "removal on the client clears CHARGING");
    }
}
