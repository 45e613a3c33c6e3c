package yesman.epicfight.skill;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistry;
import yesman.epicfight.api.utils.PacketBufferCodec;

/** Stand-in for Epic Fight's SkillDataKey: a codec, a default value and the owning skill; the registry epicfight:skill_data_keys. */
public class SkillDataKey<T> {
    public static final ForgeRegistry<SkillDataKey<?>> REGISTRY = new ForgeRegistry<>(new ResourceLocation("epicfight", "skill_data_keys"));
    private final PacketBufferCodec<T> codec;
    private final T defaultValue;
    private final Class<? extends Skill> owner;

    private SkillDataKey(PacketBufferCodec<T> codec, T defaultValue, Class<? extends Skill> owner) {
        this.codec = codec;
        this.defaultValue = defaultValue;
        this.owner = owner;
    }

    public static <T> SkillDataKey<T> createSkillDataKey(PacketBufferCodec<T> codec, T defaultValue, Class<? extends Skill> owner) {
        return new SkillDataKey<>(codec, defaultValue, owner);
    }

    public PacketBufferCodec<T> codec() {
        return this.codec;
    }

    public T defaultValue() {
        return this.defaultValue;
    }
}
