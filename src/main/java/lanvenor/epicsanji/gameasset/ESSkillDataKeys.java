/*
 * Declares the per-skill data slots for the Diable Jambu, Conqueror Haki and Armement Haki skills.
 * It queues them on a deferred register aimed at Epic Fight's skill_data_keys registry under the
 * epicsanji namespace. Each key fixes three things: a PacketBufferCodec that writes its value to a
 * packet buffer, a default value, and the skill class that owns it. The static block then gives
 * every key its registry name.
 */
package lanvenor.epicsanji.gameasset;

import lanvenor.epicsanji.skill.ArmementHakiSkill;
import lanvenor.epicsanji.skill.ConquerorHakiSkill;
import lanvenor.epicsanji.skill.DiableJambuSkill;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.DeferredRegister;

import yesman.epicfight.api.utils.PacketBufferCodec;
import yesman.epicfight.skill.SkillDataKey;

public final class ESSkillDataKeys {

    /**
     * DATA_KEYS targets the registry by this id rather than by a registry object, so entries stay
     * queued until a registry with this id exists.
     */
    private static final ResourceLocation REGISTRY_NAME =
            new ResourceLocation("epicfight", "skill_data_keys");

    public static final DeferredRegister<SkillDataKey<?>> DATA_KEYS =
            DeferredRegister.create(REGISTRY_NAME, "epicsanji");

    /**
     * Integer keys start at 0 and Boolean keys at false, so a fresh skill container reads zero
     * counters and cleared flags.
     */
    public static final SkillDataKey<Integer> DIABLE_TIMER = SkillDataKey.createSkillDataKey(
            PacketBufferCodec.INTEGER, 0, DiableJambuSkill.class);
    public static final SkillDataKey<Boolean> DIABLE_ACTIVE = SkillDataKey.createSkillDataKey(
            PacketBufferCodec.BOOLEAN, false, DiableJambuSkill.class);
    public static final SkillDataKey<Boolean> DIABLE_TRANSFORMING = SkillDataKey.createSkillDataKey(
            PacketBufferCodec.BOOLEAN, false, DiableJambuSkill.class);
    public static final SkillDataKey<Boolean> DIABLE_SUPERARMOR = SkillDataKey.createSkillDataKey(
            PacketBufferCodec.BOOLEAN, false, DiableJambuSkill.class);

    public static final SkillDataKey<Integer> CONQUEROR_COOLDOWN = SkillDataKey.createSkillDataKey(
            PacketBufferCodec.INTEGER, 0, ConquerorHakiSkill.class);

    public static final SkillDataKey<Integer> ARMEMENT_COOLDOWN = SkillDataKey.createSkillDataKey(
            PacketBufferCodec.INTEGER, 0, ArmementHakiSkill.class);
    public static final SkillDataKey<Integer> ARMEMENT_MASSAGE_COOLDOWN = SkillDataKey.createSkillDataKey(
            PacketBufferCodec.INTEGER, 0, ArmementHakiSkill.class);
    public static final SkillDataKey<Boolean> ARMEMENT_CHARGING = SkillDataKey.createSkillDataKey(
            PacketBufferCodec.BOOLEAN, false, ArmementHakiSkill.class);
    public static final SkillDataKey<Boolean> ARMEMENT_ACTIVE = SkillDataKey.createSkillDataKey(
            PacketBufferCodec.BOOLEAN, false, ArmementHakiSkill.class);
    public static final SkillDataKey<Boolean> ARMEMENT_RENDER_HAKI_HIT = SkillDataKey.createSkillDataKey(
            PacketBufferCodec.BOOLEAN, false, ArmementHakiSkill.class);
    public static final SkillDataKey<Boolean> ARMEMENT_RENDER_HAKI_HURT = SkillDataKey.createSkillDataKey(
            PacketBufferCodec.BOOLEAN, false, ArmementHakiSkill.class);

    static {
        // Static initialization follows source order, so this block runs after every field above
        // is created and each supplier returns an existing key. The names given here, such as
        // epicsanji:diable_timer, become the keys' registry identifiers.
        DATA_KEYS.register("diable_timer", () -> DIABLE_TIMER);
        DATA_KEYS.register("diable_active", () -> DIABLE_ACTIVE);
        DATA_KEYS.register("diable_transforming", () -> DIABLE_TRANSFORMING);
        DATA_KEYS.register("diable_superarmor", () -> DIABLE_SUPERARMOR);
        DATA_KEYS.register("conqueror_cooldown", () -> CONQUEROR_COOLDOWN);
        DATA_KEYS.register("armement_cooldown", () -> ARMEMENT_COOLDOWN);
        DATA_KEYS.register("armement_massage_cooldown", () -> ARMEMENT_MASSAGE_COOLDOWN);
        DATA_KEYS.register("armement_charging", () -> ARMEMENT_CHARGING);
        DATA_KEYS.register("armement_active", () -> ARMEMENT_ACTIVE);
        DATA_KEYS.register("armement_render_haki_hit", () -> ARMEMENT_RENDER_HAKI_HIT);
        DATA_KEYS.register("armement_render_haki_hurt", () -> ARMEMENT_RENDER_HAKI_HURT);
    }

    private ESSkillDataKeys() {
    }
}
