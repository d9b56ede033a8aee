/*
 * Mutable holder for five optional settings values, which SettingsSnapshot reads through the
 * static getters to build an immutable copy.
 */
package app.ui.compose4;

public final class MutableSettings {
  /**
   * Boxed types let each field stay null until it is assigned, and the getters return it with no
   * default.
   */
  public Long timestampMs;
  public ClientInfoDetails clientInfo;
  public Boolean wifiOnly;
  public Boolean cellularAllowed;
  public Boolean debugEnabled;

  public static ClientInfoDetails getClientInfo(MutableSettings settings) {
    return settings.clientInfo;
  }

  public static Boolean getCellularAllowed(MutableSettings settings) {
    return settings.cellularAllowed;
  }

  public static Boolean getDebugEnabled(MutableSettings settings) {
    return settings.debugEnabled;
  }

  public static Boolean getWifiOnly(MutableSettings settings) {
    return settings.wifiOnly;
  }

  public static Long getTimestampMs(MutableSettings settings) {
    return settings.timestampMs;
  }
}
