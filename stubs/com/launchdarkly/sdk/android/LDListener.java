// Stand-in for LaunchDarkly's Android client SDK (not served here): com.launchdarkly.sdk.android.LDListener,
// the marker type of the client's listeners; the project's only implementation
// (app.featureflags.LaunchDarklyNoOpListener) adds no members, so it declares none.
package com.launchdarkly.sdk.android;

public interface LDListener {
}
