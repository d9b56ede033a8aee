/*
 * Callback that reads the id of the captured job row and passes it to
 * JobPhaseSelectionViewModel.Companion.addPhaseToSchedule.
 */
package app.geofence;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorDismissAction implements Function0 {
    public final JobItemDataRow $errorState;
    public final AddJobItemGeofenceDialog $this_addJob;

    public ErrorDismissAction(AddJobItemGeofenceDialog addJobItemGeofenceDialog, JobItemDataRow jobItemDataRow) {
        this.$this_addJob = addJobItemGeofenceDialog;
        this.$errorState = jobItemDataRow;
    }

    @Override
    public Object invoke() {
        JobItemDataRow errorState = this.$errorState;
        // The model is fetched before the id is read, so a missing model throws before anything is
        // scheduled.
        JobPhaseSelectionViewModel model = this.$this_addJob.getState();
        int rowId = errorState.getId();
        // Fails fast when the dialog has no view model.
        model.getClass();
        // The phase is added through the companion. The dialog's model instance is only checked
        // here and is not called.
        JobPhaseSelectionViewModel.Companion.addPhaseToSchedule(rowId);
        return Unit.INSTANCE;
    }
}
