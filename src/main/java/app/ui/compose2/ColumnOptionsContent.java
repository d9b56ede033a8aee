/*
 * Holds every argument of one DurationDisplay.durationDisplay call and replays that call when it
 * is invoked with a Composer. The constructor only stores values. invoke recomputes the two masks
 * on each run and passes the rest through unchanged. The changed argument handed to invoke plays
 * no part; only the stored masks reach durationDisplay.
 */
package app.ui.compose2;

import androidx.compose.ui.Modifier;

import app.ui.compose2.DurationDisplay;
import kotlin.Unit;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;

public final class ColumnOptionsContent implements kotlin.jvm.functions.Function2 {
   public final boolean flagB;
   /**
    * This mask is reused on every replay after its lowest bit is set and it is passed through
    * updateChangedFlags.
    */
   public final int changedFlags;
   public final int index;
   /**
    * This value is forwarded exactly as stored, after the composer and the two normalised masks.
    */
   public final int extraFlags;
   /**
    * This mask goes through updateChangedFlags without any extra bit set.
    */
   public final int defaultFlags;
   public final long color;
   public final long background;
   public final FontWeight style;
   public final boolean flagA;
   public final boolean flagE;
   public final boolean flagD;
   public final Arrangement.Horizontal state;
   public final Modifier modifier;
   public final boolean flagC;
   public final int kind;

   public ColumnOptionsContent(
      int kind,
      Modifier modifier,
      Arrangement.Horizontal state,
      int index,
      FontWeight style,
      long color,
      long background,
      boolean flagA,
      boolean flagB,
      boolean flagC,
      boolean flagD,
      boolean flagE,
      int changedFlags,
      int defaultFlags,
      int extraFlags
   ) {
      this.kind = kind;
      this.modifier = modifier;
      this.state = state;
      this.index = index;
      this.style = style;
      this.color = color;
      this.background = background;
      this.flagA = flagA;
      this.flagB = flagB;
      this.flagC = flagC;
      this.flagD = flagD;
      this.flagE = flagE;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
      this.extraFlags = extraFlags;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // Only the changed mask gets bit 1 ORed in before it is normalised. For changedFlags 6,
      // durationDisplay receives updateChangedFlags(7), while defaultFlags 6 would give
      // updateChangedFlags(6).
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      int defaults = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
      // The argument order must match durationDisplay exactly. The fields go in constructor order,
      // followed by the composer, then changed, defaults and extraFlags.
      DurationDisplay.durationDisplay(
         this.kind,
         this.modifier,
         this.state,
         this.index,
         this.style,
         this.color,
         this.background,
         this.flagA,
         this.flagB,
         this.flagC,
         this.flagD,
         this.flagE,
         composer,
         changed,
         defaults,
         this.extraFlags
      );
      return Unit.INSTANCE;
   }
}
