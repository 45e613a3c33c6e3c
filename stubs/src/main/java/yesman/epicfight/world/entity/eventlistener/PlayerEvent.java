package yesman.epicfight.world.entity.eventlistener;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

/** Stand-in for Epic Fight's player event: what a player's listeners receive. */
public class PlayerEvent<T extends PlayerPatch<?>> {
    private final T playerpatch;

    public PlayerEvent(T playerpatch) {
        this.playerpatch = playerpatch;
    }

    public T getPlayerPatch() {
        return this.playerpatch;
    }
}
