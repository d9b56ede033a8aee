/*
 * Wraps Context.bindService and unbindService behind a process-wide singleton that remembers each
 * ServiceConnection it binds, so unbinding can find the stored connection. Binding first refuses
 * components whose package flags mark the stopped state. For connections that are not f0_2, it
 * then records the connection in bindings before calling the platform, and removes the record if
 * the bind throws or returns false. Unbinding looks the connection up in the same map and drops
 * the entry afterwards. f0_2 connections bypass the map in both directions.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import g6.S_2;
import g6.f0_2;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import o6.b_2;

public final class ConnectionTracker {
    public static final Object lock = new Object();
    /**
     * Volatile, so a thread taking the unlocked null check sees a fully built instance once
     * another thread has published it.
     */
    public static volatile ConnectionTracker instance;
    /**
     * Each key maps to itself, because binding stores a connection as both key and value; f0_2
     * connections are never added.
     */
    public final ConcurrentHashMap bindings = new ConcurrentHashMap();

    /**
     * Double-checked locking: only the first callers take the lock, and the second null check
     * inside it keeps two racing threads from each creating an instance.
     */
    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker connectionTracker = instance;
        S_2.j(connectionTracker);
        return connectionTracker;
    }

    public final boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int i) {
        // The context's class name is used only in the duplicate-binding warning, and the null
        // executor forces the three-argument bindService.
        return bindServiceInternal(context, context.getClass().getName(), intent, serviceConnection, i, null);
    }

    public final void unbindService(Context context, ServiceConnection serviceConnection) {
        ServiceConnection serviceConnection2;
        // Untracked or f0_2 connections are unbound as given, and the three listed exceptions,
        // such as unbinding something never bound, are swallowed.
        if ((serviceConnection instanceof f0_2) || !this.bindings.containsKey(serviceConnection)) {
            try {
                context.unbindService(serviceConnection);
                return;
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                return;
            }
        }
        try {
            serviceConnection2 = (ServiceConnection) this.bindings.get(serviceConnection);
            try {
                context.unbindService(serviceConnection2);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e2) {
            }
        } finally {
            // Runs in finally, so the entry is dropped even if unbinding throws something not
            // caught above.
            this.bindings.remove(serviceConnection);
        }
    }

    public final boolean bindServiceInternal(Context context, String str, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        Executor executor2;
        boolean bindService;
        ComponentName component = intent.getComponent();
        if (component != null) {
            "com.google.android.gms".equals(component.getPackageName());
            // An unknown package raises NameNotFoundException, which is ignored, so the bind is
            // still attempted.
            try {
                // 0x200000 marks a package that is in the stopped state
                if ((b_2.a(context).n(0, component.getPackageName()).flags & 0x200000) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        if (!(serviceConnection instanceof f0_2)) {
            ConcurrentHashMap concurrentHashMap = this.bindings;
            // putIfAbsent compares by equals, so the warning fires only when a different but equal
            // connection object is already tracked; binding the same object twice logs nothing.
            ServiceConnection serviceConnection2 = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
            if (serviceConnection2 != null && serviceConnection != serviceConnection2) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, str, intent.getAction()));
            }
            if (executor != null) {
                executor2 = executor;
            } else {
                executor2 = null;
            }
            try {
                // The executor overload exists only from API 29, so older devices and a null
                // executor use the plain overload.
                if (Build.VERSION.SDK_INT < 29 || executor2 == null) {
                    bindService = context.bindService(intent, serviceConnection, i);
                } else {
                    bindService = context.bindService(intent, i, executor2, serviceConnection);
                }
            } catch (Throwable e) {
                // The two-argument remove drops the entry only while it still maps to this
                // connection, then the exception propagates.
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                throw e;
            }
            if (!bindService) {
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                return false;
            }
        } else {
            if (executor != null) {
                executor2 = executor;
            } else {
                executor2 = null;
            }
            // f0_2 connections are never tracked, so the platform result is returned as is.
            return Build.VERSION.SDK_INT >= 29 && executor2 != null ? context.bindService(intent, i, executor2, serviceConnection) : context.bindService(intent, serviceConnection, i);
        }
        return true;
    }
}
