/*
 * Coroutine body that turns the equipment type list, after mapWithSelector, into SelectionItems
 * and publishes them to the EquipmentTypeSelectionDialog's data flow. invoke runs a fresh instance
 * from create, which carries over the same dialog and list, with Unit as the result; the body
 * never suspends. It sets no add-enabled flag.
 */
package app.materials.ui;

import com.alritor.crewtracksandroid.models.EquipmentType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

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

public final class EquipmentTypeOptionsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EquipmentTypeSelectionDialog viewModel;
    public final List equipmentTypes;

    public EquipmentTypeOptionsLoader(EquipmentTypeSelectionDialog equipmentTypeSelectionDialog, ArrayList equipmentTypes, Continuation continuation) {
        super(2, continuation);
        this.viewModel = equipmentTypeSelectionDialog;
        this.equipmentTypes = equipmentTypes;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The new instance shares the dialog and list references; nothing is copied.
        return new EquipmentTypeOptionsLoader(this.viewModel, (ArrayList)this.equipmentTypes, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((EquipmentTypeOptionsLoader)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed incoming result before any item is built.
        ResultKt.throwOnFailure($result);
        MutableStateFlow stateFlow = this.viewModel.getData();
        ConfigLambda lambda = new ConfigLambda(18);
        Iterable iterable = (Iterable)NumberFormatKt.mapWithSelector((ArrayList)this.equipmentTypes, (kotlin.jvm.functions.Function1) lambda);
        // Presized to the iterable's size, or 10 when it is not a Collection.
        Collection destination = (ArrayList)(new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10)));
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            EquipmentType type = (EquipmentType)iterator.next();
            // Payload is the type itself, with its name as label and its code as third field.
            destination.add(new SelectionItem(type, type.getName(), type.getCode()));
        }
        // One setValue publishes the finished list, replacing the previous one.
        Collection collection = (ArrayList) destination;
        ((MutableStateFlow)stateFlow).setValue(collection);
        return Unit.INSTANCE;
    }
}
