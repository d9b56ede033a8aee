/*
 * Re-invocation lambda that redraws one of four composables with a captured modifier, choosing
 * which one by the captured selector.
 */
package app.ui.compose2;

import androidx.compose.ui.Modifier;

import app.ui2.EmptyStateComponentsKt;
import app.ui2.IconCatalog;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class IntModifierLambda implements Function2 {
    public final int $$flags;
    public final int $color;
    public final Modifier $modifier;

    public IntModifierLambda(Modifier modifier, int color, int flags) {
        this.$$flags = flags;
        this.$modifier = modifier;
        this.$color = color;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Modifier modifier = this.$modifier;
        int color = this.$color;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The stored $color serves as the changed-flags word, with its lowest bit set before
        // updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(color | 1);
        int flags = this.$$flags;
        // 0 draws EmptyState with a trailing 0, 1 draws TextLabelIcon, 2 draws PlainIcon, and any
        // other value, such as 7 or -1, draws TertiaryIcon.
        switch (flags) {
            case 0:
                EmptyStateComponentsKt.EmptyState(modifier, composer, changedFlags, 0);
                return Unit.INSTANCE;
            case 1:
                IconCatalog.TextLabelIcon(modifier, composer, changedFlags);
                return Unit.INSTANCE;
            case 2:
                IconCatalog.PlainIcon(modifier, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                IconCatalog.TertiaryIcon(modifier, composer, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
