/*
 * Composable that opens the selectionDialog listing material types through ItemListContent and
 * registers a SelectionComposable with the same arguments plus tag 1 so Compose can restart it.
 */
package app.materials.ui;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class MaterialTypePickerSection {
    public static final void showMaterialTypePicker(final List materialTypes, final boolean selectMultiple, final Function0 onAddClicked, final Function1 onItemsSelected, final boolean addEnabled, final Function0 onCancelMaterialType, Composer composer, final int i) {
        Composer composerImpl = composer.startRestartGroup(1909422406);
        // Argument order differs from the customer and equipment pickers: onCancelMaterialType
        // takes the slot they give their add callback and onAddClicked the slot they give their
        // close callback; the flag mask is theirs unchanged.
        SelectionPickers.INSTANCE.selectionDialog(2131953008, 2131951712, addEnabled, onCancelMaterialType, onAddClicked, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambda(composerImpl, 253920716, true, new ItemListContent(onItemsSelected, materialTypes, selectMultiple)), composerImpl, ((i >> 6) & 7168) | (((i >> 6) & 896) | 1769472) | ((i << 6) & 57344), 0);
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new SelectionComposable(materialTypes, selectMultiple, onAddClicked, onItemsSelected, addEnabled, onCancelMaterialType, i, 1));
        }
    }
}
