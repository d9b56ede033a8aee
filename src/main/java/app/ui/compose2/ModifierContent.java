/*
 * Composable lambda that renders BackgroundContentKt.BackgroundContent with the stored modifier
 * and a zero mask. When the changed mask ANDed with 11 equals 2 and the composer is skipping, it
 * skips to the group end.
 */
package app.ui.compose2;

import androidx.compose.ui.Modifier;

import app.ui.compose2.BackgroundContentKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

public final class ModifierContent implements kotlin.jvm.functions.Function2 {
   public final Modifier modifier;

   public ModifierContent(Modifier modifier) {
      this.modifier = modifier;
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

      // Passing zero gives BackgroundContent no change information about the modifier.
      BackgroundContentKt.BackgroundContent(this.modifier, composer, 0);
      return Unit.INSTANCE;
   }
}
