/*
 * A single-method callback taking a string and a boolean, so a lambda can implement it.
 */
package app.telemetry2;

@FunctionalInterface
public interface FeatureFlagListener {
   void dispatchSessionEvent(String test, boolean value);
}
