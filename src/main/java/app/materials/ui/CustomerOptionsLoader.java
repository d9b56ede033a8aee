/*
 * Coroutine body that turns the customer list, after mapWithSelector, into SelectionItems and
 * publishes them to the CustomerSelectionDialog's data flow. invoke goes through create, which
 * hands the same dialog and list to a fresh instance, then runs invokeSuspend with Unit; the body
 * never suspends and returns Unit. Unlike the crew, job, equipment and material loaders it sets no
 * add-enabled flag.
 */
package app.materials.ui;

import com.alritor.crewtracksandroid.models.Customer;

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

public final class CustomerOptionsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CustomerSelectionDialog viewModel;
    public final List customers;

    public CustomerOptionsLoader(CustomerSelectionDialog customerSelectionDialog, ArrayList customers, Continuation continuation) {
        super(2, continuation);
        this.viewModel = customerSelectionDialog;
        this.customers = customers;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CustomerOptionsLoader(this.viewModel, (ArrayList)this.customers, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((CustomerOptionsLoader)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed incoming result before any item is built.
        ResultKt.throwOnFailure($result);
        MutableStateFlow stateFlow = this.viewModel.getData();
        ConfigLambda lambda = new ConfigLambda(13);
        Iterable iterable = (Iterable)NumberFormatKt.mapWithSelector((ArrayList)this.customers, (kotlin.jvm.functions.Function1) lambda);
        // Presized to the iterable's size, or 10 when it is not a Collection.
        Collection destination = (ArrayList)(new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10)));
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Customer customer = (Customer)iterator.next();
            // Payload is the customer itself, label its name, third field its code.
            destination.add(new SelectionItem(customer, customer.getName(), customer.getCode()));
        }
        // One setValue with the finished list replaces the previous value whole.
        Collection collection = (ArrayList) destination;
        ((MutableStateFlow)stateFlow).setValue(collection);
        return Unit.INSTANCE;
    }
}
