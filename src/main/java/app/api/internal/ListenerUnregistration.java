/*
 * Unregistration for a ListenerId that holds the registrar whose unregister method
 * UnregisterTaskCall invokes.
 */
package app.api.internal;

public final class ListenerUnregistration extends UnregistrationBase {
  public final ListenerRegistrar managementUtils;

  public ListenerUnregistration(ListenerRegistrar registrar, ListenerId key) {
    super(key);
    this.managementUtils = registrar;
  }
}
