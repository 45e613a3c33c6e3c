package yesman.epicfight.api.animation;

/** Stand-in for Epic Fight's Joint: a named joint of an armature. */
public record Joint(String name) {
}
