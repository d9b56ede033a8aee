/*
 * Tells whether an iterable is sorted by a comparator equal to the given one; a null argument
 * throws NullPointerException.
 */
package app.ui.compose4;

import app.collect.ComparatorBacked;
import app.collect.NaturalOrdering;
import app.collect.SortedCollection;
import java.util.Comparator;
import java.util.SortedSet;

public abstract class SortedComparators {

  public static boolean isComparatorEqual(Iterable iterable, Comparator comparator) {
    comparator.getClass();
    iterable.getClass();
    Comparator comparator2;
    // A SortedSet with no comparator counts as natural ordering. Any other iterable must be
    // ComparatorBacked, and its comparator is read as a SortedCollection field, or the answer is
    // false.
    if (iterable instanceof SortedSet) {
      comparator2 = ((SortedSet) iterable).comparator();
      if (comparator2 == null) {
        comparator2 = NaturalOrdering.NATURAL;
      }
    } else {
      if (!(iterable instanceof ComparatorBacked)) {
        return false;
      }
      comparator2 =
          ((SortedCollection) (ComparatorBacked) iterable)
              .comparator;
    }
    return comparator.equals(comparator2);
  }
}
