package yesman.epicfight.skill;

import net.minecraft.network.FriendlyByteBuf;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

/**
 * Stand-in for Epic Fight's SkillContainer: one slot of a player, the skill in it, its data,
 * activation, duration and resource, and the same slot of that player on the other side.
 */
public class SkillContainer {
    private final PlayerPatch<?> executor;
    private final SkillDataManager dataManager = new SkillDataManager(this);
    private SkillContainer paired;
    private Skill skill;
    private boolean activated;
    private int duration, maxDuration;
    private float resource, maxResource;

    public SkillContainer(PlayerPatch<?> executor) {
        this.executor = executor;
    }

    public void pair(SkillContainer otherSide) {
        this.paired = otherSide;
        otherSide.paired = this;
    }

    public SkillContainer getPaired() {
        return this.paired;
    }

    public PlayerPatch<?> getExecutor() {
        return this.executor;
    }

    public ServerPlayerPatch getServerExecutor() {
        return (ServerPlayerPatch) this.executor;
    }

    public SkillDataManager getDataManager() {
        return this.dataManager;
    }

    public Skill getSkill() {
        return this.skill;
    }

    /** Removes the skill in the slot, then initiates the new one (on a client also its client side). */
    public void setSkill(Skill skill) {
        boolean client = this.executor.isLogicalClient();
        if (this.skill != null) {
            this.skill.onRemoved(this);
            if (client) {
                this.skill.onRemoveClient(this);
            }
        }
        this.skill = skill;
        if (skill != null) {
            skill.onInitiate(this);
            if (client) {
                skill.onInitiateClient(this);
            }
        }
    }

    /** The server's side of a skill key press: executes when the skill allows it. */
    public boolean execute() {
        if (this.skill == null || !this.skill.canExecute(this)) {
            return false;
        }
        this.skill.executeOnServer(this, new FriendlyByteBuf());
        return true;
    }

    public void update() {
        if (this.skill != null) {
            this.skill.updateContainer(this);
        }
    }

    public void activate() {
        this.activated = true;
    }

    public void deactivate() {
        this.activated = false;
    }

    public boolean isActivated() {
        return this.activated;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getRemainDuration() {
        return this.duration;
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public int getMaxDuration() {
        return this.maxDuration;
    }

    public void setResource(float resource) {
        this.resource = resource;
    }

    public float getResource() {
        return this.resource;
    }

    public void setMaxResource(float maxResource) {
        this.maxResource = maxResource;
    }
}
