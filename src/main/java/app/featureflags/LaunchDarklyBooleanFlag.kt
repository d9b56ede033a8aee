/*
 * Reads the flag's boolean from client on every access, with the default as fallback;
 * parseFlagString accepts only the exact string "true".
 */
package app.featureflags

import com.launchdarkly.sdk.LDValue

class LaunchDarklyBooleanFlag(
    key: String,
    default: Boolean
) : FeatureFlag2<Boolean>(default, key) {

    override val value: Boolean
        get() = client.jsonValueVariationDetail(key, LDValue.of(defaultValue)).value.booleanValue()

    override fun parseFlagString(str: String): Boolean {
        return str == "true"
    }
}
