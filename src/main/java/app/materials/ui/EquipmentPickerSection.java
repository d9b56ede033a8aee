/*
 * Composable that opens the selectionDialog with equipment grouped by type, rendered through
 * OneColumnLayoutContent, and registers a PickerContentWrapper with the same arguments plus tag 1,
 * the class CustomerPickerSection uses with tag 0.
 */
package app.materials.ui;

import java.util.Map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class EquipmentPickerSection {
    public static final void showEquipmentPicker(final Map equipmentByType, final boolean selectMultiple, final Function0 onCloseWithoutSelection, final Function1 onItemsSelected, final boolean addEnabled, final Function0 onAddClicked, Composer composer, final int i) {
        Composer composerImpl = composer.startRestartGroup(516820926);
        SelectionPickers selectionPickers = SelectionPickers.INSTANCE;
        OneColumnLayoutContent content = new OneColumnLayoutContent(equipmentByType, selectMultiple, onItemsSelected);
        // onCloseWithoutSelection fills the slot after the add callback; the flag mask repeats
        // CustomerPickerSection's bit moves because the parameter order is the same, so a change
        // to one signature needs the mask of both checked.
        selectionPickers.selectionDialog(2131952186, 2131951713, addEnabled, onAddClicked, onCloseWithoutSelection, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambda(composerImpl, 513391096, true, content), composerImpl, ((i >> 6) & 7168) | (((i >> 6) & 896) | 1769472) | ((i << 6) & 57344), 0);
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new PickerContentWrapper(equipmentByType, selectMultiple, onCloseWithoutSelection, onItemsSelected, addEnabled, onAddClicked, i, 1));
        }
    }
}
