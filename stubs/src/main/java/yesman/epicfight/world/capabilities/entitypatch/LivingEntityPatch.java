package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.world.entity.LivingEntity;
import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.api.client.animation.ClientAnimator;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;

/**
 * Stand-in for Epic Fight's LivingEntityPatch: the entity it extends (it attaches itself as the
 * entity's capability), its side's animator and its stun shield.
 */
public abstract class LivingEntityPatch<T extends LivingEntity> {
    protected final T original;
    protected final Animator animator;
    private float stunShield;

    protected LivingEntityPatch(T original) {
        this.original = original;
        original.attachCapability(EpicFightCapabilities.CAPABILITY_ENTITY, this);
        this.animator = this.isLogicalClient() ? new ClientAnimator(this) : new Animator(this);
    }

    public T getOriginal() {
        return this.original;
    }

    public boolean isLogicalClient() {
        return this.original.m_9236_().isClientSide;
    }

    public Animator getAnimator() {
        return this.animator;
    }

    /** The client animator; a logical server has none. */
    public ClientAnimator getClientAnimator() {
        if (this.animator instanceof ClientAnimator clientAnimator) {
            return clientAnimator;
        }
        throw new IllegalStateException("No client animator on a logical server");
    }

    public float getStunShield() {
        return this.stunShield;
    }

    public void setStunShield(float stunShield) {
        this.stunShield = stunShield;
    }

    public void tick() {
        this.animator.tick();
    }
}
