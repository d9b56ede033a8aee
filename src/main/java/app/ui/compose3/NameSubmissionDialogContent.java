/*
 * A composable lambda that draws a cancel button and a submit button. The cancel button's text and
 * colour follow isError. The submit button is enabled only when a default name exists, the entered
 * name is not blank and two boolean states are both false. Each click handler is remembered in its
 * own replace group and rebuilt only when the values it captures change.
 */
package app.ui.compose3;

import app.camera.CloseLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.controls.ButtonColor;

import app.ui.compose2.CallbackRunner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import app.ui.compose4.ButtonKt;

public final class NameSubmissionDialogContent implements Function2 {
    public final Function0 onCancel;
    public final String defaultName;
    public final MutableState secondState;
    public final Function1 onSubmit;
    public final boolean isError;
    public final MutableState nameState;
    public final MutableState thirdState;

    public NameSubmissionDialogContent(boolean isError, Function0 onCancel, String defaultName, Function1 onSubmit, MutableState nameState, MutableState secondState, MutableState thirdState) {
        this.isError = isError;
        this.onCancel = onCancel;
        this.defaultName = defaultName;
        this.onSubmit = onSubmit;
        this.nameState = nameState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        this.invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        Composer skippingComposer;
        // When the masked changed flags equal 2 and the composer may skip, nothing is redrawn and
        // the earlier buttons stay.
        if (($changed & 11) == 2 && (skippingComposer = (Composer) $composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            boolean isError = this.isError;
            // When isError is true, the cancel button is red and uses the first string resource;
            // otherwise it is white and uses the second.
            int cancelTextRes = isError ? 2131951671 : 2131951768;
            ButtonColor cancelColor = isError ? ButtonColor.Red : ButtonColor.White;
            Composer composer = (Composer) $composer;

            composer.startReplaceGroup(2120987238);
            Function0 onCancel = this.onCancel;
            boolean cancelChanged = composer.changed(onCancel);
            Object cancelAction = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The CallbackRunner that wraps onCancel is reused across recompositions until
            // onCancel itself changes or the slot is still empty.
            if (cancelChanged || cancelAction == empty) {
                cancelAction = new CallbackRunner(6, onCancel);
                composer.updateRememberedValue(cancelAction);
            }

            Function0 cancelCallback = (Function0) cancelAction;
            composer.endReplaceGroup();
            ButtonKt.ButtonWithStringRes(cancelCallback, null, cancelTextRes, 0, null, cancelColor, false, null, composer, 0, 218);

            ButtonColor submitColor = ButtonColor.Green;
            String defaultName = this.defaultName;
            MutableState nameState = this.nameState;
            // For example, with defaultName set, the name "Report" and both flags false, the
            // button is enabled. A name of only spaces, a null defaultName or either flag true
            // disables it.
            boolean submitEnabled = defaultName != null
                    && !StringsKt.isBlank(NameSubmissionDialogs._access$NameSubmissionDialogLayout$lambda$1(nameState))
                    && !NameSubmissionDialogs._access$NameSubmissionDialogLayout$lambda$7(this.secondState)
                    && !NameSubmissionDialogs._access$NameSubmissionDialogLayout$lambda$4(this.thirdState);

            composer.startReplaceGroup(2120990930);
            Function1 onSubmit = this.onSubmit;
            // Both onSubmit and the name state key the remembered CloseLambda, because it captures
            // both.
            boolean submitChanged = composer.changed(onSubmit) | composer.changed(nameState);
            Object submitAction = composer.rememberedValue();
            // The empty marker fetched for the cancel slot is reused for this second remembered
            // slot.
            if (submitChanged || submitAction == empty) {
                submitAction = new CloseLambda(16, onSubmit, nameState);
                composer.updateRememberedValue(submitAction);
            }

            Function0 submitCallback = (Function0) submitAction;
            composer.endReplaceGroup();
            ButtonKt.ButtonWithStringRes(submitCallback, null, 2131951694, 0, null, submitColor, submitEnabled, null, composer, 196608, 154);
        }

    }
}
