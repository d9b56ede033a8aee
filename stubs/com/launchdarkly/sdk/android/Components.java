// Stand-in for LaunchDarkly's Android client SDK (not served here): com.launchdarkly.sdk.android.Components,
// the factory of configuration builders.
package com.launchdarkly.sdk.android;

import com.launchdarkly.sdk.android.integrations.ApplicationInfoBuilder;

public abstract class Components {
    private Components() {
    }

    public static ApplicationInfoBuilder applicationInfo() {
        return new ApplicationInfoBuilder();
    }
}
