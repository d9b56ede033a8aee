/*
 * Tracks whether the app's UI has gone to the background and tells registered
 * BackgroundStateChangeListeners when that flips. A trim-memory callback at level 20 moves the
 * state to background, and creating or resuming an activity moves it back. Using compareAndSet on
 * inBackground makes each transition notify only once. The single INSTANCE is registered with an
 * Application at most once, and its monitor guards both registration and listener iteration.
 */
package app.api.internal;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.gms.common.api.internal.BackgroundDetector.BackgroundStateChangeListener;

public final class ForegroundObserver
    implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
  public static final ForegroundObserver INSTANCE = new ForegroundObserver();
  public final AtomicBoolean inBackground = new AtomicBoolean();
  public final AtomicBoolean hasActivity = new AtomicBoolean();
  /**
   * Raw list of BackgroundStateChangeListener objects, read under the INSTANCE lock in
   * notifyListeners.
   */
  public final ArrayList listeners = new ArrayList();
  public boolean registered = false;

  public final void notifyListeners(boolean inBackground) {
    // Listeners run on the calling thread while the lock is held, so a slow listener delays
    // registration and every other notification.
    synchronized (INSTANCE) {
      Iterator<BackgroundStateChangeListener> it =
          this.listeners.iterator();
      while (it.hasNext()) {
        BackgroundStateChangeListener listener = it.next();
        listener.onBackgroundStateChanged(inBackground);
      }
    }
  }

  @Override
  public final void onActivityCreated(
      Activity activity, Bundle savedInstanceState) {
    // Only the thread that flips true to false sends a notification: two activities created in a
    // row while backgrounded notify once, and a creation in the foreground notifies nothing.
    boolean wasInBackground =
        this.inBackground.compareAndSet(true, false);
    this.hasActivity.set(true);
    if (wasInBackground) {
      notifyListeners(false);
    }
  }

  @Override
  public final void onActivityDestroyed(Activity activity) {}

  @Override
  public final void onActivityPaused(Activity activity) {}

  @Override
  public final void onActivityResumed(Activity activity) {
    boolean wasInBackground =
        this.inBackground.compareAndSet(true, false);
    this.hasActivity.set(true);
    if (wasInBackground) {
      notifyListeners(false);
    }
  }

  @Override
  public final void onActivitySaveInstanceState(
      Activity activity, Bundle outState) {}

  @Override
  public final void onActivityStarted(Activity activity) {}

  @Override
  public final void onActivityStopped(Activity activity) {}

  @Override
  public final void onConfigurationChanged(
      Configuration newConfig) {}

  @Override
  public final void onLowMemory() {}

  @Override
  public final void onTrimMemory(int level) {
    // Level 20 is ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN, and other levels are ignored.
    // Repeated calls at level 20 notify only on the first, until an activity is created or
    // resumed.
    if (level == 20 && this.inBackground.compareAndSet(false, true)) {
      this.hasActivity.set(true);
      notifyListeners(true);
    }
  }

  public static void register(Application application) {
    ForegroundObserver observer = INSTANCE;
    synchronized (observer) {
      // The registered flag turns repeated calls into no-ops, so the observer is never added to
      // the application twice.
      if (!observer.registered) {
        application.registerActivityLifecycleCallbacks(observer);
        application.registerComponentCallbacks(observer);
        observer.registered = true;
      }
    }
  }
}
