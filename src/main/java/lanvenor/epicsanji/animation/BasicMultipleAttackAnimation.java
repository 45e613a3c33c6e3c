/*
 * Defines an Epic Fight attack animation built from one or more Phases, with shortcut constructors
 * that wrap plain timings into a single phase. Every constructor ends in the varargs one, which
 * wraps the armature in a DirectArmatureAccessor and locks turning for the whole animation. At run
 * time it uses the basic attack joint mask on the client when it plays at highest priority, and
 * flags each damage source it produces as a basic attack.
 */
package lanvenor.epicsanji.animation;

import lanvenor.epicsanji.compat.DirectArmatureAccessor;

import java.util.Optional;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;

import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.animation.types.EntityState;
import yesman.epicfight.api.client.animation.Layer;
import yesman.epicfight.api.client.animation.property.JointMaskEntry;
import yesman.epicfight.api.collider.Collider;
import yesman.epicfight.api.model.Armature;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.damagesource.EpicFightDamageSource;

public class BasicMultipleAttackAnimation extends AttackAnimation {

    // Anticipate timing used for both anticipate and contact.
    public BasicMultipleAttackAnimation(float convertTime, float antic, float hit, float end, Collider collider, Joint joint, String path, Armature armature) {
        // Delegates to the five-timing constructor, which builds the single Phase.
        this(convertTime, antic, antic, hit, end, collider, joint, path, armature);
    }

    public BasicMultipleAttackAnimation(float convertTime, float antic, float contact, float hit, float end, Collider collider, Joint joint, String path, Armature armature) {
        // Wraps the timings into one Phase that starts at 0 and has Float.MAX_VALUE as its last
        // bound, then goes through the varargs constructor.
        this(convertTime, path, armature,
                new Phase(0.0F, antic, contact, hit, end, Float.MAX_VALUE, joint, collider));
    }

    // Attack phase bound to the given hand.
    public BasicMultipleAttackAnimation(float convertTime, float antic, float hit, float end, InteractionHand hand, Collider collider, Joint joint, String path, Armature armature) {
        this(convertTime, path, armature, new Phase(0.0F, antic, antic, hit, end, Float.MAX_VALUE, hand, joint, collider));
    }

    /**
     * The boolean is ignored; the result is the same as the plain varargs constructor.
     */
    public BasicMultipleAttackAnimation(float convertTime, String path, Armature armature, boolean isRealTimeModifiedAnimation, Phase... phase) {
        this(convertTime, path, armature, phase);
    }

    public BasicMultipleAttackAnimation(float convertTime, String path, Armature armature, Phase... phase) {
        super(convertTime, path, new DirectArmatureAccessor(armature), phase);
        // newTimePair must come first so the state change that follows has a time range from 0 to
        // Float.MAX_VALUE, covering the whole animation.
        this.newTimePair(0.0F, Float.MAX_VALUE);
        this.addStateRemoveOld(EntityState.TURNING_LOCKED, false);
    }

    @Override
    public Optional<JointMaskEntry> getJointMaskEntry(LivingEntityPatch<?> entitypatch, boolean onLastTick) {
        // isLogicalClient is checked first, so getClientAnimator is only reached on the client;
        // anywhere else, or below HIGHEST priority, the parent picks the mask.
        if (entitypatch.isLogicalClient() && entitypatch.getClientAnimator().getPriorityFor(this.getAccessor()) == Layer.Priority.HIGHEST) {
            return Optional.of(JointMaskEntry.BASIC_ATTACK_MASK);
        }

        return super.getJointMaskEntry(entitypatch, onLastTick);
    }

    @Override
    public EpicFightDamageSource getEpicFightDamageSource(LivingEntityPatch<?> entitypatch, Entity target, Phase phase) {
        // Takes the parent's damage source and chains setBasicAttack(true), so every hit from this
        // animation counts as a basic attack.
        return super.getEpicFightDamageSource(entitypatch, target, phase).setBasicAttack(true);
    }

    public boolean isBasicAttackAnimation() { return true; }
}
