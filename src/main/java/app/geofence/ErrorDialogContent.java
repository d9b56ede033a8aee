/*
 * Composable content that draws a single white button, labelled from a string resource. A click
 * runs a DialogCallback bound to the captured AddJobItemGeofenceDialog, with 4 passed as its
 * selector.
 */
package app.geofence;

import androidx.compose.runtime.Composer;
import app.controls.ButtonColor;
import app.ui.compose4.ButtonKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorDialogContent implements Function2 {
    public final AddJobItemGeofenceDialog $listener;

    public ErrorDialogContent(AddJobItemGeofenceDialog addJobItemGeofenceDialog) {
        this.$listener = addJobItemGeofenceDialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        // Low bits equal to 2 mean no input changed. If the composer also allows skipping, the
        // whole group is skipped and nothing is drawn again.
        if((((Number)obj2).intValue() & 0x0B) == 2) {
            if(((Composer)composer).getSkipping()) {
                ((Composer)composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }

        ButtonKt.ButtonWithStringRes(new DialogCallback(this.$listener, 4), null, 2131951768, 0, null, ButtonColor.White, false, null, composer, 0x30000, 0xDA);
        return Unit.INSTANCE;
    }
}
