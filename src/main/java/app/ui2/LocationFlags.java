package app.ui2;

import android.location.Location;

import java.lang.reflect.Field;

/**
 * Reflective access to android.location.Location's hidden field mask and the bits in it that
 * say whether the bearing, speed and vertical accuracies are set (used by
 * location.LocationAccuracy).
 */
public final class LocationFlags {
    private static Field fieldsMask;

    private LocationFlags() {
    }

    public static synchronized Field fieldsMaskField() throws NoSuchFieldException {
        if (fieldsMask == null) {
            Field field = Location.class.getDeclaredField("mFieldsMask");
            field.setAccessible(true);
            fieldsMask = field;
        }
        return fieldsMask;
    }

    public static int bearingAccuracyMask() throws NoSuchFieldException, IllegalAccessException {
        return mask("HAS_BEARING_ACCURACY_MASK");
    }

    public static int speedAccuracyMask() throws NoSuchFieldException, IllegalAccessException {
        return mask("HAS_SPEED_ACCURACY_MASK");
    }

    public static int verticalAccuracyMask() throws NoSuchFieldException, IllegalAccessException {
        return mask("HAS_ALTITUDE_ACCURACY_MASK");
    }

    private static int mask(String name) throws NoSuchFieldException, IllegalAccessException {
        Field field = Location.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.getInt(null);
    }
}
