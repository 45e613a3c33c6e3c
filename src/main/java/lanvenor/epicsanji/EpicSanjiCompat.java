package lanvenor.epicsanji;

import lanvenor.epicsanji.gameasset.ESSkillDataKeys;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Entry class for mod id epicsanji_compat; it registers the skill data keys on the mod bus.
 */
@Mod("epicsanji_compat")
public class EpicSanjiCompat {
    public EpicSanjiCompat(FMLJavaModLoadingContext context) {
        ESSkillDataKeys.DATA_KEYS.register(context.getModEventBus());
    }
}
