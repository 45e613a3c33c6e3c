package yesman.epicfight.world.capabilities;

import net.minecraftforge.common.capabilities.Capability;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/** Stand-in for Epic Fight's capabilities: an entity's patch. */
public class EpicFightCapabilities {
    public static final Capability<LivingEntityPatch<?>> CAPABILITY_ENTITY = new Capability<>("epicfight:entity");
}
