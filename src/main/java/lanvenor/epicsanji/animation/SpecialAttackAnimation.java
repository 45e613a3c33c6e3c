/*
 * A subclass of BasicMultipleAttackAnimation that adds no behaviour of its own. Each of its five
 * constructors forwards its arguments to the matching parent constructor, so timings, phases,
 * joint masking and basic-attack damage all come from the parent.
 */
package lanvenor.epicsanji.animation;

import net.minecraft.world.InteractionHand;

import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.collider.Collider;
import yesman.epicfight.api.model.Armature;

public class SpecialAttackAnimation extends BasicMultipleAttackAnimation {

    // Anticipate timing used for both anticipate and contact.
    public SpecialAttackAnimation(float convertTime, float antic, float hit, float end, Collider collider, Joint joint, String path, Armature armature) {
        super(convertTime, antic, hit, end, collider, joint, path, armature);
    }

    public SpecialAttackAnimation(float convertTime, float antic, float contact, float hit, float end, Collider collider, Joint joint, String path, Armature armature) {
        super(convertTime, antic, contact, hit, end, collider, joint, path, armature);
    }

    public SpecialAttackAnimation(float convertTime, float antic, float hit, float end, InteractionHand hand, Collider collider, Joint joint, String path, Armature armature) {
        super(convertTime, antic, hit, end, hand, collider, joint, path, armature);
    }

    /**
     * The boolean is dropped here; only the phases reach the parent's varargs constructor.
     */
    public SpecialAttackAnimation(float convertTime, String path, Armature armature, boolean isRealTimeModifiedAnimation, Phase... phase) {
        super(convertTime, path, armature, phase);
    }

    public SpecialAttackAnimation(float convertTime, String path, Armature armature, Phase... phase) {
        super(convertTime, path, armature, phase);
    }
}
