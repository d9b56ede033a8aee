package app.report;

import basics.Unit;
import com.alritor.crewtracksandroid.ui.reports.CustomReportFragment;
import functions.Function0;
import state.MutableState;
import state.MutableStateHolder;

/**
 * Click handler that forwards the report item current at click time.
 */
public final class ReportSelectAction implements Function0 {
    public final CustomReportFragment $fragment;
    public final MutableState $reportState;

    public ReportSelectAction(CustomReportFragment customReportFragment, MutableStateHolder mutableState) {
        this.$fragment = customReportFragment;
        this.$reportState = mutableState;
    }

    @Override
    public Object invoke() {
        // Value read now, so later changes to the state are seen.
        CustomReportFragment._access$onReportSelected(this.$fragment, (ReportsListItem) this.$reportState.getValue());
        return Unit.INSTANCE;
    }
}
