package yesman.epicfight.api.client.animation;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/** Stand-in for Epic Fight's client animator: the animator, and the layer its animation plays at. */
public class ClientAnimator extends Animator {
    private Layer.Priority priority = Layer.Priority.LOWEST;

    public ClientAnimator(LivingEntityPatch<?> entitypatch) {
        super(entitypatch);
    }

    public void playAnimation(AnimationManager.AnimationAccessor<? extends StaticAnimation> animation, float convertTime, Layer.Priority priority) {
        this.playAnimation(animation, convertTime);
        this.priority = priority;
    }

    /** The layer priority the animation plays at, or null when it is not playing. */
    public Layer.Priority getPriorityFor(AnimationManager.AnimationAccessor<? extends StaticAnimation> animation) {
        return animation != null && animation == this.getPlaying() ? this.priority : null;
    }
}
