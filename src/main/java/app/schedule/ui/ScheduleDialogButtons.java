/*
 * Composable content that draws a green Save button using the stored click callback and enabled
 * flag. When a label resource id is given, it also passes ButtonLabels that pair the Saving_dots
 * string with that resource's string; otherwise the labels are null.
 */
package app.schedule.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import app.controls.ButtonColor;
import app.ui.compose4.ButtonKt;
import app.ui.screens.StringResources;

import app.theme.ButtonLabels;

import com.alritor.crewtracksandroid.R;

public final class ScheduleDialogButtons implements Function2 {
   public final boolean $enabled;
   public final Integer $labelResId;
   public final Function0 $onSaveClicked;

   public ScheduleDialogButtons(Function0 onSaveClicked, boolean enabled, Integer labelResId) {
      this.$onSaveClicked = onSaveClicked;
      this.$enabled = enabled;
      this.$labelResId = labelResId;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      if ((((Number)changedArg).intValue() & 11) != 2 || !((Composer)composer).getSkipping()) {
         Function0 onSaveClicked = this.$onSaveClicked;
         boolean enabled = this.$enabled;
         ButtonColor greenColor = ButtonColor.Green;
         Composer composerImpl = (Composer)composer;
         // The replace group encloses only the conditional string lookups, so the composer sees a
         // consistent group whether or not labelResId is null.
         composerImpl.startReplaceGroup(1505016055);
         Integer labelResId = this.$labelResId;
         ButtonLabels labels;
         // A null id skips both getString calls, so labels stay null, while the R.string.Save
         // argument is passed either way.
         if (labelResId == null) {
            labels = null;
         } else {
            int resId = labelResId.intValue();
            labels = new ButtonLabels(StringResources.getString(composerImpl, R.string.Saving_dots), StringResources.getString(composerImpl, resId));
         }

         composerImpl.endReplaceGroup();
         ButtonKt.ButtonWithStringRes(onSaveClicked, null, R.string.Save, 0, null, greenColor, enabled, labels, composerImpl, 196608, 26);
      } else {
         ((Composer)composer).skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
