/*
 * Composable lambda that picks one of nine composables by pageId and runs it with the stored
 * flags. Ids 0 to 3, and any id outside 0 to 7, call a composable with the flags after their
 * lowest bit is set and they are normalised, and then return Unit. Ids 4 to 7 instead pass the raw
 * flags, the composer and the changed value given to invoke to a NotificationSettingsPageKt
 * function, and return that function's result.
 */
package app.ui.compose2;

import com.alritor.crewtracksandroid.ui.settings.NotificationSettingsPageKt;

import app.notifications.ui.NotificationComponentsKt;
import app.ui.compose3.NameSubmissionDialogs;
import com.alritor.crewtracksandroid.ui.settings.SettingsLoadingPlaceholder;
import app.ui2.EmptyPlaceholder;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class SettingsPageRouter implements kotlin.jvm.functions.Function2 {
   public final int flags;
   public final int pageId;

   /**
    * The constructor takes flags before pageId. Swapping the two at a call site changes which page
    * is rendered.
    */
   public SettingsPageRouter(int flags, int pageId) {
      this.pageId = pageId;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // The changed argument is cast to Integer, so callers must pass an Integer here and not some
      // other Number.
      Integer changed = (Integer)changedArg;
      switch (this.pageId) {
         case 0:
            // For flags 0, each of cases 0 to 3 and the default passes updateChangedFlags(1).
            EmptyPlaceholder.emptyPlaceholder(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            break;
         case 1:
            ListDetailView.EmptyDetailPlaceholder(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            break;
         case 2:
            NameSubmissionDialogs.SkeletonPlaceholder(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            break;
         case 3:
            NotificationComponentsKt.NotificationSkeleton(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            break;
         case 4: {
            // The unboxing here throws NullPointerException if invoke was given null for changed.
            int changedValue = changed;
            return NotificationSettingsPageKt.renderLoadingLayout(this.flags, composer, changedValue);
         }
         case 5: {
            int changedValue = changed;
            return NotificationSettingsPageKt.renderJobNotificationSettingsInfo(this.flags, composer, changedValue);
         }
         case 6: {
            int changedValue = changed;
            return NotificationSettingsPageKt.renderNotificationSettingsPagePreview(this.flags, composer, changedValue);
         }
         case 7: {
            int changedValue = changed;
            return NotificationSettingsPageKt.renderSavingDialog(this.flags, composer, changedValue);
         }
         // The default branch covers every id outside 0 to 7, negative ones included.
         default:
            SettingsLoadingPlaceholder.INSTANCE.Content(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
      }

      return Unit.INSTANCE;
   }
}
