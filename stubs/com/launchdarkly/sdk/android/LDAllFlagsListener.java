// Stand-in for LaunchDarkly's Android client SDK (not served here): com.launchdarkly.sdk.android.LDAllFlagsListener,
// told the keys of the flags that changed.
package com.launchdarkly.sdk.android;

import java.util.List;

public interface LDAllFlagsListener {
    void onChange(List<String> flagKey);
}
