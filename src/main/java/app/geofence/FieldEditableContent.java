/*
 * Composable content for the outside-geofence warning dialog's buttons: a white cancel button and
 * a red confirm button. Each click action is cached in the composer's remembered slots inside its
 * own replace group. It is rebuilt only when one of its inputs changed or nothing is cached yet,
 * so recompositions reuse the same action instances. The confirm action depends on both captured
 * flags, the dialog and the callback, while the confirm label depends only on fieldEditEnabled.
 */
package app.geofence;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import app.controls.ButtonColor;
import app.ui.compose4.ButtonKt;
import app.ui.screens.StringResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FieldEditableContent implements Function2 {
    public final boolean $canFieldEdit;
    public final boolean $fieldEditEnabled;
    public final Function1 $onProcessChange;
    public final OutsideGeofenceWarningDialog $this_displayScreen;

    public FieldEditableContent(OutsideGeofenceWarningDialog outsideGeofenceWarningDialog, boolean z, boolean z1, Function1 callback) {
        this.$this_displayScreen = outsideGeofenceWarningDialog;
        this.$canFieldEdit = z;
        this.$fieldEditEnabled = z1;
        this.$onProcessChange = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        if((((Number)obj2).intValue() & 0x0B) == 2) {
            if(((Composer)composer).getSkipping()) {
                ((Composer)composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }

        Composer composerImpl = (Composer)composer;
        // Each replace group has its own key, so the cancel action's slot and the confirm action's
        // slot stay apart.
        composerImpl.startReplaceGroup(777175868);
        OutsideGeofenceWarningDialog dialog = this.$this_displayScreen;
        boolean dialogChanged = composerImpl.changed(dialog);
        Object cancelAction = composerImpl.rememberedValue();
        // Rebuild the remembered action when the dialog changed or nothing is cached yet.
        if(dialogChanged || cancelAction == Composer.Companion.getEmpty()) {
            // DismissAction2 is bound to the dialog with 1 as its selector, and it is cached so
            // the same instance serves later compositions.
            DismissAction2 dismissAction = new DismissAction2(dialog, 1);
            composerImpl.updateRememberedValue(dismissAction);
            cancelAction = dismissAction;
        }

        composerImpl.endReplaceGroup();
        ButtonKt.Button(((Function0)cancelAction), null, StringResources.string(composer, 2131951768), 0, null, ButtonColor.White, false, null, composer, 0x36000, 0xCA);
        composerImpl.startReplaceGroup(777181088);
        boolean z = this.$canFieldEdit;
        // Bitwise | rather than || makes every changed call run, because each call reads and
        // updates its own slot in order. Skipping a call would shift the slots that later calls
        // compare against.
        boolean inputsChanged = composerImpl.changed(z) | composerImpl.changed(dialog);
        boolean z1 = this.$fieldEditEnabled;
        inputsChanged = inputsChanged | composerImpl.changed(z1);
        Function1 callback = this.$onProcessChange;
        inputsChanged = inputsChanged | composerImpl.changed(callback);
        Object clockAction = composerImpl.rememberedValue();
        if(inputsChanged || clockAction == Composer.Companion.getEmpty()) {
            // Built from canFieldEdit, the dialog, the callback and fieldEditEnabled, with 0 as
            // its selector.
            clockAction = new DialogConfirmAction(z, dialog, callback, z1, 0);
            composerImpl.updateRememberedValue(clockAction);
        }

        composerImpl.endReplaceGroup();
        // true picks resource 2131951802 and false picks 2131951807, so the label changes with the
        // flag even when the cached action is reused.
        int labelRes = z1 ? 2131951802 : 2131951807;
        ButtonKt.Button(((Function0)clockAction), null, StringResources.string(composer, labelRes), 0, null, ButtonColor.Red, false, null, composer, 0x36000, 0xCA);
        return Unit.INSTANCE;
    }
}
