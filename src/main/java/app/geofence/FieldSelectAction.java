/*
 * Click callback that clocks in to the captured job through the captured dialog. It passes along
 * the geofence requirement, the required flag and an ErrorDismissWithStateAction for the captured
 * row.
 */
package app.geofence;

import com.alritor.crewtracksandroid.models.User;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FieldSelectAction implements Function0 {
    public final JobItemDataRow $errorState;
    public final GeofenceJobData $item;
    public final AddJobItemGeofenceDialog $listener;
    public final User.GeofenceRequirement $requirement;
    public final boolean $required;

    public FieldSelectAction(GeofenceJobData geofenceJobData, AddJobItemGeofenceDialog addJobItemGeofenceDialog, User.GeofenceRequirement geofenceRequirement, boolean z, JobItemDataRow jobItemDataRow) {
        this.$item = geofenceJobData;
        this.$listener = addJobItemGeofenceDialog;
        this.$requirement = geofenceRequirement;
        this.$required = z;
        this.$errorState = jobItemDataRow;
    }

    @Override
    public Object invoke() {
        GeofenceJobData item = this.$item;
        // If either the job or the dialog is null, the click does nothing and returns Unit.
        if((item != null) && this.$listener != null) {
            // The follow-up is built fresh for each click and only handed to clockIn; clockIn
            // decides whether and when it runs.
            ErrorDismissWithStateAction errorDismissWithStateAction = new ErrorDismissWithStateAction(this.$listener, this.$errorState);
            this.$listener.clockIn(item, this.$requirement, this.$required, errorDismissWithStateAction);
        }
        return Unit.INSTANCE;
    }
}
