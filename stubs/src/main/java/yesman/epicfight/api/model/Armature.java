package yesman.epicfight.api.model;

/** Stand-in for Epic Fight's Armature; joint transforms are not rebuilt. */
public class Armature {
}
