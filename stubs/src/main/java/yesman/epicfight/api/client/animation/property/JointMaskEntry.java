package yesman.epicfight.api.client.animation.property;

/** Stand-in for Epic Fight's JointMaskEntry: which joints an animation drives; by name here. */
public record JointMaskEntry(String name) {
    public static final JointMaskEntry BASIC_ATTACK_MASK = new JointMaskEntry("basic_attack");
}
