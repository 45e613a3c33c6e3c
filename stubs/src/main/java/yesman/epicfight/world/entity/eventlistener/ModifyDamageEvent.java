package yesman.epicfight.world.entity.eventlistener;

import yesman.epicfight.api.utils.math.ValueModifier;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

/** Stand-in for Epic Fight's damage events that take value modifiers: each modifier applies to the damage at once. */
public class ModifyDamageEvent extends PlayerEvent<PlayerPatch<?>> {
    private float damage;

    public ModifyDamageEvent(PlayerPatch<?> playerpatch, float damage) {
        super(playerpatch);
        this.damage = damage;
    }

    public void attachValueModifier(ValueModifier modifier) {
        this.damage = modifier.apply(this.damage);
    }

    public float getDamage() {
        return this.damage;
    }
}
