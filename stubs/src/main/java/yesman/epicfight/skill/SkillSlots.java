package yesman.epicfight.skill;

/** Stand-in for Epic Fight's skill slots of a player. */
public enum SkillSlots {
    WEAPON_INNATE, GUARD, IDENTITY
}
