/*
 * Composable content for the outside-geofence explanation dialog's buttons: a white cancel button
 * and a green confirm button. The confirm button is enabled only while the text held in the
 * captured MutableState is not blank. Because that text is read through getValue during
 * composition, editing it recomposes this content and updates the enabled flag. Both click actions
 * are remembered in separate replace groups, and each is rebuilt only when its own inputs change.
 */
package app.geofence;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import androidx.compose.runtime.Composer;
import app.controls.ButtonColor;
import app.ui.compose4.ButtonKt;
import app.ui.screens.StringResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;

public final class FieldEditorContent implements Function2 {
    public final boolean $fieldEditorEnabled;
    public final MutableState $fieldEditorState;
    public final Function1 $onProcessChange;
    public final OutsideGeofenceExplanationDialog $this_displayScreen;

    public FieldEditorContent(OutsideGeofenceExplanationDialog dialog, boolean z, Function1 callback, MutableState fieldEditorState) {
        this.$this_displayScreen = dialog;
        this.$fieldEditorEnabled = z;
        this.$onProcessChange = callback;
        this.$fieldEditorState = fieldEditorState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        int changedFlags = ((Number)obj2).intValue();
        if((changedFlags & 11) == 2) {
            if(((Composer)composer).getSkipping()) {
                ((Composer)composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }

        Composer composerImpl = (Composer)composer;
        // Each replace group has its own key, so this cached cancel action and the confirm action
        // below each keep their own remembered slot.
        composerImpl.startReplaceGroup(671796669);
        OutsideGeofenceExplanationDialog dialog = this.$this_displayScreen;
        boolean dialogChanged = composerImpl.changed(dialog);
        Object cancelAction = composerImpl.rememberedValue();
        // Rebuild the remembered action when the dialog changed or nothing is cached yet.
        if(dialogChanged || cancelAction == Composer.Companion.getEmpty()) {
            // DismissAction is bound to the dialog with 2 as its selector, and it is kept until
            // the dialog changes.
            DismissAction dismissAction = new DismissAction(dialog, 2);
            composerImpl.updateRememberedValue(dismissAction);
            cancelAction = dismissAction;
        }

        composerImpl.endReplaceGroup();
        ButtonKt.Button(((Function0)cancelAction), null, StringResources.string(composer, 2131951768), 0, null, ButtonColor.White, false, null, composer, 0x36000, 0xCA);
        // true picks label resource 2131951801 and false picks 2131951806.
        int labelRes = this.$fieldEditorEnabled ? 2131951801 : 2131951806;
        MutableState fieldEditorState = this.$fieldEditorState;
        String s = StringResources.string(composer, labelRes);
        // Enabled only once the explanation text is not blank.
        boolean z1 = !StringsKt.isBlank((String) fieldEditorState.getValue());
        ButtonColor buttonColor = ButtonColor.Green;
        composerImpl.startReplaceGroup(671801489);
        Function1 callback = this.$onProcessChange;
        boolean callbackChanged = composerImpl.changed(callback);
        boolean dialogChanged2 = composerImpl.changed(dialog);
        Object clockAction = composerImpl.rememberedValue();
        // Only the callback and the dialog key this cache. fieldEditorState is captured into the
        // action but does not trigger a rebuild.
        if((callbackChanged | dialogChanged2) || clockAction == Composer.Companion.getEmpty()) {
            // ClockDialogAction gets the callback, the dialog and the state holding the text, with
            // 0 as its selector.
            clockAction = new ClockDialogAction(callback, dialog, fieldEditorState, 0);
            composerImpl.updateRememberedValue(clockAction);
        }

        composerImpl.endReplaceGroup();
        // z1 is passed as the enabled flag, so text that is only whitespace, such as two spaces,
        // still leaves the button disabled.
        ButtonKt.Button(((Function0)clockAction), null, s, 0, null, buttonColor, z1, null, composer, 0x36000, 0x8A);
        return Unit.INSTANCE;
    }
}
