/*
 * Extends ApiCall with two per-client queries: whether missing features should auto-resolve, and
 * which features the call needs.
 */
package app.api.internal;

import common.ApiFeature;

public abstract class FeatureCheckedCall extends ApiCall {

  public FeatureCheckedCall(int requestCode) {
    super(requestCode);
  }

  public abstract boolean appliesTo(ClientCallbacks callbacks);

  public abstract ApiFeature[] getRequiredFeatures(ClientCallbacks callbacks);
}
