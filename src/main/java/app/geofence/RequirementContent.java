/*
 * Composable content that draws the two action buttons for a job needing geofence handling. The
 * white button runs a HandlerAction with 4 as its selector. The green button runs a
 * JobActionLambda for the captured job, requirement and required flag. Both buttons use the same
 * enabled rule, taken from the captured location state.
 */
package app.geofence;

import androidx.compose.runtime.Composer;
import app.controls.ButtonColor;
import app.ui.compose4.ButtonKt;
import com.alritor.crewtracksandroid.models.User;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RequirementContent implements Function2 {
    public final JobActionHandler $callbacks;
    public final LocationState $locationState;
    public final GeofenceJobData $this_ShowRequiredActions;
    public final User.GeofenceRequirement $warning;
    public final boolean $warningRequired;

    public RequirementContent(LocationState locationState, JobActionHandler jobActionHandler, GeofenceJobData geofenceJobData, User.GeofenceRequirement geofenceRequirement, boolean z) {
        this.$locationState = locationState;
        this.$callbacks = jobActionHandler;
        this.$this_ShowRequiredActions = geofenceJobData;
        this.$warning = geofenceRequirement;
        this.$warningRequired = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // A new HandlerAction is built on each composition that is not skipped, because nothing
        // here is remembered.
        HandlerAction photoCallback = new HandlerAction(this.$callbacks, 4);
        ButtonColor buttonColor = ButtonColor.White;
        // z starts true and is cleared below for Retrieving, so it always equals z2. Unknown and
        // Found therefore enable both buttons.
        boolean z = true;
        // Buttons stay disabled while the location is still being retrieved.
        boolean z2 = this.$locationState != LocationState.Retrieving;
        ButtonKt.ButtonWithStringRes(photoCallback, null, 2131953082, 0, null, buttonColor, z2, null, composer, 196608, 154);
        // 0 is passed as JobActionLambda's selector, together with the job, requirement and
        // required flag.
        JobActionLambda jobActionLambda = new JobActionLambda(this.$callbacks, this.$this_ShowRequiredActions, this.$warning, this.$warningRequired, 0);
        ButtonColor buttonColor2 = ButtonColor.Green;
        if (this.$locationState == LocationState.Retrieving) {
            z = false;
        }
        ButtonKt.ButtonWithStringRes(jobActionLambda, null, 2131951806, 0, null, buttonColor2, z, null, composer, 196608, 154);
        return Unit.INSTANCE;
    }
}
