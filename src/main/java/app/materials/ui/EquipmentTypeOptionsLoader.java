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
import options.OptionItem;
import app.ui.compose4.ResultHolder;
import sorting.NumberFormatKt;

/**
 * Coroutine body that sorts the equipment types and publishes them as option items to the dialog's
 * data flow.
 */
public final class EquipmentTypeOptionsLoader extends SuspendLambda implements Function2 {
    public final EquipmentTypeSelectionDialog viewModel;
    public final List equipmentTypes;

    /**
     * Keeps the ArrayList passed in. create casts it back to that type, so this field has to stay
     * an ArrayList.
     */
    public EquipmentTypeOptionsLoader(EquipmentTypeSelectionDialog equipmentTypeSelectionDialog, ArrayList equipmentTypes, Continuation continuation) {
        super(2, continuation);
        this.viewModel = equipmentTypeSelectionDialog;
        this.equipmentTypes = equipmentTypes;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run gets a fresh instance that shares the same view model and list.
        return new EquipmentTypeOptionsLoader(this.viewModel, (ArrayList)this.equipmentTypes, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((EquipmentTypeOptionsLoader)this.create((Ma.S_2)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHolder.throwOnFailure($result);
        Pa.E0_2 stateFlow = EquipmentTypeSelectionDialog.access$getData$p(this.viewModel);
        ConfigLambda lambda = new ConfigLambda(18);
        // The order comes only from ConfigLambda(18). The items are published in that sorted
        // order.
        Iterable iterable = (Iterable)NumberFormatKt.sortedWith((ArrayList)this.equipmentTypes, lambda);
        Collection destination = (ArrayList)(new ArrayList(pa.z_2.p(iterable, 10)));
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            EquipmentType type = (EquipmentType)iterator.next();
            // The type itself is the option value, shown with its name and code.
            destination.add(new OptionItem(type, type.getName(), type.getCode()));
        }
        Collection collection = (ArrayList) destination;
        ((Pa.a1_2)stateFlow).i(null, collection);
        return Unit.INSTANCE;
    }
}
