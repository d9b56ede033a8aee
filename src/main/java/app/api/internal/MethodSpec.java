/*
 * Bundles a method reference with the features it needs, an auto-resolve flag and a feature code.
 */
package app.api.internal;

import common.ApiFeature;

public final class MethodSpec {
  public final MethodRef consumer;
  public final ApiFeature[] features;
  public final boolean autoResolve;
  public final int featureCode;

  public MethodSpec(MethodRef consumer,
      ApiFeature[] features, boolean autoResolve, int featureCode) {
    this.consumer = consumer;
    this.features = features;
    // Auto-resolve needs a feature list: passing null features with true stores false.
    this.autoResolve = features != null && autoResolve;
    this.featureCode = featureCode;
  }
}
