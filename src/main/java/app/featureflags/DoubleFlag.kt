package app.featureflags

import com.launchdarkly.sdk.LDValue

class DoubleFlag(key: String) : FeatureFlag2(0.0, key) {
    /**
     * The default is coerced to Double before wrapping, so a non-Double Number default still
     * works.
     */
    override val value get():Any = (client.g(key, LDValue.of((defaultValue as Number).toDouble())).c() as LDValue).b()

    fun parseFlagString(str: String): Any = str.toDouble()
}
