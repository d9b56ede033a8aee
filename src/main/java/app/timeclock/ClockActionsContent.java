package app.timeclock;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.ui.compose4.ConfirmButton;

import app.controls.ButtonColor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import o0.o_2;
import o0.r0_2;
import o0.z0_2;

import app.ui.screens.StringResources;

/**
 * Dialog buttons for cancel and save; each action is remembered across recompositions.
 */
public final class ClockActionsContent implements Function2 {
   public final Function0 onCancel;
   public final LunchDialog dialog;
   public final Function1 onSave;
   public final z0_2 shiftSecondsState;
   public final z0_2 lunchSecondsState;

   public ClockActionsContent(Function0 onCancel, LunchDialog dialog, Function1 onSave, z0_2 shiftSecondsState, z0_2 lunchSecondsState) {
      this.onCancel = onCancel;
      this.dialog = dialog;
      this.onSave = onSave;
      this.shiftSecondsState = shiftSecondsState;
      this.lunchSecondsState = lunchSecondsState;
   }

   @Override
   public Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      if ((((Number)changed).intValue() & 11) != 2 || !((ComposerImpl)composer).getSkipping()) {
         String text = StringResources.stringResource(composer, 2131951768);
         ButtonColor color = ButtonColor.White;
         ComposerImpl impl = (ComposerImpl)composer;
         // Start and end of each remembered group must pair, or the composer's slot table goes out
         // of step.
         impl.W(1245017653);
         Function0 cancel = this.onCancel;
         boolean cancelChanged = impl.g(cancel);
         LunchDialog lunchDialog = this.dialog;
         // Uses a non-short-circuit OR so both inputs are always checked and recorded.
         boolean invalid = cancelChanged | impl.g(lunchDialog);
         Object remembered = impl.K();
         // Sentinel meaning no value has been remembered in this slot yet.
         r0_2 empty = o_2.a;
         // Recreate the remembered action when its inputs changed or nothing is stored yet
         if (invalid || remembered == empty) {
            remembered = new DialogCancelAction(cancel, lunchDialog, 2);
            impl.i0(remembered);
         }

         impl.t(false);
         ConfirmButton.show((Function0)remembered, null, text, 0, null, color, false, null, impl, 196608, 218);
         text = StringResources.stringResource(impl, 2131951694);
         color = ButtonColor.Green;
         impl.W(1245022350);
         Function1 save = this.onSave;
         // The second and fourth state holders are not compared, so changes to them alone keep the
         // old action.
         invalid = impl.g(save) | impl.g(lunchDialog);
         remembered = impl.K();
         if (invalid || remembered == empty) {
            remembered = new LunchDialogSaveAction(save, lunchDialog, this.shiftSecondsState, this.lunchSecondsState, 0);
            impl.i0(remembered);
         }

         impl.t(false);
         ConfirmButton.show((Function0)remembered, null, text, 0, null, color, false, null, impl, 196608, 218);
      } else {
         ((ComposerImpl)composer).skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
