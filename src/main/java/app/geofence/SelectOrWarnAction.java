/*
 * Click callback for a job row. A job whose selectable state is Selectable or OutsideWarn is
 * selected directly in the dialog's view model by its job id. Any other state, such as
 * OutsideError or GeofenceDisabled, goes through the dialog's clockIn with EmptyAction as the
 * follow-up.
 */
package app.geofence;

import com.alritor.crewtracksandroid.models.User;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectOrWarnAction implements Function0 {
    public final GeofenceJobData $item;
    public final AddJobItemGeofenceDialog $listener;
    public final User.GeofenceRequirement $requirement;
    public final boolean $required;

    public SelectOrWarnAction(GeofenceJobData geofenceJobData, AddJobItemGeofenceDialog addJobItemGeofenceDialog, User.GeofenceRequirement geofenceRequirement, boolean z) {
        this.$item = geofenceJobData;
        this.$listener = addJobItemGeofenceDialog;
        this.$requirement = geofenceRequirement;
        this.$required = z;
    }

    @Override
    public Object invoke() {
        // The job must be non-null, because getSelectableState is called on it directly; only the
        // dialog and the model are checked for null.
        GeofenceJobData item = this.$item;
        // Selectable jobs are picked directly; the rest go through clock-in.
        boolean z = item.getSelectableState() == FieldEditState.Selectable || item.getSelectableState() == FieldEditState.OutsideWarn;
        AddJobItemGeofenceDialog listener = this.$listener;
        if(z) {
            if(listener != null) {
                JobPhaseSelectionViewModel model = listener.getState();
                // A dialog without a model skips selection without any error.
                if(model != null) {
                    model.selectJob(item.getJobId());
                }
            }
        }
        else if(listener != null) {
            // Non-selectable states reach clockIn with EmptyAction, so nothing extra follows from
            // here; a null dialog makes the whole click a no-op.
            EmptyAction emptyAction = EmptyAction.instance;
            listener.clockIn(item, this.$requirement, this.$required, ((Function0)emptyAction));
        }

        return Unit.INSTANCE;
    }
}
