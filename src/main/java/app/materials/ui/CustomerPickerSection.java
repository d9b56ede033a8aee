package app.materials.ui;

import java.util.Map;

import o0.d1_2;

public abstract class CustomerPickerSection {
    /**
     * Shows the customer picker, with customers grouped by company, inside the shared selection
     * dialog. The bits of i are moved into the positions that selectionDialog expects for its own
     * parameters.
     */
    public static final void showCustomerPicker(final Map customersByCompany, final boolean selectMultiple, final Ca.a_2 onCustomerClicked, final Ca.l_2 onItemsSelected, final boolean addEnabled, final Ca.a_2 onAddClicked, o0.p_2 composer, final int i) {
        o0.w_2 composerImpl = (o0.w_2) composer;
        composerImpl.X(-1884817774);
        SelectionPickers selectionPickers = SelectionPickers.INSTANCE;
        MapSelectionContent content = new MapSelectionContent(customersByCompany, selectMultiple, onItemsSelected);
        selectionPickers.selectionDialog(2131951961, 2131951707, addEnabled, onAddClicked, onCustomerClicked, w0.y_2.b(composerImpl, -885917108, content), composerImpl, ((i >> 6) & 7168) | (((i >> 6) & 896) | 1769472) | ((i << 6) & 57344), 0);
        d1_2 recomposeScope = composerImpl.v();
        // When the scope exists, it gets a block that calls this function again with the same
        // arguments, so later recomposition uses the same inputs.
        if (recomposeScope != null) {
            recomposeScope.d = new PickerContentWrapper(customersByCompany, selectMultiple, onCustomerClicked, onItemsSelected, addEnabled, onAddClicked, i, 0);
        }
    }
}
