/*
 * A feature flag whose value is read from the client as a double, defaulting to 0.0.
 */
package app.featureflags

import com.launchdarkly.sdk.LDValue

class DoubleFlag(key: String) : FeatureFlag2<Double>(0.0, key) {
    override val value get(): Double = client.jsonValueVariationDetail(key, LDValue.of((defaultValue as Number).toDouble())).value.doubleValue()

    override fun parseFlagString(str: String): Double = str.toDouble()
}
