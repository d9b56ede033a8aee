/*
 * Composable content that shows one of two buttons, depending on whether onRetry is null. If it is
 * set, a green Retry button runs an action that wraps the view model and the retry callback.
 * Otherwise a white Cancel button is wired to DismissDialogAction.
 */
package app.schedule.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import app.controls.ButtonColor;
import app.ui.compose4.ButtonKt;

import com.alritor.crewtracksandroid.R;

public final class BannerLambda implements Function2 {
   public final Function0 $onRetry;
   public final UnfinishedScheduleListDialog $viewModel;

   public BannerLambda(Function0 onRetry, UnfinishedScheduleListDialog viewModel) {
      this.$onRetry = onRetry;
      this.$viewModel = viewModel;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // The body runs unless the changed flags report nothing new and the composer is currently
      // skipping; in that case the whole group is skipped.
      if ((((Number)changedArg).intValue() & 11) != 2 || !((Composer)composer).getSkipping()) {
         Function0 onRetry = this.$onRetry;
         UnfinishedScheduleListDialog viewModel = this.$viewModel;
         Composer composerImpl = (Composer)composer;
         if (onRetry != null) {
            // Each branch sits in its own replace group with a distinct key, so switching onRetry
            // between null and non-null swaps the button's slots instead of reusing them.
            composerImpl.startReplaceGroup(1008413577);
            ButtonColor greenColor = ButtonColor.Green;
            ButtonKt.ButtonWithStringRes(new DismissThenRunAction(viewModel, onRetry, 1), null, R.string.Retry, 0, null, greenColor, false, null, composerImpl, 196608, 218);
            composerImpl.endReplaceGroup();
         } else {
            composerImpl.startReplaceGroup(1008573351);
            ButtonColor whiteColor = ButtonColor.White;
            ButtonKt.ButtonWithStringRes(new DismissDialogAction(viewModel, 3), null, R.string.Cancel, 0, null, whiteColor, false, null, composerImpl, 196608, 218);
            composerImpl.endReplaceGroup();
         }
      } else {
         ((Composer)composer).skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
