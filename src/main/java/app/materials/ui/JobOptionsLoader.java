/*
 * Coroutine body that builds job options for a JobSelectionDialog: each job from mapWithSelector
 * is paired with its customer, found by id in the customer list, wrapped in a SelectionItem and
 * published as one list to the data flow. It then sets the add-enabled flow from the selected
 * schedule. invoke runs a fresh instance from create, which carries over the same dialog and both
 * lists, and the body never suspends.
 */
package app.materials.ui;

import com.alritor.crewtracksandroid.models.Customer;
import com.alritor.crewtracksandroid.models.Job;
import com.alritor.crewtracksandroid.models.Schedule;

import java.util.ArrayList;
import java.util.Collection;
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

public final class JobOptionsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JobSelectionDialog viewModel;
    public final List jobs;
    public final List customers;

    public JobOptionsLoader(JobSelectionDialog jobSelectionDialog, ArrayList jobs, ArrayList customers, Continuation continuation) {
        super(2, continuation);
        this.viewModel = jobSelectionDialog;
        this.jobs = jobs;
        this.customers = customers;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new JobOptionsLoader(this.viewModel, (ArrayList)this.jobs, (ArrayList)this.customers, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((JobOptionsLoader)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed incoming result before any job is read.
        ResultKt.throwOnFailure($result);
        JobSelectionDialog dialog = this.viewModel;
        MutableStateFlow stateFlow = dialog.getData();
        ConfigLambda lambda = new ConfigLambda(24);
        Iterable iterable = (Iterable)NumberFormatKt.mapWithSelector((ArrayList)this.jobs, (kotlin.jvm.functions.Function1) lambda);
        Collection destination = (ArrayList)(new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10)));

        for (Object element : iterable) {
            Job job = (Job)element;
            // first customer owning this job, or null when none matches
            Customer customer = null;
            // Linear search per job, so 200 jobs and 50 customers cost up to 10,000 comparisons;
            // with duplicate ids the earliest customer in the list wins.
            for (Object candidate : this.customers) {
                if (((Customer)candidate).getId() == job.getCustomer_id()) {
                    customer = (Customer)candidate;
                    break;
                }
            }
            // JobSelectionData may hold a null customer when no id matched; the label is the job
            // name and the third field its code.
            destination.add(
                new SelectionItem(
                    new JobSelectionData(customer, job), job.getName(), job.getCode()
                )
            );
        }

        // The whole list is built before the single setValue, so collectors see it complete.
        Collection collection = (ArrayList) destination;
        ((MutableStateFlow)stateFlow).setValue(collection);
        MutableStateFlow addEnabledState = dialog.getAddEnabled();
        Schedule schedule = AppState.selectedSchedule;
        Boolean addEnabled;
        // No selected schedule means false; otherwise the schedule's dynamic jobs setting, read
        // once here.
        if (schedule == null) {
            addEnabled = false;
        } else {
            addEnabled = Boolean.valueOf(schedule.getDynamicJobsEnabled());
        }
        MutableStateFlow addEnabledFlow = (MutableStateFlow)addEnabledState;
        addEnabledFlow.getClass();
        addEnabledFlow.setValue(addEnabled);
        return Unit.INSTANCE;
    }
}
