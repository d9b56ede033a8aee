/*
 * Composable content that draws one green button for an outside-geofence error. The label comes
 * from a string resource, and a click runs a DismissDialogAction bound to the captured
 * OutsideGeofenceError.
 */
package app.geofence;

import androidx.compose.runtime.Composer;
import app.controls.ButtonColor;
import app.ui.compose4.ButtonKt;
import app.ui.screens.StringResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorBannerContent implements Function2 {
    public final OutsideGeofenceError $dismissHandler;

    public ErrorBannerContent(OutsideGeofenceError dismissHandler) {
        this.$dismissHandler = dismissHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip when recomposition has nothing to redraw.
        if ((((Number) obj2).intValue() & 11) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // Built anew on every composition that is not skipped, because nothing here is remembered;
        // 1 is passed as its selector.
        DismissDialogAction dismissDialogAction = new DismissDialogAction(this.$dismissHandler, 1);
        ButtonColor buttonColor = ButtonColor.Green;
        // The two trailing ints are passed to Button as its flag masks, and the remaining
        // arguments keep Button's own defaults.
        ButtonKt.Button(dismissDialogAction, null, StringResources.string(composer, 2131952408), null, 1, buttonColor, false, null, composer, 221184, 202);
        return Unit.INSTANCE;
    }
}
