package app.materials.ui;

import com.alritor.crewtracksandroid.models.MaterialType;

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
 * Coroutine body that sorts the material types and publishes them as option items to the type
 * dialog.
 */
public final class MaterialTypeOptionsLoader extends SuspendLambda implements Function2 {
    public final MaterialTypeSelectionDialog viewModel;
    public final List materialTypes;

    /**
     * Keeps the ArrayList passed in. create casts it back to that type, so this field has to stay
     * an ArrayList.
     */
    public MaterialTypeOptionsLoader(MaterialTypeSelectionDialog materialTypeSelectionDialog, ArrayList materialTypes, Continuation continuation) {
        super(2, continuation);
        this.viewModel = materialTypeSelectionDialog;
        this.materialTypes = materialTypes;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MaterialTypeOptionsLoader(this.viewModel, (ArrayList)this.materialTypes, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((MaterialTypeOptionsLoader)this.create((Ma.S_2)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHolder.throwOnFailure($result);
        Pa.E0_2 stateFlow = MaterialTypeSelectionDialog.access$getData$p(this.viewModel);
        ConfigLambda lambda = new ConfigLambda(28);
        // The order comes only from ConfigLambda(28). An empty input publishes an empty list.
        Iterable iterable = (Iterable)NumberFormatKt.sortedWith((ArrayList)this.materialTypes, lambda);
        Collection destination = (ArrayList)(new ArrayList(pa.z_2.p(iterable, 10)));
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            MaterialType type = (MaterialType)iterator.next();
            // The type itself is the option value, shown with its name and code.
            destination.add(new OptionItem(type, type.getName(), type.getCode()));
        }
        Collection collection = (ArrayList) destination;
        ((Pa.a1_2)stateFlow).i(null, collection);
        return Unit.INSTANCE;
    }
}
