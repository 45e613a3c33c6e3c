/*
 * Plays a sound once when an entity's ability switches on. The executor, the sound holder and the
 * play method are all reached by reflection, so none of those classes are needed to compile.
 */
package lanvenor.epicsanji.compat;

import java.lang.reflect.Method;

public final class ArmamentSoundHelper {

    private ArmamentSoundHelper() {
    }

    public static void playIfActivated(Object entity, boolean active, boolean lastActive) {
        // Only the step from inactive to active plays: active=true with lastActive=false plays,
        // while true/true or any false active returns at once.
        if (!active || lastActive || entity == null) {
            return;
        }

        try {
            Object executor = invokeNoArgs(entity, "getExecutor");
            if (executor == null) {
                return;
            }

            Class<?> soundsClass = Class.forName("reascer.epicsanji.gameasset.OPXEFSounds");
            Object sound = invokeNoArgs(soundsClass.getField("ARMEMENT_HAKI").get(null), "get");
            if (sound == null) {
                return;
            }

            // Uses the first public four-argument playSound whose last three parameters are float,
            // passing 0.7, 1.0 and 1.0 after the sound; any lookup or call failure is swallowed
            // below and plays nothing.
            for (Method method : executor.getClass().getMethods()) {
                if (!method.getName().equals("playSound") || method.getParameterCount() != 4) {
                    continue;
                }

                Class<?>[] parameterTypes = method.getParameterTypes();
                if (parameterTypes[1] == float.class && parameterTypes[2] == float.class && parameterTypes[3] == float.class) {
                    method.invoke(executor, sound, 0.7F, 1.0F, 1.0F);
                    return;
                }
            }
        } catch (Throwable ignored) {
        }
    }

    private static Object invokeNoArgs(Object target, String methodName) throws Exception {
        return target.getClass().getMethod(methodName).invoke(target);
    }
}
