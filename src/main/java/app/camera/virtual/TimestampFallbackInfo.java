/*
 * Decorates an optional t_2 delegate. Every state getter forwards to the delegate when one is
 * present and otherwise answers UNKNOWN. c() always returns the tag bundle given at construction.
 * The timestamp getter likewise prefers the delegate and falls back to the stored timestamp only
 * when the delegate is null.
 */
package app.camera.virtual;

import androidx.camera.core.impl.C0_2;
import androidx.camera.core.impl.o_2;
import androidx.camera.core.impl.q_2;
import androidx.camera.core.impl.r_2;
import androidx.camera.core.impl.s_2;
import androidx.camera.core.impl.t_2;

public final class TimestampFallbackInfo implements t_2 {
   public final t_2 delegate;
   /**
    * Read only when the delegate is null; -1 means no timestamp is available, and f() then throws.
    */
   public final long fallbackTimestamp;
   public final C0_2 tagBundle;

   public TimestampFallbackInfo(t_2 delegate, C0_2 tagBundle, long fallbackTimestamp) {
      this.delegate = delegate;
      this.tagBundle = tagBundle;
      this.fallbackTimestamp = fallbackTimestamp;
   }

   @Override
   public final o_2 E() {
      o_2 state;
      if (this.delegate != null) {
         state = this.delegate.E();
      } else {
         state = o_2.UNKNOWN;
      }

      return state;
   }

   @Override
   public final q_2 L() {
      q_2 state;
      if (this.delegate != null) {
         state = this.delegate.L();
      } else {
         state = q_2.UNKNOWN;
      }

      return state;
   }

   @Override
   public final C0_2 c() {
      return this.tagBundle;
   }

   /**
    * Example: with a null delegate and a fallback of 1000, f() returns 1000; with a fallback of -1
    * it throws IllegalStateException.
    */
   @Override
   public final long f() {
      long timestamp;
      if (this.delegate != null) {
         timestamp = this.delegate.f();
      } else {
         timestamp = this.fallbackTimestamp;
         if (timestamp == -1L) {
            throw new IllegalStateException("No timestamp is available.");
         }
      }

      return timestamp;
   }

   @Override
   public final r_2 l() {
      r_2 state;
      if (this.delegate != null) {
         state = this.delegate.l();
      } else {
         state = r_2.UNKNOWN;
      }

      return state;
   }

   @Override
   public final s_2 o() {
      s_2 state;
      if (this.delegate != null) {
         state = this.delegate.o();
      } else {
         state = s_2.UNKNOWN;
      }

      return state;
   }
}
