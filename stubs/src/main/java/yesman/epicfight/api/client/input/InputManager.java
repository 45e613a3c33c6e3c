package yesman.epicfight.api.client.input;

import java.util.EnumSet;
import java.util.Set;

import yesman.epicfight.api.client.input.action.EpicFightInputAction;

/** Stand-in for Epic Fight's InputManager: which actions' keys are held down now. */
public class InputManager {
    private static final Set<EpicFightInputAction> HELD = EnumSet.noneOf(EpicFightInputAction.class);

    public static boolean isActionPhysicallyActive(EpicFightInputAction action) {
        return HELD.contains(action);
    }

    /** The host's key press (true) or release (false). */
    public static void setPhysicallyActive(EpicFightInputAction action, boolean held) {
        if (held) {
            HELD.add(action);
        } else {
            HELD.remove(action);
        }
    }
}
