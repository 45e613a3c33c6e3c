package yesman.epicfight.api.collider;

/** Stand-in for Epic Fight's Collider: a shape placed at a joint, offset by its center; physics is not rebuilt. */
public abstract class Collider {
    public final double centerX, centerY, centerZ;

    protected Collider(double centerX, double centerY, double centerZ) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.centerZ = centerZ;
    }
}
