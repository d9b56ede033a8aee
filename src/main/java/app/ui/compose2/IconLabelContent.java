/*
 * Composable lambda that draws one Icon. It looks up a painter resource and a description string
 * by fixed ids through the composer, tints the icon with the theme's upper content colour, and
 * pads the stored modifier by the stored amount. When the changed mask ANDed with 11 equals 2 and
 * the composer is skipping, it skips to the group end.
 */
package app.ui.compose2;

import androidx.compose.ui.Modifier;

import app.ui.screens.StringResources;
import kotlin.Unit;
import material.IconComposable;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import app.theme.ThemeColors;

public final class IconLabelContent implements kotlin.jvm.functions.Function2 {
   public final float padding;
   public final Modifier modifier;

   public IconLabelContent(Modifier modifier, float padding) {
      this.modifier = modifier;
      this.padding = padding;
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

      // Both resources are resolved through the composer on every run, not held by this object.
      Painter painter = PainterResources_androidKt.painterResource(2131230847, composer, 0);
      String description = StringResources.stringResource(composer, 2131951882);
      long color = ThemeColors.INSTANCE.getContentColorUpper();
      // The padding is applied to the stored modifier at call time, so the same stored modifier
      // can be reused with another padding value elsewhere.
      IconComposable.Icon(painter, description, JavaModifiers.padding(this.modifier, this.padding), color, composer, 8, 0);
      return Unit.INSTANCE;
   }
}
