/*
 * Holds every argument of one CountdownComponentsKt.drawCountdown call and replays it when invoked
 * with a Composer. The two doubles, the optional Double, the label, count, modifier and four
 * booleans pass through unchanged and in constructor order. changedFlags gets its lowest bit set
 * and is normalised, while defaultFlags is forwarded untouched.
 */
package app.ui.compose2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ValueFieldContent implements kotlin.jvm.functions.Function2 {
   public final double amount;
   /**
    * Unlike amount and ratio, this value is boxed and may be null. It is forwarded exactly as
    * stored.
    */
   public final Double nullableAmount;
   public final double ratio;
   public final String label;
   public final int count;
   public final Modifier modifier;
   public final boolean enabledFlag;
   public final boolean checked;
   public final boolean selected;
   public final boolean visible;
   public final int changedFlags;
   /**
    * This mask is forwarded without updateChangedFlags, unlike the defaults mask in
    * ColumnOptionsContent.
    */
   public final int defaultFlags;

   public ValueFieldContent(double amount, Double nullableAmount, double ratio, String label, int count, Modifier modifier, boolean enabledFlag, boolean checked, boolean selected, boolean visible, int changedFlags, int defaultFlags) {
      this.amount = amount;
      this.nullableAmount = nullableAmount;
      this.ratio = ratio;
      this.label = label;
      this.count = count;
      this.modifier = modifier;
      this.enabledFlag = enabledFlag;
      this.checked = checked;
      this.selected = selected;
      this.visible = visible;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // The lowest bit is set before normalising. For changedFlags 0, drawCountdown receives
      // updateChangedFlags(1).
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      CountdownComponentsKt.drawCountdown(this.amount, this.nullableAmount, this.ratio, this.label, this.count, this.modifier, this.enabledFlag, this.checked, this.selected, this.visible, composer, changed, this.defaultFlags);
      return Unit.INSTANCE;
   }
}
