/*
 * Zero-argument callback that reads the current PickerState from a Compose MutableState at the
 * moment it is invoked. When that state is locked, it shows the standard dialog built from the
 * button labels and context. Otherwise it passes the state value to onConfirm, so onConfirm never
 * runs while the state is locked. It always returns Unit.
 */
package app.picker;

import android.content.Context;

import app.dialog.AlertDialogBuilder;
import app.theme.ButtonLabels;
import app.dialog.DialogFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class ShowDialogAction implements Function0 {
   public final Context context;
   public final ButtonLabels dialogFactory;
   public final Function1 onConfirm;
   public final MutableState state;

   public ShowDialogAction(MutableState state, ButtonLabels dialogFactory, Context context, Function1 onConfirm) {
      super();
      this.state = state;
      this.dialogFactory = dialogFactory;
      this.context = context;
      this.onConfirm = onConfirm;
   }

   @Override
   public Object invoke() {
      MutableState current = this.state;
      if (((PickerState)current.getValue()).locked) {
         AlertDialogBuilder.Companion.getClass();
         DialogFactory.getStandardDialog(this.dialogFactory, this.context).show();
      } else {
         this.onConfirm.invoke(current.getValue());
      }

      return Unit.INSTANCE;
   }
}
