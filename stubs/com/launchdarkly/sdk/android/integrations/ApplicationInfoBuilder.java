// Stand-in for LaunchDarkly's Android client SDK (not served here):
// com.launchdarkly.sdk.android.integrations.ApplicationInfoBuilder, the app's id and version sent with its context.
package com.launchdarkly.sdk.android.integrations;

public final class ApplicationInfoBuilder {
    private String applicationId;
    private String applicationVersion;

    public ApplicationInfoBuilder applicationId(String applicationId) {
        this.applicationId = applicationId;
        return this;
    }

    public ApplicationInfoBuilder applicationVersion(String applicationVersion) {
        this.applicationVersion = applicationVersion;
        return this;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getApplicationVersion() {
        return applicationVersion;
    }
}
