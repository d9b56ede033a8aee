/*
 * Replays either CountdownComponentsKt.drawProgressBar or SliderComposablesKt.FillBox with the
 * arguments captured at construction. The constructor that was used fixes which one runs. The
 * (int, float, Modifier, int) form sets kind 0, and the (float, Modifier, int, int) form sets kind
 * 1. The two branches use the index and flags fields in different roles.
 */
package app.ui.compose2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class SizedContent implements kotlin.jvm.functions.Function2 {
   // Selects the rendered composable: 0 = progress bar, otherwise fill box
   public final int kind;
   public final float size;
   public final Modifier modifier;
   public final int index;
   public final int flags;

   /**
    * Only the position of index differs between the two constructors, so a call site that swaps
    * index and size picks the other composable.
    */
   public SizedContent(float size, Modifier modifier, int index, int flags) {
      this.kind = 1;
      this.size = size;
      this.modifier = modifier;
      this.index = index;
      this.flags = flags;
   }

   public SizedContent(int index, float size, Modifier modifier, int flags) {
      this.kind = 0;
      this.index = index;
      this.size = size;
      this.modifier = modifier;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      switch (this.kind) {
         case 0: {
            // In the progress-bar branch, flags supplies the mask. For flags 2, drawProgressBar
            // receives updateChangedFlags(3), and index is passed as a value.
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            CountdownComponentsKt.drawProgressBar(this.index, this.size, this.modifier, composer, changed);
            return Unit.INSTANCE;
         }
         default: {
            // In the FillBox branch, the index field supplies the mask with its lowest bit set,
            // and flags is passed last, after the composer. For index 6, FillBox receives
            // updateChangedFlags(7).
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
            SliderComposablesKt.FillBox(this.size, this.modifier, composer, changed, this.flags);
            return Unit.INSTANCE;
         }
      }
   }
}
