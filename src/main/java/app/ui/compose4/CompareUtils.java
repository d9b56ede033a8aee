package app.ui.compose4;

/**
 * Null-safe natural-order comparison (nulls first), as the compiled comparators call it; the work
 * is ComparableUtils.compareNullable's.
 */
public final class CompareUtils {
    private CompareUtils() {
    }

    public static int compare(Comparable a, Comparable b) {
        return ComparableUtils.compareNullable(a, b);
    }
}
