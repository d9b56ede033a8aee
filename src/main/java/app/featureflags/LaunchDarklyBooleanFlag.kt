package app.featureflags

import com.launchdarkly.sdk.LDValue

class LaunchDarklyBooleanFlag(
    key: String,
    default: Boolean
) : FeatureFlag2<Boolean>(default, key) {

    override fun getValue(): Boolean {
        return client.g(key, LDValue.of(default)).c().a()
    }

    override fun parseFlagString(str: String): Boolean {
        return str == "true"
    }
}
