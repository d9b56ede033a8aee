/*
 * Same two-button layout as ScheduleStatusContent, reading the captured ClockPunchDialogData: the
 * first button depends on lunchStartTime and the second on clockInTime. Here the
 * DialogButtonAction tags run 0 to 3 and the replace group keys are different. Each branch has its
 * own replace group, so a change of branch replaces the group rather than reusing its slots.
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

public final class TimeEntryStatusContent implements Function2 {
   public final ClockPunchDialogData data;
   public final ClockPunchActionDialog dialog;
   public final ClockPunchDelegate delegate;

   public TimeEntryStatusContent(ClockPunchDialogData data, ClockPunchActionDialog dialog, ClockPunchDelegate delegate) {
      this.data = data;
      this.dialog = dialog;
      this.delegate = delegate;
   }

   @Override
   public Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      // The body is skipped only when changed & 11 is 2 and the composer can skip. For example,
      // changed 6 gives 2 and may skip, while changed 7 gives 3 and draws.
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
         // Lunch not started: enabled becomes true only with a clock-in time and no clock-out
         // time, and the two looked-up strings are wrapped in ButtonLabels for the button.
         if (lunchStart == null) {
            impl = (Composer)composer;
            impl.startReplaceGroup(-1677828660);
            color = ButtonColor.White;
            boolean clockedIn = false;
            if (clockIn != null && punchData.clockOutTime == null) {
               clockedIn = true;
            }

            buttonLabels = new ButtonLabels(StringResources.stringResource(impl, 2131951789), StringResources.stringResource(impl, 2131951790));
            enabled = clockedIn;
            action = new DialogButtonAction(punchDialog, punchDelegate, 0);
            ButtonKt.ButtonWithStringRes(action, null, 2131953071, 0, null, color, enabled, buttonLabels, impl, 196608, 26);
            impl.endReplaceGroup();
         } else {
            impl = (Composer)composer;
            impl.startReplaceGroup(-1677440168);
            color = ButtonColor.White;
            action = new DialogButtonAction(punchDialog, punchDelegate, 1);
            // Mask 218 sets the bits for the enabled and labels arguments, so the false and null
            // passed here give way to ButtonWithStringRes defaults, unlike the mask 26 calls.
            ButtonKt.ButtonWithStringRes(action, null, 2131951954, 0, null, color, false, null, impl, 196608, 218);
            impl.endReplaceGroup();
         }

         if (clockIn == null) {
            impl = (Composer)composer;
            impl.startReplaceGroup(-1677248619);
            color = ButtonColor.Green;
            action = new DialogButtonAction(punchDialog, punchDelegate, 2);
            ButtonKt.ButtonWithStringRes(action, null, 2131951801, 0, null, color, false, null, impl, 196608, 218);
            impl.endReplaceGroup();
         } else {
            impl = (Composer)composer;
            impl.startReplaceGroup(-1677076941);
            color = ButtonColor.Red;
            // Red button for a clocked-in entry: it is enabled only while lunchStartTime is null,
            // so once lunch has started it renders with enabled false.
            enabled = punchData.lunchStartTime == null;
            buttonLabels = new ButtonLabels(StringResources.stringResource(impl, 2131951955), StringResources.stringResource(impl, 2131951956));
            action = new DialogButtonAction(punchDialog, punchDelegate, 3);
            ButtonKt.ButtonWithStringRes(action, null, 2131951806, 0, null, color, enabled, buttonLabels, impl, 196608, 26);
            impl.endReplaceGroup();
         }
      } else {
         ((Composer)composer).skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
