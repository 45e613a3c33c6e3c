package yesman.epicfight.skill;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for Epic Fight's SkillDataManager: a container's values by key. setDataSync hands the
 * value, under the key's registry id, to the paired container of the other side, and refuses a
 * key that is not registered.
 */
public class SkillDataManager {
    private final SkillContainer container;
    private final Map<SkillDataKey<?>, Object> data = new HashMap<>();

    public SkillDataManager(SkillContainer container) {
        this.container = container;
    }

    public <T> void setData(SkillDataKey<T> key, T value) {
        this.data.put(key, value);
    }

    public <T> void setDataSync(SkillDataKey<T> key, T value) {
        ResourceLocation id = SkillDataKey.REGISTRY.getKey(key);
        if (id == null) {
            throw new IllegalStateException("Skill data key is not in " + SkillDataKey.REGISTRY.getName());
        }
        this.setData(key, value);
        if (this.container.getPaired() != null) {
            this.container.getPaired().getDataManager().receive(id, value);
        }
    }

    private <T> void receive(ResourceLocation id, Object value) {
        @SuppressWarnings("unchecked")
        SkillDataKey<T> key = (SkillDataKey<T>) SkillDataKey.REGISTRY.getValue(id);
        this.setData(key, key.codec().type().cast(value));
    }

    @SuppressWarnings("unchecked")
    public <T> T getDataValue(SkillDataKey<T> key) {
        return this.data.containsKey(key) ? (T) this.data.get(key) : key.defaultValue();
    }
}
