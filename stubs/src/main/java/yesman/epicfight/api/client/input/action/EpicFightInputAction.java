package yesman.epicfight.api.client.input.action;

/** Stand-in for Epic Fight's input actions. */
public enum EpicFightInputAction {
    GUARD
}
