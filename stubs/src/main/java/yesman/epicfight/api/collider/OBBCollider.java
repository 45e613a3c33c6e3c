package yesman.epicfight.api.collider;

/** Stand-in for Epic Fight's oriented box collider: half sizes on each axis and a center. */
public class OBBCollider extends Collider {
    public final double sizeX, sizeY, sizeZ;

    public OBBCollider(double sizeX, double sizeY, double sizeZ, double centerX, double centerY, double centerZ) {
        super(centerX, centerY, centerZ);
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        this.sizeZ = sizeZ;
    }
}
