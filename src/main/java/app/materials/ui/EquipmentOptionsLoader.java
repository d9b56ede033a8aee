/*
 * Coroutine body that groups equipment under their types for an EquipmentPicker: for each type
 * from mapWithSelector it collects the equipment whose type id matches, builds a header item and a
 * list of option items, and stores them in an insertion-ordered map that it publishes to the items
 * flow. It then sets the add-enabled flow from the selected schedule. invoke runs a fresh instance
 * from create, which carries over the same picker and lists, and the body completes without
 * suspending.
 */
package app.materials.ui;

import com.alritor.crewtracksandroid.models.Equipment;
import com.alritor.crewtracksandroid.models.EquipmentType;
import com.alritor.crewtracksandroid.models.Schedule;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.actions.ConfigLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.selection.SelectionItem;
import kotlin.ResultKt;
import app.util2.NumberFormatKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.featureflags.AppState;

public final class EquipmentOptionsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EquipmentPicker viewModel;
    public final List equipmentTypes;
    public final List equipment;

    public EquipmentOptionsLoader(EquipmentPicker equipmentPicker, ArrayList equipmentTypes, ArrayList equipment, Continuation continuation) {
        super(2, continuation);
        this.viewModel = equipmentPicker;
        this.equipmentTypes = equipmentTypes;
        this.equipment = equipment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new EquipmentOptionsLoader(this.viewModel, (ArrayList)this.equipmentTypes, (ArrayList)this.equipment, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((EquipmentOptionsLoader)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        EquipmentPicker dialog = this.viewModel;
        MutableStateFlow itemsFlow = dialog.getItems();
        ConfigLambda lambda = new ConfigLambda(15);
        Iterable iterable = (Iterable)NumberFormatKt.mapWithSelector((ArrayList)this.equipmentTypes, (kotlin.jvm.functions.Function1) lambda);
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        // Capacities below 16 are raised to 16, so a mapCapacity result of 5 gives 16 while 41
        // stays 41.
        Map destination = new LinkedHashMap(capacity < 16 ? 16 : capacity);

        // LinkedHashMap keeps headers in the order types come out of mapWithSelector.
        for (Object element : iterable) {
            EquipmentType type = (EquipmentType)element;
            Iterable iterable2 = (Iterable)this.equipment;
            ArrayList output = new ArrayList();

            // Full scan of all equipment per type, so 10 types and 500 items cost 5,000
            // comparisons; equipment whose type id matches no type never appears, and a type with
            // no match still gets a header with an empty list.
            for (Object candidate : iterable2) {
                if (((Equipment)candidate).getEquipment_type_id() == type.getId()) {
                    output.add(candidate);
                }
            }

            List resultEquipment = NumberFormatKt.mapWithSelector(output, (kotlin.jvm.functions.Function1) new ConfigLambda(16));
            // group header for this type, mapped to the equipment of that type
            SelectionItem header = new SelectionItem(Unit.INSTANCE, type.getName(), type.getCode());
            ArrayList options = new ArrayList(CollectionsKt.collectionSizeOrDefault(resultEquipment, 10));
            // Each option's payload pairs the equipment with its type, so a selection carries
            // both; name and code become label and third field.
            for (Equipment equipmentItem : (Iterable<Equipment>) resultEquipment) {
                options.add(new SelectionItem(
                    new EquipmentSelectionData(
                        equipmentItem,
                        type
                    ), equipmentItem.getName(), equipmentItem.getCode()
                ));
            }

            destination.put(header, options);
        }

        itemsFlow.getClass();
        // The finished map replaces the previous value in one setValue.
        itemsFlow.setValue(destination);
        MutableStateFlow addEnabledState = dialog.getAddEnabled();
        Schedule schedule = AppState.selectedSchedule;

        Boolean result;
        // No selected schedule means false; otherwise the schedule's dynamic equipment setting,
        // read once here.
        if (schedule == null) {
            result = false;
        } else {
            result = Boolean.valueOf(schedule.getDynamicEquipmentEnabled());
        }

        MutableStateFlow addEnabledFlow = (MutableStateFlow)addEnabledState;
        addEnabledFlow.getClass();
        addEnabledFlow.setValue(result);

        return Unit.INSTANCE;
    }
}
