package yesman.epicfight.api.client.animation;

/** Stand-in for Epic Fight's client animation layers. */
public class Layer {
    public enum Priority {
        LOWEST, LOW, MIDDLE, HIGH, HIGHEST
    }
}
