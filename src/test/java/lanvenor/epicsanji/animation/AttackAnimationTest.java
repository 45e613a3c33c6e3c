/*
 * Checks the attack animations of OPXEFAnimations in a ForgeHost session. It covers which damage
 * sources count as basic attacks, that turning is never locked, and which joint mask the client
 * applies at each layer priority. It also checks the per-phase property values of SANJI_AUTO_3 and
 * the particle pairs CONQUEROR_HAKI sends while it plays on the server. Each test joins its own
 * session; the load in load() runs once for the whole class.
 */
package lanvenor.epicsanji.animation;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Optional;

import host.ForgeHost;
import lanvenor.epicsanji.gameasset.OPXEFAnimations;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import reascer.epicsanji.particle.OPXEFParticles;
import yesman.epicfight.api.animation.property.AnimationProperty;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.animation.types.EntityState;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.client.animation.Layer;
import yesman.epicfight.api.client.animation.property.JointMaskEntry;

class AttackAnimationTest {
    @BeforeAll
    static void load() throws Exception {
        // Runs once before all tests, since every test below reads registered animations or
        // particles.
        ForgeHost.load();
    }

    @Test
    void attacksAreBasicUseTheBasicMaskOnTopAndNeverLockTurning() {
        ForgeHost.Session session = ForgeHost.join();
        LivingEntity target = new LivingEntity(session.serverLevel());
        for (StaticAnimation animation : new StaticAnimation[] { OPXEFAnimations.SANJI_AUTO_2, OPXEFAnimations.SANJI_DIABLE }) {
            AttackAnimation attack = (AttackAnimation) animation;
            for (AttackAnimation.Phase phase : attack.phases) {
                assertTrue(attack.getEpicFightDamageSource(session.server(), target, phase).isBasicAttack());
            }
            // Samples every 0.05 s from 0 to just under 4 s, about 80 points; float accumulation
            // may shift the last sample slightly, which is harmless since each must be false.
            for (float time = 0.0F; time < 4.0F; time += 0.05F) {
                assertFalse(attack.getState(EntityState.TURNING_LOCKED, time));
            }
        }
        // The mask is looked up only after the animation is playing on the client's HIGHEST layer;
        // the next test shows the same query gives empty on HIGH.
        session.client().getClientAnimator().playAnimation(OPXEFAnimations.SANJI_AUTO_1.getAccessor(), 0.0F, Layer.Priority.HIGHEST);
        assertEquals(Optional.of(JointMaskEntry.BASIC_ATTACK_MASK), OPXEFAnimations.SANJI_AUTO_1.getJointMaskEntry(session.client(), false));
    }

    @Test
    void lowerLayersAndTheServerKeepTheParentMask() {
        ForgeHost.Session session = ForgeHost.join();
        session.client().getClientAnimator().playAnimation(OPXEFAnimations.SANJI_AUTO_1.getAccessor(), 0.0F, Layer.Priority.HIGH);
        assertEquals(Optional.empty(), OPXEFAnimations.SANJI_AUTO_1.getJointMaskEntry(session.client(), false));
        // Played synchronized on the server, the query still gives empty, so the basic attack mask
        // comes only from the client at HIGHEST priority.
        session.server().playAnimationSynchronized(OPXEFAnimations.SANJI_AUTO_1.getAccessor(), 0.0F);
        assertEquals(Optional.empty(), OPXEFAnimations.SANJI_AUTO_1.getJointMaskEntry(session.server(), false));
    }

    @Test
    void propertiesLandOnThePhasesTheyName() {
        AttackAnimation.Phase[] phases = ((AttackAnimation) OPXEFAnimations.SANJI_AUTO_3).phases;
        // Eleven phases: 0.5 on the first and last hit and 0.2 on the nine between, each read by
        // applying the modifier to 1.0.
        float[] damage = { 0.5F, 0.2F, 0.2F, 0.2F, 0.2F, 0.2F, 0.2F, 0.2F, 0.2F, 0.2F, 0.5F };
        assertEquals(damage.length, phases.length);
        for (int i = 0; i < phases.length; i++) {
            assertEquals(damage[i], phases[i].getProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER).orElseThrow().apply(1.0F), "phase " + i);
            // A stun type is set only where i % 5 == 0, that is on phases 0, 5 and 10.
            assertEquals(i % 5 == 0, phases[i].getProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE).isPresent(), "phase " + i);
        }
        assertEquals(3.0F, phases[10].getProperty(AnimationProperty.AttackPhaseProperty.IMPACT_MODIFIER).orElseThrow().apply(1.0F));
        // The conqueror haki modifier turns an input of 3.0 into 10.0.
        assertEquals(10.0F, ((AttackAnimation) OPXEFAnimations.CONQUEROR_HAKI).phases[0].getProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER).orElseThrow().apply(3.0F));
        assertEquals(Optional.of(1.05F), OPXEFAnimations.SANJI_AUTO_3.getProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED));
    }

    @Test
    void conquerorHakiSpreadsItsAuraOnTheServerAsItPlays() {
        ForgeHost.Session session = ForgeHost.join();
        session.server().getOriginal().y = 70.0;
        session.server().playAnimationSynchronized(OPXEFAnimations.CONQUEROR_HAKI.getAccessor(), 0.0F);
        for (int i = 0; i < 40; i++) {
            session.server().tick();
        }
        // Forty server ticks give 42 sends, read below as 21 pairs of aura then floor.
        assertEquals(42, session.serverLevel().sentParticles.size());
        for (int i = 0; i < 42; i += 2) {
            ServerLevel.SentParticles aura = session.serverLevel().sentParticles.get(i);
            ServerLevel.SentParticles floor = session.serverLevel().sentParticles.get(i + 1);
            assertEquals(OPXEFParticles.CONQUEROR_HAKI.get(), aura.type());
            // With the caster at y 70, the aura is sent 1.5 higher and the floor particle at the
            // caster's own y.
            assertEquals(71.5, aura.y());
            assertEquals(OPXEFParticles.CONQUEROR_HAKI_FLOOR.get(), floor.type());
            assertEquals(70.0, floor.y());
        }

        // Clearing first lets the SANJI_DIABLE run be checked on its own: sixty ticks of it must
        // add no particle.
        session.serverLevel().sentParticles.clear();
        session.server().playAnimationSynchronized(OPXEFAnimations.SANJI_DIABLE.getAccessor(), 0.0F);
        for (int i = 0; i < 60; i++) {
            session.server().tick();
        }
        assertTrue(session.serverLevel().sentParticles.isEmpty(), "the aura event runs for conqueror haki only");
    }
}
