/*
 * Groups a listener's registration, its matching unregistration and a release Runnable.
 * RegisterTaskCall stores the pair in a client's registrations map by listener id, and
 * UnregisterTaskCall removes it from there.
 */
package app.api.internal;

public final class RegistrationPair {
  public final RegistrationBase registration;
  public final UnregistrationBase unregistration;
  public final Runnable onRelease;

  public RegistrationPair(RegistrationBase registration,
      UnregistrationBase unregistration, Runnable onRelease) {
    this.registration = registration;
    this.unregistration = unregistration;
    this.onRelease = onRelease;
  }
}
