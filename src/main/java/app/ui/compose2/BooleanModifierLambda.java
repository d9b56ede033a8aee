/*
 * Re-invocation lambda that redraws a RotatingIcon from the captured loading flag, modifier,
 * colour and id whenever the Compose runtime calls it with a Composer.
 */
package app.ui.compose2;

import androidx.compose.ui.Modifier;

import app.ui2.IconCatalog;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class BooleanModifierLambda implements Function2 {
    public final long $color;
    public final int $iconRes;
    public final int $id;
    public final boolean $loading;
    public final Modifier $modifier;

    public BooleanModifierLambda(boolean loading, Modifier modifier, long color, int iconRes, int id) {
        this.$loading = loading;
        this.$modifier = modifier;
        this.$color = color;
        this.$iconRes = iconRes;
        this.$id = id;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The stored $iconRes acts as the changed-flags word: its lowest bit is set before it
        // passes through updateChangedFlags, for example 4 becomes 5. $id goes in as the final
        // argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$iconRes | 1);
        IconCatalog.RotatingIcon(this.$loading, this.$modifier, this.$color, composer, changedFlags, this.$id);
        return Unit.INSTANCE;
    }
}
