package app.materials.ui;

import java.util.Map;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of EquipmentPickerSection.showEquipmentPicker: recomposes the picker alone with the
 * arguments of its last call (kind 1, the only one its caller uses).
 */
public final class PickerContentWrapper implements Function2<Composer, Integer, Unit> {
    public final Map equipmentByType;
    public final boolean selectMultiple;
    public final Function0 onCloseWithoutSelection;
    public final Function1 onItemsSelected;
    public final boolean addEnabled;
    public final Function0 onAddClicked;
    public final int flags;
    public final int kind;

    public PickerContentWrapper(Map equipmentByType, boolean selectMultiple, Function0 onCloseWithoutSelection, Function1 onItemsSelected, boolean addEnabled, Function0 onAddClicked, int flags, int kind) {
        this.equipmentByType = equipmentByType;
        this.selectMultiple = selectMultiple;
        this.onCloseWithoutSelection = onCloseWithoutSelection;
        this.onItemsSelected = onItemsSelected;
        this.addEnabled = addEnabled;
        this.onAddClicked = onAddClicked;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Bit 1 set: the recomposed call treats its parameters as changed.
        EquipmentPickerSection.showEquipmentPicker(equipmentByType, selectMultiple, onCloseWithoutSelection, onItemsSelected, addEnabled, onAddClicked, composer, flags | 1);
        return Unit.INSTANCE;
    }
}
