/*
 * Composable lambda that draws HorizontalDivider.Divider with no modifier, the theme's upper
 * content colour and the stored float as its size. When the changed mask ANDed with 11 equals 2
 * and the composer is skipping, it skips to the group end.
 */
package app.ui.compose2;

import app.ui.screens.HorizontalDivider;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import app.theme.ThemeColors;

public final class FloatSpacerContent implements kotlin.jvm.functions.Function2 {
   public final float size;

   public FloatSpacerContent(float size) {
      this.size = size;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      Number changed = (Number)changedArg;
      if ((changed.intValue() & 11) == 2) {
         if (((Composer)composer).getSkipping()) {
            ((Composer)composer).skipToGroupEnd();
            return Unit.INSTANCE;
         }
      }

      // The colour is read from ThemeColors on each run rather than captured, so only the size
      // comes from construction.
      HorizontalDivider.Divider(null, ThemeColors.INSTANCE.getContentColorUpper(), this.size, composer, 48, 1);
      return Unit.INSTANCE;
   }
}
