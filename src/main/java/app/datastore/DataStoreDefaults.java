/*
 * Holds one shared DateFieldRef, built with a null argument when the class initializes.
 */
package app.datastore;

public abstract class DataStoreDefaults {
   public static final DateFieldRef INSTANCE;

   static {
      INSTANCE = new DateFieldRef(null);
   }
}
