/*
 * Replays ShiftCellRenderer.renderShiftId with the captured shift and timelog ids and the composer
 * it receives. The incoming changed value is unboxed and dropped. The stored changedFlags go
 * through with bit 0 set, so 2 becomes 3 while 3 stays 3.
 */
package app.timeclock;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.screens.ShiftCellRenderer;

public final class ShiftIdContent implements Function2 {
   public final int shiftId;
   public final int timelogId;
   public final int changedFlags;

   public ShiftIdContent(int shiftId, int timelogId, int changedFlags) {
      this.shiftId = shiftId;
      this.timelogId = timelogId;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      ((Number)changed).intValue();
      int flags = this.changedFlags | 1;
      int shift = this.shiftId;
      int timelog = this.timelogId;
      ShiftCellRenderer.renderShiftId(shift, timelog, composer, flags);
      return Unit.INSTANCE;
   }
}
