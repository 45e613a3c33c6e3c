package yesman.epicfight.api.animation.types;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.property.AnimationEvent;
import yesman.epicfight.api.animation.property.AnimationProperty;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.client.animation.property.JointMaskEntry;
import yesman.epicfight.api.model.Armature;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/**
 * Stand-in for Epic Fight's StaticAnimation: what an animation is given (properties, events,
 * states over time pairs) and its registry name. Clips are not loaded, so an animation with no
 * phases plays until it is replaced.
 */
public class StaticAnimation {
    protected final float convertTime;
    protected final boolean isRepeat;
    protected final String path;
    protected final AssetAccessor<? extends Armature> armature;
    private final Map<AnimationProperty.StaticAnimationProperty<?>, Object> properties = new HashMap<>();
    private final List<AnimationEvent.InTimeEvent> inTimeEvents = new ArrayList<>();
    private final List<TimePair> timePairs = new ArrayList<>();
    private AnimationManager.AnimationAccessor<? extends StaticAnimation> accessor;
    private ResourceLocation location;

    private record TimePair(float start, float end, Map<EntityState<?>, Object> states) {
    }

    public StaticAnimation(float convertTime, boolean isRepeat, String path, AssetAccessor<? extends Armature> armature) {
        this.convertTime = convertTime;
        this.isRepeat = isRepeat;
        this.path = path;
        this.armature = armature;
    }

    @SuppressWarnings("unchecked")
    public <A extends StaticAnimation> AnimationManager.AnimationAccessor<A> getAccessor() {
        return (AnimationManager.AnimationAccessor<A>) this.accessor;
    }

    public void setAccessor(AnimationManager.AnimationAccessor<? extends StaticAnimation> accessor) {
        this.accessor = accessor;
    }

    public void setResourceLocation(String namespace, String path) {
        this.location = new ResourceLocation(namespace, path);
    }

    public ResourceLocation getLocation() {
        return this.location;
    }

    public <V> StaticAnimation addProperty(AnimationProperty.StaticAnimationProperty<V> property, V value) {
        this.properties.put(property, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <V> Optional<V> getProperty(AnimationProperty.StaticAnimationProperty<V> property) {
        return Optional.ofNullable((V) this.properties.get(property));
    }

    public StaticAnimation addEvents(AnimationEvent.InTimeEvent... events) {
        Collections.addAll(this.inTimeEvents, events);
        return this;
    }

    public List<AnimationEvent.InTimeEvent> getInTimeEvents() {
        return Collections.unmodifiableList(this.inTimeEvents);
    }

    /** Opens a time pair; the states added next hold within it. */
    protected void newTimePair(float start, float end) {
        this.timePairs.add(new TimePair(start, end, new HashMap<>()));
    }

    protected <T> void addState(EntityState<T> state, T value) {
        this.timePairs.get(this.timePairs.size() - 1).states().put(state, value);
    }

    /** Drops the state from every earlier time pair, then adds it to the last. */
    protected <T> void addStateRemoveOld(EntityState<T> state, T value) {
        this.timePairs.forEach(pair -> pair.states().remove(state));
        this.addState(state, value);
    }

    /** The state's value at a time of the animation, or its default where no time pair sets it. */
    @SuppressWarnings("unchecked")
    public <T> T getState(EntityState<T> state, float time) {
        for (TimePair pair : this.timePairs) {
            if (pair.start() <= time && time < pair.end() && pair.states().containsKey(state)) {
                return (T) pair.states().get(state);
            }
        }
        return state.defaultValue();
    }

    /** The joint mask an animation sets for itself: none, unless a subclass gives one. */
    public Optional<JointMaskEntry> getJointMaskEntry(LivingEntityPatch<?> entitypatch, boolean onLastTick) {
        return Optional.empty();
    }

    public float getTotalTime() {
        return Float.MAX_VALUE;
    }
}
