/*
 * Reads a possibly private field by reflection, returning null instead of throwing when the class,
 * field lookup or access fails.
 */
package app.ringtone;

import java.lang.reflect.Field;

public class ReflectionUtil {
    private static Field findField(Class clazz, String str) {
        Field field = null;
        if (clazz != null) {
            try {
                // getDeclaredField searches only this class, not superclasses or interfaces, so an
                // inherited field is not found and the exception is printed.
                field = clazz.getDeclaredField(str);
                field.setAccessible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return field;
    }

    public static Object getFieldValue(Class clazz, String str, Object obj) {
        Field findField = findField(clazz, str);
        if (findField != null) {
            try {
                return findField.get(obj);
            } catch (IllegalArgumentException e) {
                return null;
            } catch (IllegalAccessException e2) {
                return null;
            }
        }
        return null;
    }
}
