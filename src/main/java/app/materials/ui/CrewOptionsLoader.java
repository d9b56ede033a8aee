/*
 * Coroutine body that fills an EmployeeSelectionDialog: it turns the user list, after
 * mapWithSelector, into SelectionItems and publishes them to the dialog's data flow, then sets the
 * dialog's add-enabled flow from the selected schedule. invoke builds a fresh instance through
 * create, which passes on the same dialog and list, and runs invokeSuspend with Unit. The body has
 * no suspension point, so one call does all the work and returns Unit.
 */
package app.materials.ui;

import com.alritor.crewtracksandroid.models.Schedule;
import com.alritor.crewtracksandroid.models.User;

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
import app.featureflags.AppState;

public final class CrewOptionsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EmployeeSelectionDialog viewModel;
    public final List users;

    public CrewOptionsLoader(EmployeeSelectionDialog employeeSelectionDialog, ArrayList users, Continuation continuation) {
        // Arity 2 matches Function2: invoke receives the coroutine scope and the continuation.
        super(2, continuation);
        this.viewModel = employeeSelectionDialog;
        this.users = users;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CrewOptionsLoader(this.viewModel, (ArrayList)this.users, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((CrewOptionsLoader)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the incoming result is a failure, so nothing is published in that case.
        ResultKt.throwOnFailure($result);
        EmployeeSelectionDialog dialog = this.viewModel;
        MutableStateFlow stateFlow = dialog.getData();
        ConfigLambda lambda = new ConfigLambda(14);
        Iterable iterable = (Iterable)NumberFormatKt.mapWithSelector((ArrayList)this.users, (kotlin.jvm.functions.Function1) lambda);
        // Presized to the iterable's size, or 10 when it is not a Collection.
        Collection destination = (ArrayList)(new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10)));
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            User user = (User)iterator.next();
            // The user itself is the payload and its display name the label; null takes the slot
            // other loaders fill with a code.
            destination.add(new SelectionItem(user, user.getDisplay_name(), null));
        }
        // The list is complete before the single setValue, so collectors never see a partial list.
        Collection collection = (ArrayList) destination;
        ((MutableStateFlow)stateFlow).setValue(collection);
        MutableStateFlow addEnabledState = dialog.getAddEnabled();
        Schedule schedule = AppState.selectedSchedule;
        Boolean addEnabled;
        // Read once here from global state: with no selected schedule the flag is false, otherwise
        // it mirrors the schedule's dynamic crew setting.
        if (schedule == null) {
            addEnabled = false;
        } else {
            addEnabled = Boolean.valueOf(schedule.getDynamicCrewEnabled());
        }
        MutableStateFlow addEnabledFlow = (MutableStateFlow)addEnabledState;
        addEnabledFlow.getClass();
        addEnabledFlow.setValue(addEnabled);
        return Unit.INSTANCE;
    }
}
