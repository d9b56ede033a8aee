/*
 * Re-invocation lambda that redraws an ImageSmall from a captured string, modifier and size when
 * given a Composer.
 */
package app.ui.compose2;

import androidx.compose.ui.Modifier;

import app.ui.compose2.ImageCalls;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class StringModifierLambda implements Function2 {
    public final String $color;
    public final float $size;
    public final Modifier $iconRes;
    public final int $modifier;
    public final int $iconRes$1;

    public StringModifierLambda(String color, Modifier iconRes, float size, int modifier, int iconRes1) {
        this.$color = color;
        this.$iconRes = iconRes;
        this.$size = size;
        this.$modifier = modifier;
        this.$iconRes$1 = iconRes1;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Arguments go by position. $iconRes supplies the Modifier, the int field $modifier
        // becomes the changed-flags word with its lowest bit set, and $iconRes$1 is the last
        // argument.
        ImageCalls.ImageSmall(this.$color, this.$iconRes, this.$size, composer, RecomposeScopeImplKt.updateChangedFlags(this.$modifier | 1), this.$iconRes$1);
        return Unit.INSTANCE;
    }
}
