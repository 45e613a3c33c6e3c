package yesman.epicfight.api.animation.types;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.animation.property.AnimationProperty;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.collider.Collider;
import yesman.epicfight.api.model.Armature;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.damagesource.EpicFightDamageSource;

/**
 * Stand-in for Epic Fight's AttackAnimation: its phases and their properties. Turning is locked
 * while each phase runs up to its recovery, and the animation ends at the last phase's recovery.
 */
public class AttackAnimation extends StaticAnimation {
    public final Phase[] phases;

    public AttackAnimation(float convertTime, String path, AssetAccessor<? extends Armature> armature, Phase... phases) {
        super(convertTime, false, path, armature);
        this.phases = phases;
        // Each phase here only locks turning from its start to its recovery, while Epic Fight's
        // AttackAnimation also binds further entity states to each phase, such as movement lock
        // and the attacking window.
        for (Phase phase : phases) {
            this.newTimePair(phase.start, phase.recovery);
            this.addState(EntityState.TURNING_LOCKED, true);
        }
    }

    /** Sets the property on phase 0. */
    public <V> AttackAnimation addProperty(AnimationProperty.AttackPhaseProperty<V> property, V value) {
        return this.addProperty(property, value, 0);
    }

    public <V> AttackAnimation addProperty(AnimationProperty.AttackPhaseProperty<V> property, V value, int index) {
        this.phases[index].properties.put(property, value);
        return this;
    }

    public EpicFightDamageSource getEpicFightDamageSource(LivingEntityPatch<?> entitypatch, Entity target, Phase phase) {
        return new EpicFightDamageSource(entitypatch, target, phase);
    }

    @Override
    public float getTotalTime() {
        // Epic Fight takes the total time from the loaded clip, not from the phases.
        return this.phases[this.phases.length - 1].recovery;
    }

    public static class Phase {
        public final float start, antic, preDelay, contact, recovery, end;
        public final InteractionHand hand;
        public final Joint joint;
        public final Collider collider;
        private final Map<AnimationProperty.AttackPhaseProperty<?>, Object> properties = new HashMap<>();

        public Phase(float start, float antic, float contact, float recovery, float end, Joint joint, Collider collider) {
            this(start, antic, antic, contact, recovery, end, joint, collider);
        }

        public Phase(float start, float antic, float preDelay, float contact, float recovery, float end, Joint joint, Collider collider) {
            this(start, antic, preDelay, contact, recovery, end, InteractionHand.MAIN_HAND, joint, collider);
        }

        public Phase(float start, float antic, float preDelay, float contact, float recovery, float end, InteractionHand hand, Joint joint, Collider collider) {
            this.start = start;
            this.antic = antic;
            this.preDelay = preDelay;
            this.contact = contact;
            this.recovery = recovery;
            this.end = end;
            this.hand = hand;
            this.joint = joint;
            this.collider = collider;
        }

        @SuppressWarnings("unchecked")
        public <V> Optional<V> getProperty(AnimationProperty.AttackPhaseProperty<V> property) {
            return Optional.ofNullable((V) this.properties.get(property));
        }
    }
}
