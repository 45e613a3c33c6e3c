package yesman.epicfight.api.animation;

/** Stand-in for Epic Fight's living motions. */
public enum LivingMotions {
    IDLE, WALK, CHASE, RUN
}
