package yesman.epicfight.api.utils.math;

/** Stand-in for Epic Fight's ValueModifier: multiplies a value or sets it. */
public interface ValueModifier {
    float apply(float value);

    static ValueModifier multiplier(float multiplier) {
        return value -> value * multiplier;
    }

    static ValueModifier setter(float setter) {
        return value -> setter;
    }
}
