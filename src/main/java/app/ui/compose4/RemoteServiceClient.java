/*
 * Passes a binder, a string and an int unchanged to its superclass constructor, and adds only the
 * RemoteService type.
 */
package app.ui.compose4;

import android.os.IBinder;

public final class RemoteServiceClient extends com.google.android.gms.internal.measurement.H_2 implements RemoteService {
    public RemoteServiceClient(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
