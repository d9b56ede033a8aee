/*
 * Click action that passes the job held in a Compose State to CustomReportFragment's
 * onJobSelected. When job is true, it first compares the job's id with the page state's selected
 * id and does nothing if they match. When job is false, it always forwards.
 */
package app.report;

import kotlin.Unit;
import com.alritor.crewtracksandroid.ui.reports.CustomReportFragment;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class JobSelectAction implements Function0<Unit> {
    public final CustomReportFragment $fragment;
    public final State $jobValue;
    public final CustomReportPageState $state;
    /**
     * Decides whether selecting the current job again is ignored.
     */
    public final boolean job;

    public JobSelectAction(boolean z, CustomReportPageState customReportPageState, State mutableState, CustomReportFragment customReportFragment) {
        this.job = z;
        this.$state = customReportPageState;
        this.$jobValue = mutableState;
        this.$fragment = customReportFragment;
    }

    @Override
    public Unit invoke() {
        if (this.job) {
            // Skip when the job is already the selected one.
            Integer jobSelected = this.$state.getJobSelected();
            // For example, with 7 selected and an item id of 7 it returns early; with null or 8
            // selected it goes on to notify the fragment.
            int i = ((JobListItem) this.$jobValue.getValue()).getId();
            if (jobSelected != null && jobSelected.intValue() == i) {
                return Unit.INSTANCE;
            }
            CustomReportFragment._access$onJobSelected(this.$fragment, (JobListItem) this.$jobValue.getValue());
            return Unit.INSTANCE;
        }
        // There is no check on this path, so the current job can be sent again.
        CustomReportFragment._access$onJobSelected(this.$fragment, (JobListItem) this.$jobValue.getValue());
        return Unit.INSTANCE;
    }
}
