/*
 * Re-invocation lambda that redraws an icon or one of two divider styles, chosen by a captured
 * selector. Every branch takes the same modifier, long value, float value, flags and trailing int.
 */
package app.ui.compose2;

import androidx.compose.ui.Modifier;

import app.ui.screens.HorizontalDivider;
import app.ui2.IconCatalog;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class TripleModifierLambda implements Function2 {
    public final int $$flags;
    public final int $category;
    public final int $cornerRadius;
    public final Modifier $modifier;
    public final float $size;
    public final long $strokeWidth;

    /**
     * The general form sets the selector explicitly and takes size before strokeWidth.
     */
    public TripleModifierLambda(Modifier modifier, float size, long strokeWidth, int cornerRadius, int category, int flags) {
        this.$$flags = flags;
        this.$modifier = modifier;
        this.$size = size;
        this.$strokeWidth = strokeWidth;
        this.$cornerRadius = cornerRadius;
        this.$category = category;
    }

    /**
     * The shorter form always selects IconWithTitle and takes strokeWidth before size, the reverse
     * of the other constructor, so argument order depends on which constructor is used.
     */
    public TripleModifierLambda(Modifier modifier, long strokeWidth, float size, int cornerRadius, int category) {
        this.$$flags = 0;
        this.$modifier = modifier;
        this.$strokeWidth = strokeWidth;
        this.$size = size;
        this.$cornerRadius = cornerRadius;
        this.$category = category;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // $cornerRadius acts as the changed-flags word with its lowest bit set, and $category is
        // passed last.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$cornerRadius | 1);
        // 0 draws IconWithTitle, 1 draws the Primary divider, and any other value, such as 2 or
        // -1, draws the Secondary one.
        switch (this.$$flags) {
            case 0:
                IconCatalog.IconWithTitle(this.$modifier, this.$strokeWidth, this.$size, composer, changedFlags, this.$category);
                return Unit.INSTANCE;
            case 1:
                HorizontalDivider.Primary(this.$modifier, this.$strokeWidth, this.$size, composer, changedFlags, this.$category);
                return Unit.INSTANCE;
            default:
                HorizontalDivider.Secondary(this.$modifier, this.$strokeWidth, this.$size, composer, changedFlags, this.$category);
                return Unit.INSTANCE;
        }
    }
}
