/*
 * Compose content with a single green ButtonWithStringRes whose click runs a DismissDialogAction
 * for the captured dialog. The action is created afresh on each run. When changed & 11 equals 2
 * and the composer may skip, nothing is drawn and the group is skipped.
 */
package app.timeclock;

import androidx.compose.runtime.Composer;

import app.ui.compose4.ButtonKt;

import app.controls.ButtonColor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScheduleScreenContent implements Function2 {
   public final ShiftDetailsGeofenceDialog dialog;

   public ScheduleScreenContent(ShiftDetailsGeofenceDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      if ((((Number)changed).intValue() & 11) != 2 || !((Composer)composer).getSkipping()) {
         ButtonKt.ButtonWithStringRes(new DismissDialogAction(this.dialog, 1), null, 2131952408, 0, null, ButtonColor.Green, false, null, composer, 196608, 218);
      } else {
         ((Composer)composer).skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
