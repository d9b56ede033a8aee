/*
 * Click action that reads the current ReportsListItem from a Compose State when it runs and passes
 * it to the fragment's onReportSelected.
 */
package app.report;

import kotlin.Unit;
import com.alritor.crewtracksandroid.ui.reports.CustomReportFragment;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.State;

public final class ReportSelectAction implements Function0<Unit> {
    public final CustomReportFragment $fragment;
    public final State $reportState;

    public ReportSelectAction(CustomReportFragment customReportFragment, State mutableState) {
        this.$fragment = customReportFragment;
        this.$reportState = mutableState;
    }

    @Override
    public Unit invoke() {
        // The State is read at invoke time rather than at construction, so the latest item is the
        // one sent.
        this.$fragment.onReportSelected((ReportsListItem) this.$reportState.getValue());
        return Unit.INSTANCE;
    }
}
