/*
 * Holds one shared array of three integer attribute ids.
 */
package app.featureflags;

public abstract class ThemeAttributes {
   public static final int[] attrIds = new int[]{2130968731, 2130968973, 2130968974};
}
