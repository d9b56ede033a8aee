/*
 * Holds a feature-checked call with a request id and an ApiHandle; the call is stored under the
 * wider ApiCall type.
 */
package app.api.internal;

import api.ApiHandle;

public final class PendingCall {
  public final ApiCall call;
  public final int requestId;
  public final ApiHandle callback;

  public PendingCall(FeatureCheckedCall call, int requestId, ApiHandle callback) {
    this.call = call;
    this.requestId = requestId;
    this.callback = callback;
  }
}
