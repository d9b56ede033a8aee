/*
 * Enum with the constants Top and Bottom, whose entries list is built once from values() and
 * returned by getEntries.
 */
package app.ui.compose2;

import org.jetbrains.annotations.NotNull;

import enums.EnumEntries;
import enums.EnumEntriesFactory;

public enum PageEdge {
   Top,
   Bottom;

   private static final EnumEntries $ENTRIES = EnumEntriesFactory.enumEntries(values());

   @NotNull
   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
