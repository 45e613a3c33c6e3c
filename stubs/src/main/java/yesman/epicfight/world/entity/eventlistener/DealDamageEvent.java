package yesman.epicfight.world.entity.eventlistener;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

/** Stand-in for Epic Fight's deal-damage event: the target and the Forge event behind it. */
public class DealDamageEvent extends PlayerEvent<PlayerPatch<?>> {
    private final LivingEntity target;
    private final Event forgeEvent;

    public DealDamageEvent(PlayerPatch<?> playerpatch, LivingEntity target, Event forgeEvent) {
        super(playerpatch);
        this.target = target;
        this.forgeEvent = forgeEvent;
    }

    public LivingEntity getTarget() {
        return this.target;
    }

    public Event getForgeEvent() {
        return this.forgeEvent;
    }
}
