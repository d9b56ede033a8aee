/*
 * Replays one of two composables with the same stored arguments. Kind 0 calls
 * CountdownComponentsKt.drawCaption, and any other kind calls FileGalleryComponentsKt.ActionIcon.
 * Both calls take first, second, enabled and modifier in that order, then the composer and the
 * stored mask with its lowest bit set.
 */
package app.ui.compose2;

import androidx.compose.ui.Modifier;

import app.dialog.FileGalleryComponentsKt;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class FlagContent implements kotlin.jvm.functions.Function2 {
   public final int first;
   public final int second;
   public final boolean enabled;
   public final Modifier modifier;
   public final int changedFlags;
   /**
    * Only 0 is treated specially. Every other value, negative ones included, goes to the
    * ActionIcon branch.
    */
   public final int kind;

   /**
    * Here kind comes last, although it is the value that chooses the branch in invoke.
    */
   public FlagContent(int first, int second, boolean enabled, Modifier modifier, int changedFlags, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.enabled = enabled;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer)composerArg;
            // The stored mask is ORed with 1 before it is normalised. For changedFlags 4,
            // drawCaption receives updateChangedFlags(5).
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            boolean enabled = this.enabled;
            Modifier modifier = this.modifier;
            CountdownComponentsKt.drawCaption(this.first, this.second, enabled, modifier, composer, changed);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)composerArg;
            // This is the same mask handling as case 0, so both composables see identical flags
            // for the same stored value.
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            boolean enabled = this.enabled;
            Modifier modifier = this.modifier;
            FileGalleryComponentsKt.ActionIcon(this.first, this.second, enabled, modifier, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }
}
