package yesman.epicfight.api.animation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;

/** Stand-in for Epic Fight's AnimationManager: the animation registry, filled by the builders mods give. */
public class AnimationManager {
    private static final Map<ResourceLocation, AnimationAccessor<? extends StaticAnimation>> ANIMATIONS = new LinkedHashMap<>();

    public static Map<ResourceLocation, AnimationAccessor<? extends StaticAnimation>> getAnimations() {
        return Collections.unmodifiableMap(ANIMATIONS);
    }

    /** Runs every builder the event was given, each on its namespace. */
    public static void build(AnimationRegistryEvent event) {
        event.builders.forEach(entry -> entry.getValue().accept(new AnimationBuilder(entry.getKey())));
    }

    /** An animation's registry name and id, and the animation once it is built. */
    public static final class AnimationAccessor<A extends StaticAnimation> implements AssetAccessor<A> {
        private final ResourceLocation registryName;
        private final int id;
        private A animation;

        private AnimationAccessor(ResourceLocation registryName, int id) {
            this.registryName = registryName;
            this.id = id;
        }

        @Override
        public A get() {
            return this.animation;
        }

        public int id() {
            return this.id;
        }
    }

    public static class AnimationRegistryEvent extends Event {
        private final List<Map.Entry<String, Consumer<AnimationBuilder>>> builders = new ArrayList<>();

        public void newBuilder(String namespace, Consumer<AnimationBuilder> build) {
            this.builders.add(Map.entry(namespace, build));
        }
    }

    public static class AnimationBuilder {
        private final String namespace;

        private AnimationBuilder(String namespace) {
            this.namespace = namespace;
        }

        /** Registers namespace:id with a new accessor, and the animation the callback builds for it. */
        public <T extends StaticAnimation> AnimationAccessor<T> nextAccessor(String id, Function<AnimationAccessor<T>, T> onLoad) {
            AnimationAccessor<T> accessor = new AnimationAccessor<>(new ResourceLocation(this.namespace, id), ANIMATIONS.size() + 1);
            if (ANIMATIONS.containsKey(accessor.registryName)) {
                throw new IllegalArgumentException("Duplicate animation " + accessor.registryName);
            }
            accessor.animation = onLoad.apply(accessor);
            ANIMATIONS.put(accessor.registryName, accessor);
            return accessor;
        }
    }
}
