/*
 * Replays one of the two ImageCalls composables with the label, modifier, size and mask stored at
 * construction. The constructor that was used fixes which one runs. The (label, size, modifier,
 * flags) form sets kind 1 and leads to ImageWithSize. The (label, modifier, size, flags) form sets
 * kind 0 and leads to ImageThumbnail.
 */
package app.ui.compose2;

import androidx.compose.ui.Modifier;

import app.ui.compose2.ImageCalls;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class LabeledSlot implements kotlin.jvm.functions.Function2 {
   // Selects which image composable is rendered: 0 = thumbnail, otherwise preview
   public final int kind;
   public final String label;
   public final float size;
   public final Modifier modifier;
   public final int flags;

   /**
    * The two constructors differ only in where size and modifier sit. Swapping those two arguments
    * at a call site therefore switches the composable that is drawn.
    */
   public LabeledSlot(String label, float size, Modifier modifier, int flags) {
      this.kind = 1;
      this.label = label;
      this.size = size;
      this.modifier = modifier;
      this.flags = flags;
   }

   public LabeledSlot(String label, Modifier modifier, float size, int flags) {
      this.kind = 0;
      this.label = label;
      this.modifier = modifier;
      this.size = size;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      switch (this.kind) {
         case 0: {
            // The lowest bit of flags is set before normalising. For flags 4, ImageThumbnail
            // receives updateChangedFlags(5).
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            Modifier modifier = this.modifier;
            ImageCalls.ImageThumbnail(this.label, modifier, this.size, composer, changed);
            return Unit.INSTANCE;
         }
         default: {
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            // ImageWithSize takes its arguments in the same order as ImageThumbnail, so the
            // branches differ only in the function they call.
            ImageCalls.ImageWithSize(this.label, this.modifier, this.size, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }
}
