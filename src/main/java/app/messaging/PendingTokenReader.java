/*
 * Reads the head entry of store.e without removing it and parses it into an A_2 from two parts
 * joined by "!".
 */
package app.messaging;

import M.d_2;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.regex.Pattern;

import app.messaging.A_2;

public final class PendingTokenReader {
    public static WeakReference instanceRef;
    public d_2 store;

    public final synchronized A_2 readNext() {
        d_2 store = this.store;
        String entry;
        synchronized ((ArrayDeque) store.e) {
            entry = (String) ((ArrayDeque) store.e).peek();
        }
        Pattern pattern = A_2.d;
        if (TextUtils.isEmpty(entry)) {
            return null;
        }
        // Limit -1 keeps trailing empty parts, so "a!" gives two parts and an empty second value,
        // while "a!b!c" gives three and returns null.
        String[] split = entry.split("!", -1);
        if (split.length != 2) {
            return null;
        }
        return new A_2(split[0], split[1]);
    }
}
