package yesman.epicfight.skill;

/** Stand-in for Epic Fight's skill categories. */
public enum SkillCategories {
    WEAPON_INNATE, GUARD, IDENTITY, PASSIVE
}
