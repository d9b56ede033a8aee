package app.materials.ui;

import java.util.List;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of MaterialTypePickerSection.showMaterialTypePicker: recomposes the picker alone with
 * the arguments of its last call (kind 1, the only one its caller uses).
 */
public final class SelectionComposable implements Function2<Composer, Integer, Unit> {
    public final List materialTypes;
    public final boolean selectMultiple;
    public final Function0 onAddClicked;
    public final Function1 onItemsSelected;
    public final boolean addEnabled;
    public final Function0 onCancelMaterialType;
    public final int flags;
    public final int kind;

    public SelectionComposable(List materialTypes, boolean selectMultiple, Function0 onAddClicked, Function1 onItemsSelected, boolean addEnabled, Function0 onCancelMaterialType, int flags, int kind) {
        this.materialTypes = materialTypes;
        this.selectMultiple = selectMultiple;
        this.onAddClicked = onAddClicked;
        this.onItemsSelected = onItemsSelected;
        this.addEnabled = addEnabled;
        this.onCancelMaterialType = onCancelMaterialType;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Bit 1 set: the recomposed call treats its parameters as changed.
        MaterialTypePickerSection.showMaterialTypePicker(materialTypes, selectMultiple, onAddClicked, onItemsSelected, addEnabled, onCancelMaterialType, composer, flags | 1);
        return Unit.INSTANCE;
    }
}
