/*
 * Coroutine body that shows or hides the host activity's UI according to the report page state.
 * create copies the captured state, page state and fragment into a fresh instance. invoke builds
 * one and runs invokeSuspend once with Unit. invokeSuspend finishes in a single step and never
 * suspends.
 */
package app.report;

import kotlin.Unit;
import com.alritor.crewtracksandroid.ui.reports.CustomReportFragment;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class ReportVisibilityContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CustomReportFragment $fragment;
    public final CustomReportPageState $jobState;
    public final ReportState $state;

    public ReportVisibilityContinuation(ReportState reportState, CustomReportPageState customReportPageState, CustomReportFragment customReportFragment, Continuation continuation) {
        super(2, continuation);
        this.$state = reportState;
        this.$jobState = customReportPageState;
        this.$fragment = customReportFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReportVisibilityContinuation(this.$state, this.$jobState, this.$fragment, continuation);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        ReportVisibilityContinuation started = (ReportVisibilityContinuation) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The value returned by invokeSuspend is discarded and Unit is returned in its place.
        started.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any UI call is made.
        ResultKt.throwOnFailure(obj);
        // Shows the UI on Report when a report or job list is available, or on JobList when a
        // report list is available. For example, JobList with only a job list hides the UI, and
        // Loading or ReportList always hides it.
        if ((this.$state == ReportState.Report && (this.$jobState.getReportListAvailable() || this.$jobState.getJobListAvailable())) || (this.$state == ReportState.JobList && this.$jobState.getReportListAvailable())) {
            this.$fragment.getAlritorActivity().showUi();
        } else {
            this.$fragment.getAlritorActivity().hideUi();
        }
        return Unit.INSTANCE;
    }
}
