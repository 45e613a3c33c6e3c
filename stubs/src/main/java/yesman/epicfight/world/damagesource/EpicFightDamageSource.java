package yesman.epicfight.world.damagesource;

import net.minecraft.world.entity.Entity;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/** Stand-in for Epic Fight's damage source: who hit whom in which phase, and whether as a basic attack. */
public class EpicFightDamageSource {
    public final LivingEntityPatch<?> attacker;
    public final Entity target;
    public final AttackAnimation.Phase phase;
    private boolean basicAttack;

    public EpicFightDamageSource(LivingEntityPatch<?> attacker, Entity target, AttackAnimation.Phase phase) {
        this.attacker = attacker;
        this.target = target;
        this.phase = phase;
    }

    public EpicFightDamageSource setBasicAttack(boolean basicAttack) {
        this.basicAttack = basicAttack;
        return this;
    }

    public boolean isBasicAttack() {
        return this.basicAttack;
    }
}
