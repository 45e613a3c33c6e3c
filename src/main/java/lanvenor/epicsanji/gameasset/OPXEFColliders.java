package lanvenor.epicsanji.gameasset;

import yesman.epicfight.api.collider.Collider;
import yesman.epicfight.api.collider.OBBCollider;

/**
 * Hit boxes of the Sanji kicks: half sizes, then the center offset from the joint they follow.
 */
public class OPXEFColliders {
	// Foot or hand sized, for the weapon itself.
	public static final Collider KICK = new OBBCollider(0.4D, 0.4D, 0.5D, 0D, 0D, -0.3D);
	// The first auto kick reaches a little further.
	public static final Collider KICK_M1 = new OBBCollider(0.5D, 0.5D, 0.7D, 0D, 0D, -0.4D);
	public static final Collider KICK_HUGE = new OBBCollider(0.8D, 0.8D, 1.1D, 0D, 0D, -0.6D);
	// A tall sweep along the rising leg.
	public static final Collider ANTIMANER = new OBBCollider(0.7D, 1.4D, 0.7D, 0D, -0.7D, 0D);
	// A flat spin around the body, on rootJoint.
	public static final Collider PARTYTABLE = new OBBCollider(2.2D, 0.7D, 2.2D, 0D, 0.6D, 0D);
	// A wide blast around rootJoint.
	public static final Collider CONQUEROR_HAKI = new OBBCollider(6.0D, 2.5D, 6.0D, 0D, 1.0D, 0D);
}
