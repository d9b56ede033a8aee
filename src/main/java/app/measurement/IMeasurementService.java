/*
 * Remote interface for the measurement service; most calls carry a ConfigEvent that identifies the
 * calling app. Every method that declares RemoteException returns a value, and every void method
 * declares none. The raw List results are typed by the proxy: UserAttributeParcel for both
 * user-property queries, LocationRequest2 for getEvents and getConditionalUserProperties, and
 * TriggerUri for getTypedEventsWithParams.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IMeasurementService extends IInterface {
    byte[] getByteArray(EventRecord event, String appId) throws RemoteException;

    List getConditionalUserProperties(String appId, String origin, String name) throws RemoteException;

    void resetAnalytics(ConfigEvent appInfo);

    void storeEvent(LocationRequest2 event, ConfigEvent appInfo);

    void disconnectClient(ConfigEvent appInfo);

    void onAppStop(ConfigEvent appInfo);

    List getEvents(String appId, String origin, ConfigEvent appInfo) throws RemoteException;

    String getAppInstanceId(ConfigEvent appInfo) throws RemoteException;

    void logEvent(EventRecord event,ConfigEvent appInfo);

    List getUserProperties(String appId, String origin, String name, boolean filter) throws RemoteException;

    void removeAppData(ConfigEvent appInfo);

    void setMinimumSession(ConfigEvent appInfo);

    void logTimedEvent(long timestamp, String appId, String event, String appInstance);

    List getTypedEventsWithParams(ConfigEvent appInfo, Bundle bundle) throws RemoteException;

    void onAppStart(ConfigEvent appInfo);

    void setUserProperty(UserAttributeParcel userAttribute, ConfigEvent appInfo);

    void setConsentParams(ConfigEvent appInfo, Bundle bundle);

    AppInstanceInfo getAppInstanceInfo(ConfigEvent appInfo) throws RemoteException;

    List getUserPropertiesFiltered(String appId, String origin, boolean filter, ConfigEvent appInfo) throws RemoteException;
}
