package yesman.epicfight.api.forgeevent;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillBuilder;

/** Stand-in for Epic Fight's SkillBuildEvent: mods build their skills into it, by registry name. */
public class SkillBuildEvent extends Event {
    private final Map<ResourceLocation, Skill> skills = new LinkedHashMap<>();

    public Map<ResourceLocation, Skill> getSkills() {
        return Collections.unmodifiableMap(this.skills);
    }

    public ModRegistryWorker createRegistryWorker(String modid) {
        return new ModRegistryWorker(modid);
    }

    public class ModRegistryWorker {
        private final String modid;

        private ModRegistryWorker(String modid) {
            this.modid = modid;
        }

        public <T extends Skill, B extends SkillBuilder<T>> T build(String name, Function<B, T> constructor, B builder) {
            ResourceLocation registryName = new ResourceLocation(this.modid, name);
            if (SkillBuildEvent.this.skills.containsKey(registryName)) {
                throw new IllegalArgumentException("Duplicate skill " + registryName);
            }
            builder.setRegistryName(registryName);
            T skill = constructor.apply(builder);
            SkillBuildEvent.this.skills.put(registryName, skill);
            return skill;
        }
    }
}
