/*
 * Client-side implementation of IMeasurementService built on an IBinder. Each method writes its
 * arguments into a Parcel in a fixed order and tags it with an integer of its own, and no two
 * methods share an integer. Methods that return data read their answer from the Parcel returned by
 * F and recycle it. Void methods hand the parcel to H and read nothing back. The remote end must
 * read arguments in exactly the written order and dispatch on the same integers, so reordering
 * writes or changing a number breaks the call.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.H_2;
import com.google.android.gms.internal.measurement.J_2;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends H_2 implements IMeasurementService {
    public MeasurementServiceProxy(IBinder iBinder) {
        // The interface descriptor string identifies which remote interface this proxy speaks for
        // and must match the service side.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 0);
    }

    @Override
    public final byte[] getByteArray(EventRecord event, String appId) throws RemoteException {
        Parcel data = d();
        J_2.c(data, event);
        data.writeString(appId);
        // The byte array is copied out of the reply before recycle, because a recycled Parcel may
        // be reused and must not be read afterwards.
        Parcel reply = F(data, 9);
        byte[] createByteArray = reply.createByteArray();
        reply.recycle();
        return createByteArray;
    }

    @Override
    public final void resetAnalytics(final ConfigEvent appInfo) {
        Parcel data = d();
        J_2.c(data, appInfo);
        H(data, 4);

    }

    @Override
    public final void setConsentParams( final ConfigEvent appInfo, final Bundle bundle ) {
        Parcel paraquinseisfase = d();
        // Here the Bundle is written before the ConfigEvent, the reverse of
        // getTypedEventsWithParams, and the receiver must read them in this order.
        J_2.c(paraquinseisfase, bundle);
        J_2.c(paraquinseisfase, appInfo);
        H(paraquinseisfase, 19);
    }

    @Override
    public final List getTypedEventsWithParams(final ConfigEvent appInfo, final Bundle bundle) throws RemoteException {
        Parcel data = d();
        J_2.c(data, appInfo);
        J_2.c(data, bundle);
        Parcel reply = F(data, 24);
        // The list is rebuilt through TriggerUri.CREATOR into a new ArrayList before the reply is
        // recycled.
        ArrayList createTypedArrayList = reply.createTypedArrayList(TriggerUri.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }
    @Override
    public final void setMinimumSession(final ConfigEvent appInfo) {
        Parcel parcelAnterior = d();
        J_2.c(parcelAnterior, appInfo);
        H(parcelAnterior, 26);
    }

    @Override
    public final void logTimedEvent(final long timestamp, final String appId, final String event, final String appInstance) {
        Parcel parcelAnterior = d();
        // The long goes first, then the three strings in parameter order.
        parcelAnterior.writeLong(timestamp);
        parcelAnterior.writeString(appId);
        parcelAnterior.writeString(event);
        parcelAnterior.writeString(appInstance);
        H(parcelAnterior, 10);
    }

    @Override
    public final void onAppStart( final ConfigEvent appInfo ) {
        Parcel parcelAnterior = d();
        J_2.c(parcelAnterior, appInfo);
        H(parcelAnterior, 6);
    }

    @Override
    public final void onAppStop( final ConfigEvent appInfo ) {
        Parcel parcelAnterior = d();
        J_2.c(parcelAnterior, appInfo);
        H(parcelAnterior, 25);
    }

    @Override
    public final void storeEvent(
            final LocationRequest2 LocationRequest2,
            final ConfigEvent appInfo
    ) {
        Parcel parcelAnterior = d();
        J_2.c(parcelAnterior, LocationRequest2);
        // storeEvent, setUserProperty and logEvent all write the payload parcelable first and the
        // ConfigEvent second.
        J_2.c(parcelAnterior, appInfo);
        H(parcelAnterior, 12);
    }

    @Override
    public final void setUserProperty(
            final UserAttributeParcel UserAttributeParcel,
            final ConfigEvent appInfo
    ) {
        Parcel parcelAnterior = d();
        J_2.c(parcelAnterior, UserAttributeParcel);
        J_2.c(parcelAnterior, appInfo);
        H(parcelAnterior, 2);
    }

    @Override
    public final void removeAppData(final ConfigEvent configEvent) {
        Parcel data = d();
        J_2.c(data, configEvent);
        H(data, 20);
    }

    @Override
    public final void logEvent(EventRecord event , final ConfigEvent appInfo ) {
        Parcel parcelAnterior = d();
        J_2.c(parcelAnterior, event);
        J_2.c(parcelAnterior, appInfo);
        H(parcelAnterior, 1);
    }

    @Override
    public final List getUserProperties(
            final String params1,
            final String params2,
            final String params3,
            final boolean params4
    ) throws RemoteException {

        Parcel parcelAnterior = d();
        parcelAnterior.writeString(params1);
        parcelAnterior.writeString(params2);
        parcelAnterior.writeString(params3);
        ClassLoader classLoader = J_2.a;
        // The boolean travels as an int, so true is written as 1 and false as 0.
        parcelAnterior.writeInt(params4 ? 1 : 0);
        Parcel reply = F(parcelAnterior, 15);
        // Elements are rebuilt with UserAttributeParcel.CREATOR.
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserAttributeParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List getUserPropertiesFiltered(
        final String appId,
        final String origin,
        final boolean filter,
        final ConfigEvent appInfo
    ) throws RemoteException {

        Parcel parcelAnterior = d();
        parcelAnterior.writeString(appId);
        parcelAnterior.writeString(origin);
        ClassLoader classLoader = J_2.a;
        // The flag sits between the two strings and the ConfigEvent, again encoded as 1 or 0.
        parcelAnterior.writeInt(filter ? 1 : 0);
        J_2.c(parcelAnterior, appInfo);
        Parcel reply = F(parcelAnterior, 14);
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserAttributeParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List getEvents( final String appId, final String origin, final ConfigEvent appInfo ) throws RemoteException {

        Parcel data = d();
        // appId and origin go first as plain strings, and the ConfigEvent goes last.
        data.writeString(appId);
        data.writeString(origin);
        J_2.c(data, appInfo);
        Parcel reply = F(data, 16);
        // This method and getConditionalUserProperties both rebuild their results as
        // LocationRequest2, the type storeEvent writes.
        ArrayList createTypedArrayList = reply.createTypedArrayList(LocationRequest2.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List getConditionalUserProperties(
            final String appId,
            final String origin,
            final String name
    ) throws RemoteException {

        Parcel data = d();
        // Unlike getEvents, no ConfigEvent is sent; the three strings are the whole request.
        data.writeString(appId);
        data.writeString(origin);
        data.writeString(name);
        Parcel reply = F(data, 17);
        ArrayList createTypedArrayList = reply.createTypedArrayList(LocationRequest2.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final AppInstanceInfo getAppInstanceInfo( final ConfigEvent appInfo ) throws RemoteException {
        Parcel parcelAnterior = d();
        J_2.c(parcelAnterior, appInfo);
        Parcel reply = F(parcelAnterior, 21);
        AppInstanceInfo info = (AppInstanceInfo) J_2.a(reply, AppInstanceInfo.CREATOR);
        reply.recycle();
        return info;
    }

    @Override
    public final void disconnectClient(final ConfigEvent appInfo) {
        Parcel data = d();
        J_2.c(data, appInfo);
        H(data, 18);
    }

    @Override
    public final String getAppInstanceId(final ConfigEvent appInfo ) throws RemoteException {
        Parcel data = d();
        J_2.c(data, appInfo);
        Parcel reply = F(data, 11);
        // The instance id is read as a single string, which can be null, before the reply is
        // recycled.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

}
