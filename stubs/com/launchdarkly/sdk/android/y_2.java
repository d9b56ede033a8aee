// Stand-in for LaunchDarkly's Android client SDK (not served here): ContextIndex.IndexEntry under its lost
// name y: one entry of the index of stored contexts, a context id (a) and when it was last used (b, millis).
// androidx.camera.core.impl.v_2 (kind 5) reads, writes and prunes lists of them.
package com.launchdarkly.sdk.android;

public final class y_2 {
    public final String a;
    public final long b;

    public y_2(String contextId, long timestamp) {
        this.a = contextId;
        this.b = timestamp;
    }
}
