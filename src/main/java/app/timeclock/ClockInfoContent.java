/*
 * Compose content with one white ButtonWithStringRes whose click runs a DialogDismissAction for
 * the dialog. The action is allocated on every run rather than remembered. The whole body is
 * skipped when changed & 11 is 2 and the composer is skipping.
 */
package app.timeclock;

import androidx.compose.runtime.Composer;

import app.ui.compose4.ButtonKt;

import app.controls.ButtonColor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClockInfoContent implements Function2 {
   public final ClockPunchActionDialog dialog;

   public ClockInfoContent(ClockPunchActionDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      if ((((Number)changed).intValue() & 11) != 2 || !((Composer)composer).getSkipping()) {
         ButtonColor color = ButtonColor.White;
         Function0 action = new DialogDismissAction(this.dialog, 2);
         ButtonKt.ButtonWithStringRes(action, null, 2131951768, 0, null, color, false, null, composer, 196608, 218);
      } else {
         ((Composer)composer).skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
