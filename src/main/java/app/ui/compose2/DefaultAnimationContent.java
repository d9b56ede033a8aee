/*
 * Composable lambda that runs its stored three-argument content with ColumnScopeInstance as the
 * scope. When the incoming changed mask ANDed with 11 equals 2 and the composer is skipping, it
 * skips to the group end and draws nothing.
 */
package app.ui.compose2;

import composables.ComposableContent;
import kotlin.Unit;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

public final class DefaultAnimationContent implements kotlin.jvm.functions.Function2 {
   public final kotlin.jvm.functions.Function3 content;

   public DefaultAnimationContent(ComposableContent content) {
      this.content = content;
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

      // Content is given a mask of zero, so it receives no change information from this caller.
      Integer noChanges = 0;
      this.content.invoke(ColumnScopeInstance.INSTANCE, composer, noChanges);
      return Unit.INSTANCE;
   }
}
