package yesman.epicfight.world.damagesource;

/** Stand-in for Epic Fight's stun types. */
public enum StunType {
    LONG, HOLD, KNOCKDOWN
}
