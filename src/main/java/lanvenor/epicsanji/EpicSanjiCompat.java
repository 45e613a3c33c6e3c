package lanvenor.epicsanji;

import net.minecraftforge.fml.common.Mod;

/**
 * Entry class for mod id epicsanji_compat; it does no setup itself.
 */
@Mod("epicsanji_compat")
public class EpicSanjiCompat {
}
