/*
 * Composable that opens the selectionDialog with customers grouped by company, rendered through
 * MapSelectionContent, and registers a PickerContentWrapper with the same arguments plus tag 0 so
 * Compose can restart it.
 */
package app.materials.ui;

import java.util.Map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class CustomerPickerSection {
    public static final void showCustomerPicker(final Map customersByCompany, final boolean selectMultiple, final Function0 onCustomerClicked, final Function1 onItemsSelected, final boolean addEnabled, final Function0 onAddClicked, Composer composer, final int i) {
        Composer composerImpl = composer.startRestartGroup(-1884817774);
        SelectionPickers selectionPickers = SelectionPickers.INSTANCE;
        MapSelectionContent content = new MapSelectionContent(customersByCompany, selectMultiple, onItemsSelected);
        // onCustomerClicked fills the slot CrewPickerSection gives its close callback; the flag
        // mask moves bits 16 to 18 and 13 to 15 of i down to 10 to 12 and 7 to 9, and bits 7 to 9
        // up to 13 to 15.
        selectionPickers.selectionDialog(2131951961, 2131951707, addEnabled, onAddClicked, onCustomerClicked, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambda(composerImpl, -885917108, true, content), composerImpl, ((i >> 6) & 7168) | (((i >> 6) & 896) | 1769472) | ((i << 6) & 57344), 0);
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new PickerContentWrapper(customersByCompany, selectMultiple, onCustomerClicked, onItemsSelected, addEnabled, onAddClicked, i, 0));
        }
    }
}
