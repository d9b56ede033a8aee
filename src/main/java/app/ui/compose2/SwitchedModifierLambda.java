/*
 * Re-invocation lambda that redraws one of six icon composables, chosen by a captured selector,
 * reusing one captured modifier, colour and size.
 */
package app.ui.compose2;

import androidx.compose.ui.Modifier;

import app.ui2.IconCatalog;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class SwitchedModifierLambda implements Function2 {
    public final int $$flags;
    public final long $color;
    public final int $iconRes;
    public final Modifier $modifier;
    public final float $size;

    public SwitchedModifierLambda(Modifier modifier, long color, float size, int iconRes, int flags) {
        this.$$flags = flags;
        this.$modifier = modifier;
        this.$color = color;
        this.$size = size;
        this.$iconRes = iconRes;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Modifier modifier = this.$modifier;
        long color = this.$color;
        float size = this.$size;
        int iconRes = this.$iconRes;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // $iconRes serves as the changed-flags word, and its lowest bit is set first, so 6 becomes
        // 7.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(iconRes | 1);
        // 0 and 1 pass only the modifier, so colour and size are ignored. 2, 3 and 4 pass
        // modifier, colour and size with a trailing 0. Any other value, such as 9, reaches
        // CaptionedIcon.
        switch (this.$$flags) {
            case 0:
                IconCatalog.PlainIcon(modifier, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                IconCatalog.TextLabelIcon(modifier, composer, changedFlags);
                return Unit.INSTANCE;
            case 2:
                IconCatalog.CompactIcon(modifier, color, size, composer, changedFlags, 0);
                return Unit.INSTANCE;
            case 3:
                IconCatalog.SmallIcon(modifier, color, size, composer, changedFlags, 0);
                return Unit.INSTANCE;
            case 4:
                IconCatalog.LargeIcon(modifier, color, size, composer, changedFlags, 0);
                return Unit.INSTANCE;
            default:
                // This call takes size first and modifier third, the reverse of the sized branches
                // above.
                IconCatalog.CaptionedIcon(size, color, modifier, composer, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
