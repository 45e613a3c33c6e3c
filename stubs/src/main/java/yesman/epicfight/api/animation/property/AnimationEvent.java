package yesman.epicfight.api.animation.property;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/** Stand-in for Epic Fight's animation events: an action an animator runs, on one side, at a time of the animation. */
public class AnimationEvent {
    public enum Side {
        CLIENT, SERVER, BOTH;

        public boolean runsOn(boolean logicalClient) {
            return this == BOTH || (this == CLIENT) == logicalClient;
        }
    }

    @FunctionalInterface
    public interface Event {
        void fire(LivingEntityPatch<?> entitypatch, AnimationManager.AnimationAccessor<? extends StaticAnimation> self, Object[] params);
    }

    public record InTimeEvent(float time, Event event, Side side) {
        public static InTimeEvent create(float time, Event event, Side side) {
            return new InTimeEvent(time, event, side);
        }
    }
}
