package app.materials.ui;

import java.util.List;

import o0.d1_2;

/**
 * Shows the material type picker in the shared selection dialog. It takes a flat list rather than
 * a grouped map.
 */
public abstract class MaterialTypePickerSection {
    public static final void showMaterialTypePicker(final List materialTypes, final boolean selectMultiple, final Ca.a_2 onAddClicked, final Ca.l_2 onItemsSelected, final boolean addEnabled, final Ca.a_2 onCancelMaterialType, o0.p_2 composer, final int i) {
        o0.w_2 composerImpl = (o0.w_2) composer;
        composerImpl.X(1909422406);
        // The mask arithmetic moves the bits of i into the parameter positions of selectionDialog.
        SelectionPickers.INSTANCE.selectionDialog(2131953008, 2131951712, addEnabled, onCancelMaterialType, onAddClicked, w0.y_2.b(composerImpl, 253920716, new ItemListContent(onItemsSelected, materialTypes, selectMultiple)), composerImpl, ((i >> 6) & 7168) | (((i >> 6) & 896) | 1769472) | ((i << 6) & 57344), 0);
        d1_2 recomposeScope = composerImpl.v();
        if (recomposeScope != null) {
            // The final 1 picks the material-type variant inside SelectionComposable.
            recomposeScope.d = new SelectionComposable(materialTypes, selectMultiple, onAddClicked, onItemsSelected, addEnabled, onCancelMaterialType, i, 1);
        }
    }
}
