package app.materials.ui;

import java.util.Map;

import o0.d1_2;

public abstract class EquipmentPickerSection {
    /**
     * Shows the equipment picker, with equipment grouped by type, in the shared selection dialog.
     */
    public static final void showEquipmentPicker(final Map equipmentByType, final boolean selectMultiple, final Ca.a_2 onCloseWithoutSelection, final Ca.l_2 onItemsSelected, final boolean addEnabled, final Ca.a_2 onAddClicked, o0.p_2 composer, final int i) {
        o0.w_2 composerImpl = (o0.w_2) composer;
        composerImpl.X(516820926);
        SelectionPickers selectionPickers = SelectionPickers.INSTANCE;
        OneColumnLayoutContent content = new OneColumnLayoutContent(equipmentByType, selectMultiple, onItemsSelected);
        // The bits of i are shifted and masked into the parameter positions that selectionDialog
        // expects.
        selectionPickers.selectionDialog(2131952186, 2131951713, addEnabled, onAddClicked, onCloseWithoutSelection, w0.y_2.b(composerImpl, 513391096, content), composerImpl, ((i >> 6) & 7168) | (((i >> 6) & 896) | 1769472) | ((i << 6) & 57344), 0);
        d1_2 recomposeScope = composerImpl.v();
        if (recomposeScope != null) {
            // The final 1 picks the equipment variant in PickerContentWrapper. The customer picker
            // uses 0.
            recomposeScope.d = new PickerContentWrapper(equipmentByType, selectMultiple, onCloseWithoutSelection, onItemsSelected, addEnabled, onAddClicked, i, 1);
        }
    }
}
