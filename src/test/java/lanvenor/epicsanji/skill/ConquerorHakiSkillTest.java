/*
 * Drives conqueror_haki in the identity slot through a crouching item use. It checks the stamina
 * cost, the 400 tick cooldown and its sync, the sound and animation, the three refusals, and how
 * the skill resource maps the cooldown to whole seconds. join leaves the player crouching, so each
 * test starts ready to trigger it.
 */
package lanvenor.epicsanji.skill;

import static org.junit.jupiter.api.Assertions.*;

import host.ForgeHost;
import lanvenor.epicsanji.gameasset.OPXEFAnimations;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import reascer.epicsanji.gameasset.OPXEFSounds;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

class ConquerorHakiSkillTest {
    private ForgeHost.Session session;
    private ServerPlayerPatch player;
    private SkillContainer server;

    @BeforeEach
    void join() throws Exception {
        this.session = ForgeHost.join();
        this.session.equip(SkillSlots.IDENTITY, ForgeHost.load().skill("conqueror_haki"));
        this.player = this.session.server();
        this.server = this.player.getSkill(SkillSlots.IDENTITY);
        this.player.getOriginal().crouching = true;
    }

    @Test
    void crouchingItemUseReleasesTheHakiAndStartsTheCooldown() {
        ForgeHost.useItem(this.player);
        // Stamina falls from 15 to 3.75, a cost of 11.25, which is why 11.2 below is too little.
        assertEquals(3.75F, this.player.getStamina(), 1.0E-5F);
        assertEquals(400, this.session.client().getSkill(SkillSlots.IDENTITY).getDataManager().getDataValue(ConquerorHakiSkill.COOLDOWN));
        assertEquals(OPXEFSounds.CONQUEROR_HAKI.get(), this.session.serverLevel().playedSounds.get(0).sound());
        assertSame(OPXEFAnimations.CONQUEROR_HAKI.getAccessor(), this.player.getAnimator().getPlaying());

        // One tick takes the cooldown to 399, while the resource still shows 0 whole seconds gone.
        this.session.tick();
        assertEquals(399, this.server.getDataManager().getDataValue(ConquerorHakiSkill.COOLDOWN));
        assertEquals(0.0F, this.server.getResource());
        assertTrue(this.server.getSkill().shouldDraw(this.server));
    }

    @Test
    void refusesWithoutCrouchingDuringTheCooldownOrWithTooLittleStamina() {
        this.player.getOriginal().crouching = false;
        ForgeHost.useItem(this.player);
        assertEquals(15.0F, this.player.getStamina());

        this.player.getOriginal().crouching = true;
        this.server.getDataManager().setData(ConquerorHakiSkill.COOLDOWN, 1);
        ForgeHost.useItem(this.player);
        assertEquals(15.0F, this.player.getStamina());

        this.server.getDataManager().setData(ConquerorHakiSkill.COOLDOWN, 0);
        this.player.setStamina(11.2F);
        ForgeHost.useItem(this.player);
        assertEquals(11.2F, this.player.getStamina());
        // Each refusal leaves stamina, sounds and the animator untouched, and shouldDraw stays
        // false.
        assertTrue(this.session.serverLevel().playedSounds.isEmpty());
        assertNull(this.player.getAnimator().getPlaying());
        assertFalse(this.server.getSkill().shouldDraw(this.server));
    }

    @Test
    void theResourceShowsTheWholeSecondsOfCooldownGone() {
        // The resource is the floor of (400 - cooldown) / 20, read before update lowers the
        // cooldown: 21 gives 379 / 20 = 18, 20 gives 19, 1 gives 19, 0 gives 20.
        int[][] cooldownToResource = { { 400, 0 }, { 21, 18 }, { 20, 19 }, { 1, 19 }, { 0, 20 } };
        for (int[] pair : cooldownToResource) {
            this.server.getDataManager().setData(ConquerorHakiSkill.COOLDOWN, pair[0]);
            this.server.update();
            assertEquals(pair[1], this.server.getResource(), "cooldown " + pair[0]);
            // The decrement stops at 0, so a cooldown of 0 stays 0.
            assertEquals(Math.max(0, pair[0] - 1), this.server.getDataManager().getDataValue(ConquerorHakiSkill.COOLDOWN));
        }
    }
}
