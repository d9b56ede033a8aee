/*
 * Reads the platform emoji consistency set through reflection and falls back to an empty set
 * whenever the call fails or the result is unusable.
 */
package app.ui.screens;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Set;

public abstract class EmojiSetLoader {
    public static Set loadEmojiConsistencySet() {
        try {
            // The class is looked up by name, so on a platform without it the lookup throws and
            // the catch below returns an empty set.
            Method m = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet");
            Object ret = m.invoke(null);
            // A null result, or a set with any non-int[] element, becomes the empty set; otherwise
            // the platform's set is returned as is.
            return ret == null ? Collections.<Object>emptySet() : shouldClearConsistencySet((Set) ret) ? Collections.<Object>emptySet() : (Set) ret;
        } catch (Throwable e) {
        }
        return Collections.<Object>emptySet();
    }

    // The set is only usable when every element is an int[].
    private static boolean shouldClearConsistencySet(Set consistencySet) {
        for (Object o : consistencySet) {
            if (!(o instanceof int[])) {
                return true;
            }
        }
        return false;
    }
}
