package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for Forge's RegistryObject: an id and the one object its supplier makes. */
public class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final Supplier<? extends T> supplier;
    private T value;

    public RegistryObject(ResourceLocation id, Supplier<? extends T> supplier) {
        this.id = id;
        this.supplier = supplier;
    }

    public ResourceLocation getId() {
        return this.id;
    }

    @Override
    public T get() {
        // Builds the value on first call, unlike Forge, which throws until registered.
        if (this.value == null) {
            this.value = this.supplier.get();
        }
        return this.value;
    }
}
