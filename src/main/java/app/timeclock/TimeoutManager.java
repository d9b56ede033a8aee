/*
 * Keeps a list of no-argument callbacks and a replaceable CountDownTimer. When a started
 * TimeoutTimer finishes, each callback runs in list order.
 */
package app.timeclock;

import android.os.CountDownTimer;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class TimeoutManager {
   public final ArrayList callbacks = new ArrayList();
   public CountDownTimer timer;

   /**
    * A callback that changes callbacks during this loop makes the iterator throw
    * ConcurrentModificationException.
    */
   public static final void _access$callTimeoutCallbacks(TimeoutManager manager) {
      for (Object callback : manager.callbacks) {
         ((Function0)callback).invoke();
      }
   }

   // Restarts the one-minute countdown, cancelling any running one first
   public final void startTimeout() {
      CountDownTimer current = this.timer;
      if (current != null) {
         current.cancel();
      }

      this.timer = new TimeoutTimer(this);
      current = this.timer;
      current.start();
   }
}
