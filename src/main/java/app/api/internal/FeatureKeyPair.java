/*
 * Pairs an ApiClientKey with an ApiFeature as a value object, so a feature can be tracked per
 * client. Equality and hashing use both fields, toString labels them "key" and "feature", and the
 * static getters read one field from a given pair.
 */
package app.api.internal;

import common.ApiFeature;
import commoninternal.InternalUtils;
import commoninternal.ToStringBuilder;

import java.util.Arrays;

public final class FeatureKeyPair {
  public final ApiClientKey apiKey;
  public final ApiFeature feature;

  // The marker argument is not used.
  public FeatureKeyPair(ApiClientKey apiKey, ApiFeature feature, AccessMarker marker) {
    this.apiKey = apiKey;
    this.feature = feature;
  }

  public static ApiFeature getFeature(FeatureKeyPair pair) {
    return pair.feature;
  }

  public static ApiClientKey getApiKey(FeatureKeyPair pair) {
    return pair.apiKey;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj != null && obj instanceof FeatureKeyPair) {
      FeatureKeyPair kp = (FeatureKeyPair) obj;
      return InternalUtils.equal(apiKey, kp.apiKey) &&
          InternalUtils.equal(feature, kp.feature);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Recomputed on every call rather than cached as in ApiClientKey; both fields are final, so
    // the result stays stable and agrees with equals.
    return Arrays.hashCode(new Object[] {apiKey, feature});
  }

  @Override
  public final String toString() {
    ToStringBuilder helper = InternalUtils.toStringHelper(this);
    helper.add(apiKey, "key");
    helper.add(feature, "feature");
    return helper.toString();
  }
}
