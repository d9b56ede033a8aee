/*
 * Enumerates three array layouts: whitespace-separated, array-wrapped, or auto-detected.
 */
package app.serialization;

public enum ArrayFormat {
    WHITESPACE_SEPARATED,
    ARRAY_WRAPPED,
    AUTO_DETECT
}
