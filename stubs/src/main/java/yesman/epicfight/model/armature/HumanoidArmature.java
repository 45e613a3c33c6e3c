package yesman.epicfight.model.armature;

import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.model.Armature;

/** Stand-in for Epic Fight's humanoid armature: the joints the mod hits with. */
public class HumanoidArmature extends Armature {
    public final Joint rootJoint = new Joint("Root");
    public final Joint legR = new Joint("Leg_R");
    public final Joint toolL = new Joint("Tool_L");
}
