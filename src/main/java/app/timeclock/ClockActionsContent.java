/*
 * Compose content that draws two ConfirmButton buttons in order. The first is white and runs a
 * remembered DialogCancelAction built from onCancel and the dialog. The second is green and runs a
 * remembered LunchDialogSaveAction built from onSave, the dialog and both second-count states.
 * Each action sits in its own replace group and is rebuilt only when its keyed inputs change.
 */
package app.timeclock;

import androidx.compose.runtime.Composer;

import app.ui.compose4.ConfirmButton;

import app.controls.ButtonColor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableIntState;

import app.ui.screens.StringResources;

public final class ClockActionsContent implements Function2 {
   public final Function0 onCancel;
   public final LunchDialog dialog;
   public final Function1 onSave;
   public final MutableIntState shiftSecondsState;
   public final MutableIntState lunchSecondsState;

   public ClockActionsContent(Function0 onCancel, LunchDialog dialog, Function1 onSave, MutableIntState shiftSecondsState, MutableIntState lunchSecondsState) {
      this.onCancel = onCancel;
      this.dialog = dialog;
      this.onSave = onSave;
      this.shiftSecondsState = shiftSecondsState;
      this.lunchSecondsState = lunchSecondsState;
   }

   @Override
   public Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      // Skips only when changed & 11 equals 2 and the composer allows skipping. For example,
      // changed 2 gives 2 and may skip, while changed 3 gives 3 and always draws.
      if ((((Number)changed).intValue() & 11) != 2 || !((Composer)composer).getSkipping()) {
         String text = StringResources.stringResource(composer, 2131951768);
         ButtonColor color = ButtonColor.White;
         Composer impl = (Composer)composer;
         impl.startReplaceGroup(1245017653);
         Function0 cancel = this.onCancel;
         boolean cancelChanged = impl.changed(cancel);
         LunchDialog lunchDialog = this.dialog;
         // Plain | runs both changed() calls every time, so the composer records both inputs even
         // when the first already reports a change.
         boolean invalid = cancelChanged | impl.changed(lunchDialog);
         Object remembered = impl.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         // Recreate the remembered action when its inputs changed or nothing is stored yet
         if (invalid || remembered == empty) {
            remembered = new DialogCancelAction(cancel, lunchDialog, 2);
            impl.updateRememberedValue(remembered);
         }

         impl.endReplaceGroup();
         // Mask 218 sets bits 64 and 128, so ConfirmButton uses its own defaults for the seventh
         // and eighth arguments instead of the false and null passed here.
         ConfirmButton.show((Function0)remembered, null, text, 0, null, color, false, null, impl, 196608, 218);
         text = StringResources.stringResource(impl, 2131951694);
         color = ButtonColor.Green;
         impl.startReplaceGroup(1245022350);
         Function1 save = this.onSave;
         // The save action is keyed only on onSave and the dialog. The two MutableIntState fields
         // are handed to it but not compared, so replacing one of them alone keeps the old action.
         invalid = impl.changed(save) | impl.changed(lunchDialog);
         remembered = impl.rememberedValue();
         if (invalid || remembered == empty) {
            remembered = new LunchDialogSaveAction(save, lunchDialog, this.shiftSecondsState, this.lunchSecondsState, 0);
            impl.updateRememberedValue(remembered);
         }

         impl.endReplaceGroup();
         ConfirmButton.show((Function0)remembered, null, text, 0, null, color, false, null, impl, 196608, 218);
      } else {
         ((Composer)composer).skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
