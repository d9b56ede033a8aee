/*
 * Replays a GeofenceDialogs.LabelRow call each time it is invoked. It passes the captured label,
 * resource id, count, time range, decoration and click handler, together with the supplied
 * composer.
 */
package app.timeclock;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.style.TextDecoration;

public final class ClockStatusContent implements Function2 {
   public final String label;
   public final int labelRes;
   public final Integer count;
   public final long startMillis;
   public final long endMillis;
   public final TextDecoration style;
   public final Function0 onClick;
   /**
    * Flags stored when the call was captured; they, not the invoke argument, drive LabelRow's
    * change tracking.
    */
   public final int changedFlags;
   public final int defaultFlags;

   public ClockStatusContent(String label, int labelRes, Integer count, long startMillis, long endMillis, TextDecoration style, Function0 onClick, int changedFlags, int defaultFlags) {
      super();
      this.label = label;
      this.labelRes = labelRes;
      this.count = count;
      this.startMillis = startMillis;
      this.endMillis = endMillis;
      this.style = style;
      this.onClick = onClick;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      ((Number)changed).intValue();
      // The incoming changed value is unboxed but ignored. ORing 1 always sets the low bit, so 4
      // becomes 5 and 5 stays 5, which Compose reads as a forced recomposition.
      int flags = this.changedFlags | 1;
      GeofenceDialogs.LabelRow(this.label, this.labelRes, this.count, this.startMillis, this.endMillis, this.style, this.onClick, composer, flags, this.defaultFlags);
      return Unit.INSTANCE;
   }
}
