/*
 * Builds an android.util.Pair from two untyped objects given by the caller.
 */
package functional;

import android.util.Pair;

public interface PairFactory {
    Pair create(Object obj, Object obj2);
}
