/*
 * Composable body drawing a single green button, labelled from a string resource, that runs
 * DeferredAction with kind 5 on the held action dialog.
 */
package app.dialog;

import actions.DeferredAction;
import app.ui.compose4.ButtonKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.controls.ButtonColor;

public final class StatusContent implements Function2 {
    public final ActionDialogFragment model;

    public StatusContent(ActionDialogFragment actionDialogFragment) {
        this.model = actionDialogFragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the masked flags equal 2 and the composer is skipping, no button is drawn.
        // Otherwise the action is built anew on each composition rather than remembered.
        if ((((Number) obj2).intValue() & 11) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        ButtonKt.ButtonWithStringRes(new DeferredAction(this.model, 5), null, 2131952408, 0, null, ButtonColor.Green, false, null, composer, 196608, 218);
        return Unit.INSTANCE;
    }
}
