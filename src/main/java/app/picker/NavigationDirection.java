/*
 * Three direction constants, plus a Kotlin EnumEntries list of them that is built once from
 * values() and returned by getEntries.
 */
package app.picker;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum NavigationDirection {
   BACK,
   NONE,
   FORWARD;

   private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries getEntries() {
      return ENTRIES;
   }
}
