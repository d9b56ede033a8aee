/*
 * Immutable copy of a MutableSettings, taken at construction; later reassignments of the source's
 * fields do not reach it.
 */
package app.ui.compose4;

public final class SettingsSnapshot {
  public final Long timestampMs;
  public final ClientInfoDetails clientInfo;
  public final Boolean wifiOnly;
  public final Boolean cellularAllowed;
  public final Boolean debugEnabled;

  public SettingsSnapshot(MutableSettings mutableSettings, ConfigMarker configMarker) {
    this.timestampMs = MutableSettings.getTimestampMs(mutableSettings);
    // The ClientInfoDetails reference itself is shared, not copied.
    this.clientInfo = MutableSettings.getClientInfo(mutableSettings);
    this.wifiOnly = MutableSettings.getWifiOnly(mutableSettings);
    this.cellularAllowed = MutableSettings.getCellularAllowed(mutableSettings);
    this.debugEnabled = MutableSettings.getDebugEnabled(mutableSettings);
  }
}
