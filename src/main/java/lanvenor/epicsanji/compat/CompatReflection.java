/*
 * Reports whether an entity is crouching by reflection, calling m_6144_ first and isCrouching as
 * the fallback.
 */
package lanvenor.epicsanji.compat;

public final class CompatReflection {

    private CompatReflection() {
    }

    public static boolean isCrouching(Object entity) {
        if (entity == null) {
            return false;
        }

        try {
            Object result = entity.getClass().getMethod("m_6144_").invoke(entity);
            // A null or non-Boolean result counts as not crouching; a missing method falls through
            // to the second name, and if both fail the result is false.
            return result instanceof Boolean && (Boolean) result;
        } catch (ReflectiveOperationException ignored) {
            try {
                Object result = entity.getClass().getMethod("isCrouching").invoke(entity);
                return result instanceof Boolean && (Boolean) result;
            } catch (ReflectiveOperationException ignoredToo) {
                return false;
            }
        }
    }
}
