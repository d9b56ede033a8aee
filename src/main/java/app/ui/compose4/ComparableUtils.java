package app.ui.compose4;

public abstract class ComparableUtils
{
    /**
     * Compares two {@code Comparable} objects with natural ordering, permitting nulls (nulls first)
     */
    public static int compareNullable(final Comparable comparable, final Comparable comparable2) {
        // The identity check also treats two nulls as equal. Nulls sort first, so (null, x) gives
        // -1.
        if (comparable == comparable2) {
            return 0;
        }
        if (comparable == null) {
            return -1;
        }
        if (comparable2 == null) {
            return 1;
        }
        return comparable.compareTo(comparable2);
    }
}
