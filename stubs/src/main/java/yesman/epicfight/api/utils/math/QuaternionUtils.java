package yesman.epicfight.api.utils.math;

import org.joml.Quaternionf;

/** Stand-in for Epic Fight's QuaternionUtils: the three positive axes. */
public class QuaternionUtils {
    public static final Axis XP = new Axis(1.0F, 0.0F, 0.0F);
    public static final Axis YP = new Axis(0.0F, 1.0F, 0.0F);
    public static final Axis ZP = new Axis(0.0F, 0.0F, 1.0F);

    public record Axis(float x, float y, float z) {
        public Quaternionf rotationDegrees(float degrees) {
            return new Quaternionf().rotationAxis((float) Math.toRadians(degrees), this.x, this.y, this.z);
        }
    }
}
