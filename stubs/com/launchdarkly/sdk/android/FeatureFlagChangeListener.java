// Stand-in for LaunchDarkly's Android client SDK (not served here):
// com.launchdarkly.sdk.android.FeatureFlagChangeListener, told when one flag's value changes.
package com.launchdarkly.sdk.android;

public interface FeatureFlagChangeListener {
    void onFeatureFlagChange(String flagKey);
}
