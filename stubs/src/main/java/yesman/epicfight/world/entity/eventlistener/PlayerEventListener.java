package yesman.epicfight.world.entity.eventlistener;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

/** Stand-in for Epic Fight's PlayerEventListener: listeners kept by event type, UUID and priority, higher priority first. */
public class PlayerEventListener {
    private final Map<EventType<?>, List<Listener<?>>> listeners = new HashMap<>();

    private record Listener<T>(UUID uuid, int priority, Consumer<T> consumer) {
    }

    public <T extends PlayerEvent<?>> void addEventListener(EventType<T> type, UUID uuid, Consumer<T> listener) {
        this.addEventListener(type, uuid, listener, 0);
    }

    /** Replaces the listener of that UUID and priority. */
    public <T extends PlayerEvent<?>> void addEventListener(EventType<T> type, UUID uuid, Consumer<T> listener, int priority) {
        this.removeListener(type, uuid, priority);
        List<Listener<?>> list = this.listeners.computeIfAbsent(type, key -> new ArrayList<>());
        list.add(new Listener<>(uuid, priority, listener));
        list.sort(Comparator.comparingInt((Listener<?> entry) -> entry.priority()).reversed());
    }

    public void removeListener(EventType<?> type, UUID uuid) {
        this.removeListener(type, uuid, 0);
    }

    public void removeListener(EventType<?> type, UUID uuid, int priority) {
        this.listeners.getOrDefault(type, new ArrayList<>()).removeIf(entry -> entry.uuid().equals(uuid) && entry.priority() == priority);
    }

    public boolean hasListener(EventType<?> type, UUID uuid, int priority) {
        return this.listeners.getOrDefault(type, List.of()).stream().anyMatch(entry -> entry.uuid().equals(uuid) && entry.priority() == priority);
    }

    @SuppressWarnings("unchecked")
    public <T extends PlayerEvent<?>> T triggerEvents(EventType<T> type, T event) {
        for (Listener<?> listener : List.copyOf(this.listeners.getOrDefault(type, List.of()))) {
            ((Consumer<T>) listener.consumer()).accept(event);
        }
        return event;
    }

    public static final class EventType<T extends PlayerEvent<?>> {
        public static final EventType<PlayerEvent<?>> MOVEMENT_INPUT_EVENT = new EventType<>();
        public static final EventType<PlayerEvent<ServerPlayerPatch>> SERVER_ITEM_USE_EVENT = new EventType<>();
        public static final EventType<PlayerEvent<?>> ATTACK_ANIMATION_END_EVENT = new EventType<>();
        public static final EventType<ModifyDamageEvent> MODIFY_DAMAGE_EVENT = new EventType<>();
        public static final EventType<DealDamageEvent> DEAL_DAMAGE_EVENT_HURT = new EventType<>();
        public static final EventType<DealDamageEvent> DEAL_DAMAGE_EVENT_DAMAGE = new EventType<>();
        public static final EventType<PlayerEvent<?>> TAKE_DAMAGE_EVENT_ATTACK = new EventType<>();
        public static final EventType<ModifyDamageEvent> TAKE_DAMAGE_EVENT_HURT = new EventType<>();
    }
}
