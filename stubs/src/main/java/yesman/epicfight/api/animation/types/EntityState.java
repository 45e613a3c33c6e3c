package yesman.epicfight.api.animation.types;

/** Stand-in for Epic Fight's EntityState: a state an animation holds over time pairs, with its default. */
public class EntityState<T> {
    public static final EntityState<Boolean> TURNING_LOCKED = new EntityState<>(false);
    private final T defaultValue;

    public EntityState(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    public T defaultValue() {
        return this.defaultValue;
    }
}
