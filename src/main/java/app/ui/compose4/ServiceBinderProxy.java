package app.ui.compose4;

import android.os.IBinder;

/**
 * Passes a binder, a string and an int unchanged to its superclass constructor, adding no members.
 */
public final class ServiceBinderProxy extends com.google.android.gms.internal.measurement.H_2 {
    public ServiceBinderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
