/*
 * Interface through which callers reach a measurement backend: logging events by a public and an
 * internal path, setting the user id and default event parameters, reading user and conditional
 * properties, and querying app identity, time and the current screen.
 */
package app.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AnalyticsProxy {
    long getCurrentTime();

    void clearConditionalUserProperty(String str);

    String getAppId();

    void logEvent(String str, String str2, Bundle bundle);

    void setDefaultEventParameters(Bundle bundle);

    void setUserId(String str);

    Map getUserProperties(String str, String str2, boolean z);

    String getAppName();

    void logEventInternal(String str, String str2, Bundle bundle);

    String getAppInstanceId();

    List getConditionalUserProperties(String str, String str2);

    int getMaxUserProperties(String str);

    String getCurrentScreenName();
}
