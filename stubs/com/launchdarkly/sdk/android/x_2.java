// Stand-in for LaunchDarkly's Android client SDK (not served here): the comparator of ContextIndex entries
// under its lost name x, oldest timestamp first, so that pruning the index drops the least recently used contexts.
package com.launchdarkly.sdk.android;

import java.util.Comparator;

public final class x_2 implements Comparator<y_2> {
    @Override
    public int compare(y_2 first, y_2 second) {
        return Long.compare(first.b, second.b);
    }
}
