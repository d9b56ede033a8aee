/*
 * Registration that also holds the ListenerRegistrar whose register method RegisterTaskCall
 * invokes; all other arguments go to RegistrationBase.
 */
package app.api.internal;

import common.ApiFeature;

public final class ListenerRegistration extends RegistrationBase {
  public final ListenerRegistrar managementUtils;

  public ListenerRegistration(ListenerRegistrar registrar, ListenerState state,
      ApiFeature[] features, boolean autoResolve, int featureCode) {
    super(state, features, autoResolve, featureCode);
    this.managementUtils = registrar;
  }
}
