package reascer.epicsanji.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.RegistryObject;

/** Stand-in for the base mod's creative tabs: its items tab. */
public class ESCreativeTabs {
    public static final RegistryObject<CreativeModeTab> ITEMS = new RegistryObject<>(new ResourceLocation("epicsanji", "items"), () -> new CreativeModeTab("epicsanji.items"));
}
