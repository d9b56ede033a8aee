/*
 * Coroutine body that groups materials under their types for a MaterialSelectionDialog: for each
 * type from mapWithSelector it gathers the materials whose type id matches, builds a header item
 * and option items, and stores them in an insertion-ordered map published to the materials-by-type
 * flow. It then sets the add-enabled flow from the selected schedule. Same structure as
 * EquipmentOptionsLoader, except that a null material name becomes an empty label.
 */
package app.materials.ui;

import com.alritor.crewtracksandroid.models.Material;
import com.alritor.crewtracksandroid.models.MaterialType;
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

public final class MaterialOptionsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MaterialSelectionDialog viewModel;
    public final List materialTypes;
    public final List materials;

    public MaterialOptionsLoader(MaterialSelectionDialog materialSelectionDialog, ArrayList materialTypes, ArrayList materials, Continuation continuation) {
        super(2, continuation);
        this.viewModel = materialSelectionDialog;
        this.materialTypes = materialTypes;
        this.materials = materials;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MaterialOptionsLoader(this.viewModel, (ArrayList)this.materialTypes, (ArrayList)this.materials, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((MaterialOptionsLoader)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed incoming result before building anything.
        ResultKt.throwOnFailure($result);
        MaterialSelectionDialog dialog = this.viewModel;
        MutableStateFlow selectedFlow = dialog.getMaterialsByType();
        ConfigLambda lambda = new ConfigLambda(25);
        Iterable iterable = (Iterable)NumberFormatKt.mapWithSelector((ArrayList)this.materialTypes, (kotlin.jvm.functions.Function1) lambda);
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        // Capacities below 16 are raised to 16: a mapCapacity result of 5 gives 16, while 41 stays
        // 41.
        Map destination = new LinkedHashMap(capacity < 16 ? 16 : capacity);

        // Headers keep the order types come out of mapWithSelector.
        for (Object element : iterable) {
            MaterialType type = (MaterialType)element;
            Iterable iterable2 = (Iterable)this.materials;
            ArrayList output = new ArrayList();

            // Every material is scanned for every type, so 8 types and 300 materials cost 2,400
            // comparisons; a type without matches still maps to an empty list, and a material
            // matching no type is dropped.
            for (Object candidate : iterable2) {
                if (((Material)candidate).getMaterial_type_id() == type.getId()) {
                    output.add(candidate);
                }
            }

            List resultMaterials = NumberFormatKt.mapWithSelector(output, (kotlin.jvm.functions.Function1) new ConfigLambda(26));
            // group header for this type, mapped to the materials of that type
            SelectionItem header = new SelectionItem(Unit.INSTANCE, type.getName(), type.getCode());
            ArrayList options = new ArrayList(CollectionsKt.collectionSizeOrDefault(resultMaterials, 10));
            for (Material material : (Iterable<Material>) resultMaterials) {
                String name = material.getName();
                // A null name becomes an empty label rather than null.
                if (name == null) {
                    name = "";
                }
                // The payload pairs the material with its type, so the selection carries both; the
                // code is the third field.
                options.add(new SelectionItem(new MaterialSelectionData(material, type), name, material.getCode()));
            }

            destination.put(header, options);
        }

        selectedFlow.getClass();
        // The finished map replaces the previous value in one setValue.
        selectedFlow.setValue(destination);
        MutableStateFlow addEnabledState = dialog.getAddEnabled();
        Schedule schedule = AppState.selectedSchedule;

        Boolean result;
        // No selected schedule means false; otherwise the schedule's dynamic materials setting,
        // read once here.
        if (schedule == null) {
            result = false;
        } else {
            result = Boolean.valueOf(schedule.getDynamicMaterialsEnabled());
        }

        MutableStateFlow addEnabledFlow = (MutableStateFlow)addEnabledState;
        addEnabledFlow.getClass();
        addEnabledFlow.setValue(result);

        return Unit.INSTANCE;
    }
}
