package yesman.epicfight.network.server;

/** Stand-in for Epic Fight's skill feedback packet; networking is not rebuilt. */
public class SPSkillExecutionFeedback {
}
