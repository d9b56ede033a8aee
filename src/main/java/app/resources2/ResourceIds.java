/*
 * Holds one resource id in a static int array.
 */
package app.resources2;

public abstract class ResourceIds {
   public static final int[] ids = new int[]{2130969031};
}
