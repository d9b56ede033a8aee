/*
 * Re-invocation lambda that redraws an AvatarRow from a captured modifier and background colour
 * when given a Composer.
 */
package app.ui.compose2;

import androidx.compose.ui.Modifier;

import app.ui2.IconCatalog;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ModifierLongLambda implements Function2 {
    public final long $backgroundColor;
    public final int $categoryId;
    public final int $employeeId;
    public final Modifier $modifier;

    public ModifierLongLambda(Modifier modifier, long backgroundColor, int categoryId, int employeeId) {
        this.$modifier = modifier;
        this.$backgroundColor = backgroundColor;
        this.$categoryId = categoryId;
        this.$employeeId = employeeId;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // $categoryId acts as the changed-flags word with its lowest bit set, so 2 becomes 3.
        // $employeeId is passed as the final argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$categoryId | 1);
        IconCatalog.AvatarRow(this.$modifier, this.$backgroundColor, composer, changedFlags, this.$employeeId);
        return Unit.INSTANCE;
    }
}
