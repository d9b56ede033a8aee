/*
 * Waits for a connectivity-change broadcast after register() adds it on the owner's c context.
 * When syncTarget's d() returns true, it schedules syncTarget on I.f with no delay, unregisters,
 * and clears syncTarget. If d() returns false, it stays registered for the next change.
 */
package app.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import java.util.concurrent.TimeUnit;

import app.messaging.E_2;

public final class ConnectivityReceiver extends BroadcastReceiver {
    public final E_2 owner;
    public E_2 syncTarget;

    public ConnectivityReceiver(E_2 eventSource, E_2 eventTarget) {
        this.owner = eventSource;
        this.syncTarget = eventTarget;
    }

    public final void register() {
        if (E_2._access$100()) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }
        this.owner.c.registerReceiver(this, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Override
    public final synchronized void onReceive(Context context, Intent intent) {
        E_2 stream;
        stream = this.syncTarget;
        if (stream == null) {
            return;
        }
        if (stream.d()) {
            if (E_2._access$100()) {
                Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
            }
            // Clearing syncTarget makes this a one-shot trigger: later broadcasts find null and
            // return, and synchronized keeps two deliveries from both scheduling.
            this.syncTarget.I.f.schedule(this.syncTarget, 0L, TimeUnit.SECONDS);
            context.unregisterReceiver(this);
            this.syncTarget = null;
        }
    }
}
