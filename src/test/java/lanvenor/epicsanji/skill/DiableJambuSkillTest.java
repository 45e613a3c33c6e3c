/*
 * Runs diablejambu in the weapon innate slot with the sanji preset held, through transformation,
 * the burning phase and expiry. It checks flags, timer and duration on both sides, plus sounds,
 * flame particles, animations and damage. Executing starts a 600 tick timer with a transformation
 * that is over 43 ticks in, or sooner when an attack animation ends. A second execution or
 * removing the skill clears everything.
 */
package lanvenor.epicsanji.skill;

import static org.junit.jupiter.api.Assertions.*;

import host.ForgeHost;
import lanvenor.epicsanji.gameasset.OPXEFAnimations;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;

class DiableJambuSkillTest {
    private static final ParticleOptions FLAME = (ParticleOptions) ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("minecraft", "flame"));
    private ForgeHost.Session session;
    private SkillContainer server;
    private SkillContainer client;

    @BeforeEach
    void join() throws Exception {
        ForgeHost host = ForgeHost.load();
        this.session = ForgeHost.join();
        // The sanji preset is applied to a blank item, so the server player holds a sanji weapon
        // before the skill is equipped.
        this.session.server().heldItemCapability = host.presets.getTypeEntry().get(new ResourceLocation("epicsanji", "sanji")).apply(new Item()).build();
        this.session.equip(SkillSlots.WEAPON_INNATE, host.skill("diablejambu"));
        this.server = this.session.server().getSkill(SkillSlots.WEAPON_INNATE);
        this.client = this.session.client().getSkill(SkillSlots.WEAPON_INNATE);
    }

    private boolean flag(SkillContainer container, yesman.epicfight.skill.SkillDataKey<Boolean> key) {
        return container.getDataManager().getDataValue(key);
    }

    private void ticks(int count) {
        for (int i = 0; i < count; i++) {
            this.session.tick();
        }
    }

    @Test
    void transformsThenBurnsWhatItHitsUntilTheTimerRunsOut() {
        assertTrue(this.server.execute());
        assertTrue(this.server.isActivated());
        for (SkillContainer side : new SkillContainer[] { this.server, this.client }) {
            assertTrue(flag(side, DiableJambuSkill.ACTIVE) && flag(side, DiableJambuSkill.TRANSFORMING) && flag(side, DiableJambuSkill.SUPERARMOR));
            // 600 ticks of timer show as 30 seconds of duration.
            assertEquals(600, side.getDataManager().getDataValue(DiableJambuSkill.TIMER));
            assertEquals(30, side.getRemainDuration());
            assertEquals(30, side.getMaxDuration());
        }
        assertEquals(2, this.session.serverLevel().playedSounds.size());
        assertSame(OPXEFAnimations.SANJI_DIABLE.getAccessor(), this.session.server().getAnimator().getPlaying());
        assertSame(OPXEFAnimations.SANJI_DIABLE_IDLE.getAccessor(), this.session.server().livingMotions.get(LivingMotions.IDLE));

        LivingEntity target = new LivingEntity(this.session.serverLevel());
        // While transforming, a hit gets no bonus and sets no fire.
        assertEquals(10.0F, ForgeHost.attack(this.session.server(), target, 10.0F), "no bonus while transforming");
        assertEquals(0, target.remainingFireTicks);

        ticks(43);
        // Forty-three ticks take the timer from 600 to 557. By then transformation and superarmor
        // are over, two more sounds have played, and the client shows 28 seconds left.
        assertEquals(557, this.server.getDataManager().getDataValue(DiableJambuSkill.TIMER));
        assertFalse(flag(this.server, DiableJambuSkill.TRANSFORMING) || flag(this.client, DiableJambuSkill.SUPERARMOR));
        assertEquals(4, this.session.serverLevel().playedSounds.size());
        assertEquals(28, this.client.getRemainDuration());

        this.session.serverLevel().sentParticles.clear();
        // After the transformation a 10 damage hit deals 15, sets 100 fire ticks, plays a sound at
        // the target and sends a burst of 24 FLAME particles.
        assertEquals(15.0F, ForgeHost.attack(this.session.server(), target, 10.0F));
        assertEquals(100, target.remainingFireTicks);
        assertSame(target, this.session.serverLevel().playedSounds.get(4).at());
        assertEquals(SoundEvents.f_11937_, this.session.serverLevel().playedSounds.get(4).sound());
        ServerLevel.SentParticles burst = this.session.serverLevel().sentParticles.get(0);
        assertEquals(FLAME, burst.type());
        assertEquals(24, burst.count());

        // The remaining 557 ticks run the timer out, which deactivates the skill and puts
        // SANJI_IDLE back on IDLE.
        ticks(557);
        assertFalse(this.server.isActivated());
        assertFalse(flag(this.client, DiableJambuSkill.ACTIVE));
        assertEquals(0, this.client.getRemainDuration());
        assertEquals(OPXEFAnimations.SANJI_IDLE.getAccessor(), this.session.server().livingMotions.get(LivingMotions.IDLE));
    }

    @Test
    void flamesTurnWithTheYawAndThinOutAfterTheTransformation() {
        this.session.server().getOriginal().yRot = 90.0F;
        this.server.execute();
        ticks(1);
        // With yaw 90 the flame offset lands at x 0, z -0.22, and ten flames spread 0.45 wide
        // while transforming.
        ServerLevel.SentParticles flames = this.session.serverLevel().sentParticles.get(0);
        assertEquals(10, flames.count());
        assertEquals(0.45, flames.xDist());
        assertEquals(0.0, flames.x(), 1.0E-9);
        assertEquals(-0.22, flames.z(), 1.0E-9);
        ticks(43);
        // One flame send per tick with no clearing makes index 43 the 44th tick's send, after the
        // transformation: 3 flames spread 0.22.
        flames = this.session.serverLevel().sentParticles.get(43);
        assertEquals(3, flames.count());
        assertEquals(0.22, flames.xDist());
    }

    @Test
    void theEndOfAnAttackAnimationEndsTheTransformation() {
        this.server.execute();
        this.session.server().playAnimationSynchronized(OPXEFAnimations.SANJI_AUTO_1.getAccessor(), 0.0F);
        // Seven ticks of SANJI_AUTO_1 end the transformation early, while the skill stays active
        // with the timer at 600 - 7 = 593.
        ticks(7);
        assertFalse(flag(this.server, DiableJambuSkill.TRANSFORMING) || flag(this.server, DiableJambuSkill.SUPERARMOR));
        assertTrue(flag(this.server, DiableJambuSkill.ACTIVE));
        assertEquals(593, this.server.getDataManager().getDataValue(DiableJambuSkill.TIMER));
    }

    @Test
    void aSecondExecutionOrRemovalCancelsEverything() {
        this.server.execute();
        ticks(5);
        // Executing again while active returns true and cancels, the same as removing the skill
        // below.
        assertTrue(this.server.execute());
        assertCleared();

        this.server.execute();
        this.session.server().getSkill(SkillSlots.WEAPON_INNATE).setSkill(null);
        assertCleared();
        // After removal a hit is dealt unchanged, so the damage bonus leaves with the skill.
        assertEquals(10.0F, ForgeHost.attack(this.session.server(), new LivingEntity(this.session.serverLevel()), 10.0F));
    }

    private void assertCleared() {
        assertFalse(this.server.isActivated());
        for (SkillContainer side : new SkillContainer[] { this.server, this.client }) {
            assertFalse(flag(side, DiableJambuSkill.ACTIVE) || flag(side, DiableJambuSkill.TRANSFORMING) || flag(side, DiableJambuSkill.SUPERARMOR));
            assertEquals(0, side.getDataManager().getDataValue(DiableJambuSkill.TIMER));
            assertEquals(0, side.getRemainDuration());
        }
    }
}
