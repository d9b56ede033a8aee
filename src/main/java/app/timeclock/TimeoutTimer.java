/*
 * Counts down 60000 ms in 1000 ms ticks and does nothing per tick. When it finishes, it runs every
 * callback of its owning TimeoutManager.
 */
package app.timeclock;

import android.os.CountDownTimer;

public final class TimeoutTimer extends CountDownTimer {
   public final TimeoutManager owner;

   public TimeoutTimer(TimeoutManager owner) {
      super(60000L, 1000L);
      this.owner = owner;
   }

   @Override
   public final void onFinish() {
      TimeoutManager._access$callTimeoutCallbacks(this.owner);
   }

   @Override
   public final void onTick(long millisUntilFinished) {
   }
}
