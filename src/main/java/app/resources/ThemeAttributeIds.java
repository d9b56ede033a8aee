/*
 * Holds a fixed, shared table of twelve integer attribute identifiers in ascending order.
 */
package app.resources;

public abstract class ThemeAttributeIds {
    public static final int[] ids = {
            16842948, 16842987, 16842993, 2130969092,
            2130969093, 2130969094, 2130969095, 2130969096,
            2130969264, 2130969994, 2130970064, 2130970082};
}
