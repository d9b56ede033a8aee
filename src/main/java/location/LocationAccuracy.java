/*
 * Static helpers for the accuracy extras of an android.location.Location. The getters, presence
 * checks and setters delegate to the platform methods. The clear methods instead reflectively read
 * a byte of presence bits through LocationFlags, clear the chosen bit and write the byte back.
 * Reflection failures are rethrown as Errors, with the original exception as the cause.
 */
package location;

import android.location.Location;

import app.ui2.LocationFlags;

public abstract class LocationAccuracy {
    public static float getBearingAccuracy(Location location) {
        return location.getBearingAccuracyDegrees();
    }

    public static float getSpeedAccuracy(Location location) {
        return location.getSpeedAccuracyMetersPerSecond();
    }

    public static float getVerticalAccuracy(Location location) {
        return location.getVerticalAccuracyMeters();
    }

    public static boolean hasBearingAccuracy(Location location) {
        return location.hasBearingAccuracy();
    }

    public static boolean hasSpeedAccuracy(Location location) {
        return location.hasSpeedAccuracy();
    }

    public static boolean hasVerticalAccuracy(Location location) {
        return location.hasVerticalAccuracy();
    }

    public static void clearBearingAccuracy(Location location) {
        try {
            byte _mBitField = LocationFlags.fieldsMaskField().getByte(location);
            int mask = LocationFlags.bearingAccuracyMask();
            // mask ^ 0xFF inverts the low eight bits, so the AND keeps every bit except the masked
            // one. Example: byte 0x3F with mask 0x20 gives 0x3F & 0xDF = 0x1F.
            byte _mBitField2 = (byte) (_mBitField & (mask ^ 0xFF));
            // Only the flags byte is rewritten here; no accuracy value is touched.
            LocationFlags.fieldsMaskField().setByte(location, _mBitField2);
        } catch (ReflectiveOperationException e) {
            // Reflection failures surface as linkage errors
            Error error = e instanceof NoSuchFieldException ? new NoSuchFieldError() : new IllegalAccessError();
            error.initCause(e);
            throw error;
        }
    }

    public static void clearSpeedAccuracy(Location location) {
        try {
            byte _mBitField = LocationFlags.fieldsMaskField().getByte(location);
            int mask = LocationFlags.speedAccuracyMask();
            byte _mBitField2 = (byte) (_mBitField & (mask ^ 0xFF));
            LocationFlags.fieldsMaskField().setByte(location, _mBitField2);
        } catch (ReflectiveOperationException e) {
            // A NoSuchFieldException becomes a NoSuchFieldError, and any other reflective failure
            // becomes an IllegalAccessError.
            Error error = e instanceof NoSuchFieldException ? new NoSuchFieldError() : new IllegalAccessError();
            error.initCause(e);
            throw error;
        }
    }

    public static void clearVerticalAccuracy(Location location) {
        try {
            byte _mBitField = LocationFlags.fieldsMaskField().getByte(location);
            int mask = LocationFlags.verticalAccuracyMask();
            byte _mBitField2 = (byte) (_mBitField & (mask ^ 0xFF));
            LocationFlags.fieldsMaskField().setByte(location, _mBitField2);
        } catch (ReflectiveOperationException e) {
            // Here every reflective failure, including a missing field, is rethrown as an
            // IllegalAccessError.
            Error error = new IllegalAccessError();
            error.initCause(e);
            throw error;
        }
    }

    public static void setBearingAccuracy(Location location, float accuracy) {
        // The setters pass the value straight to the platform, with no range check done here.
        location.setBearingAccuracyDegrees(accuracy);
    }

    public static void setSpeedAccuracy(Location location, float accuracy) {
        location.setSpeedAccuracyMetersPerSecond(accuracy);
    }

    public static void setVerticalAccuracy(Location location, float accuracy) {
        location.setVerticalAccuracyMeters(accuracy);
    }
}
