// Stand-in for LaunchDarkly's Android client SDK (not served here): com.launchdarkly.sdk.android.LDConfig
// and its Builder: the mobile keys of the primary and secondary environments and the options the app sets.
package com.launchdarkly.sdk.android;

import com.launchdarkly.sdk.android.integrations.ApplicationInfoBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the SDK, which throws IllegalArgumentException when secondaryMobileKeys names "default"
 * or repeats a key, this builder takes the map unchecked, and build then puts the primary key over
 * any "default" entry.
 */
public final class LDConfig {
    /** The environment name under which the primary mobile key is kept. */
    public static final String primaryEnvironmentName = "default";

    private final Map<String, String> mobileKeys;
    private final boolean evaluationReasons;
    private final ApplicationInfoBuilder applicationInfo;
    private final Builder.AutoEnvAttributes autoEnvAttributes;

    private LDConfig(Builder builder) {
        Map<String, String> keys = new HashMap<>(builder.secondaryMobileKeys);
        keys.put(primaryEnvironmentName, builder.mobileKey);
        this.mobileKeys = Collections.unmodifiableMap(keys);
        this.evaluationReasons = builder.evaluationReasons;
        this.applicationInfo = builder.applicationInfo;
        this.autoEnvAttributes = builder.autoEnvAttributes;
    }

    public String getMobileKey() {
        return mobileKeys.get(primaryEnvironmentName);
    }

    /** Every environment's mobile key by environment name, the primary one under "default". */
    public Map<String, String> getMobileKeys() {
        return mobileKeys;
    }

    public boolean isEvaluationReasons() {
        return evaluationReasons;
    }

    public ApplicationInfoBuilder getApplicationInfo() {
        return applicationInfo;
    }

    public boolean isAutoEnvAttributes() {
        return autoEnvAttributes == Builder.AutoEnvAttributes.Enabled;
    }

    public static final class Builder {
        public enum AutoEnvAttributes {
            Enabled,
            Disabled
        }

        private final AutoEnvAttributes autoEnvAttributes;
        private String mobileKey;
        private final Map<String, String> secondaryMobileKeys = new HashMap<>();
        private boolean evaluationReasons;
        private ApplicationInfoBuilder applicationInfo;

        public Builder(AutoEnvAttributes autoEnvAttributes) {
            this.autoEnvAttributes = autoEnvAttributes;
        }

        public Builder mobileKey(String mobileKey) {
            this.mobileKey = mobileKey;
            return this;
        }

        public Builder secondaryMobileKeys(Map<String, String> secondaryMobileKeys) {
            this.secondaryMobileKeys.clear();
            if (secondaryMobileKeys != null) {
                this.secondaryMobileKeys.putAll(secondaryMobileKeys);
            }
            return this;
        }

        public Builder evaluationReasons(boolean evaluationReasons) {
            this.evaluationReasons = evaluationReasons;
            return this;
        }

        public Builder applicationInfo(ApplicationInfoBuilder applicationInfo) {
            this.applicationInfo = applicationInfo;
            return this;
        }

        public LDConfig build() {
            return new LDConfig(this);
        }
    }
}
