/*
 * Draws two buttons from the captured ClockPunchDialogData, choosing each by which times are null.
 * The first depends on lunchStartTime and the second on clockInTime. Each branch sits in its own
 * replace group, so switching branches swaps the group instead of reusing its slots. Every click
 * runs a DialogButtonAction on the dialog and delegate, tagged 4 to 7 by branch.
 */
package app.timeclock;

import androidx.compose.runtime.Composer;

import app.ui.compose4.ButtonKt;

import app.controls.ButtonColor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.theme.ButtonLabels;

import app.ui.screens.StringResources;

public final class ScheduleStatusContent implements Function2 {
   public final ClockPunchDialogData data;
   public final ClockPunchActionDialog dialog;
   public final ClockPunchDelegate delegate;

   public ScheduleStatusContent(ClockPunchDialogData data, ClockPunchActionDialog dialog, ClockPunchDelegate delegate) {
      this.data = data;
      this.dialog = dialog;
      this.delegate = delegate;
   }

   @Override
   public Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      if ((((Number)changed).intValue() & 11) != 2 || !((Composer)composer).getSkipping()) {
         ClockPunchDialogData punchData = this.data;
         Integer lunchStart = punchData.lunchStartTime;
         Integer clockIn = punchData.clockInTime;
         ClockPunchDelegate punchDelegate = this.delegate;
         ClockPunchActionDialog punchDialog = this.dialog;
         ButtonColor color;
         Function0 action;
         ButtonLabels buttonLabels;
         boolean enabled;
         Composer impl;
         // With no lunch start yet, this white button is enabled only while clocked in and not
         // clocked out. For example, clockIn set with clockOut null gives true, and with clockOut
         // set gives false.
         if (lunchStart == null) {
            impl = (Composer)composer;
            impl.startReplaceGroup(-390784546);
            color = ButtonColor.White;
            boolean clockedIn = false;
            if (clockIn != null && punchData.clockOutTime == null) {
               clockedIn = true;
            }

            buttonLabels = new ButtonLabels(StringResources.stringResource(impl, 2131951789), StringResources.stringResource(impl, 2131951790));
            enabled = clockedIn;
            action = new DialogButtonAction(punchDialog, punchDelegate, 4);
            // Mask 26 leaves bits 64 and 128 clear, so enabled and buttonLabels are actually used.
            // The mask 218 calls set those bits and fall back to the callee's defaults, ignoring
            // the false and null they pass.
            ButtonKt.ButtonWithStringRes(action, null, 2131953071, 0, null, color, enabled, buttonLabels, impl, 196608, 26);
            impl.endReplaceGroup();
         } else {
            impl = (Composer)composer;
            impl.startReplaceGroup(-390406811);
            color = ButtonColor.White;
            action = new DialogButtonAction(punchDialog, punchDelegate, 5);
            ButtonKt.ButtonWithStringRes(action, null, 2131951954, 0, null, color, false, null, impl, 196608, 218);
            impl.endReplaceGroup();
         }

         // With no clock-in yet, this draws the green button tagged 6 with default enablement.
         // Otherwise it draws the red button tagged 7, enabled only while lunchStartTime is null,
         // so being clocked in and on lunch disables it.
         if (clockIn == null) {
            impl = (Composer)composer;
            impl.startReplaceGroup(-390222206);
            color = ButtonColor.Green;
            action = new DialogButtonAction(punchDialog, punchDelegate, 6);
            ButtonKt.ButtonWithStringRes(action, null, 2131951801, 0, null, color, false, null, impl, 196608, 218);
            impl.endReplaceGroup();
         } else {
            impl = (Composer)composer;
            impl.startReplaceGroup(-390056635);
            color = ButtonColor.Red;
            enabled = punchData.lunchStartTime == null;
            buttonLabels = new ButtonLabels(StringResources.stringResource(impl, 2131951955), StringResources.stringResource(impl, 2131951956));
            action = new DialogButtonAction(punchDialog, punchDelegate, 7);
            ButtonKt.ButtonWithStringRes(action, null, 2131951806, 0, null, color, enabled, buttonLabels, impl, 196608, 26);
            impl.endReplaceGroup();
         }
      } else {
         ((Composer)composer).skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
