package yesman.epicfight.api.animation;

import yesman.epicfight.api.animation.property.AnimationEvent;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.entity.eventlistener.PlayerEvent;
import yesman.epicfight.world.entity.eventlistener.PlayerEventListener;

/**
 * Stand-in for Epic Fight's Animator: plays one animation, 0.05 s a tick, fires its in-time events
 * of this side as their times pass, and ends it at its total time (a player's attack animation
 * then fires ATTACK_ANIMATION_END_EVENT). Poses are not computed.
 */
public class Animator {
    protected final LivingEntityPatch<?> entitypatch;
    private AnimationManager.AnimationAccessor<? extends StaticAnimation> playing;
    private float elapsed;

    public Animator(LivingEntityPatch<?> entitypatch) {
        this.entitypatch = entitypatch;
    }

    /**
     * The convertTime is ignored here, unlike Epic Fight, which blends into the new animation over
     * it.
     */
    public void playAnimation(AnimationManager.AnimationAccessor<? extends StaticAnimation> animation, float convertTime) {
        this.playing = animation;
        this.elapsed = 0.0F;
    }

    public AnimationManager.AnimationAccessor<? extends StaticAnimation> getPlaying() {
        return this.playing;
    }

    public void tick() {
        if (this.playing == null) {
            return;
        }
        AnimationManager.AnimationAccessor<? extends StaticAnimation> accessor = this.playing;
        StaticAnimation animation = accessor.get();
        float from = this.elapsed;
        this.elapsed += 0.05F;
        for (AnimationEvent.InTimeEvent event : animation.getInTimeEvents()) {
            if (event.side().runsOn(this.entitypatch.isLogicalClient()) && from <= event.time() && event.time() < this.elapsed) {
                event.event().fire(this.entitypatch, accessor, new Object[0]);
            }
        }
        if (this.elapsed >= animation.getTotalTime()) {
            this.playing = null;
            if (animation instanceof AttackAnimation && this.entitypatch instanceof PlayerPatch<?> playerpatch) {
                playerpatch.getEventListener().triggerEvents(PlayerEventListener.EventType.ATTACK_ANIMATION_END_EVENT, new PlayerEvent<>(playerpatch));
            }
        }
    }
}
