/*
 * A composable lambda that draws a green confirm button. It reads three int states through
 * DocumentSharingDialogs accessors to decide whether the button is enabled. It also remembers a
 * DialogActionHandler built from the callback, the page count and those same states, so the click
 * action is rebuilt only when the callback or the page count changes.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;

import app.controls.ButtonColor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.theme.ButtonLabels;

import app.ui.screens.StringResources;

import app.ui.compose4.ConfirmButton;

public final class DocumentSharingOptionsContent implements Function2 {
    public final MutableIntState firstState;
    public final MutableIntState secondState;
    public final int pageCount;
    public final Function1 callback;
    public final MutableIntState thirdState;

    public DocumentSharingOptionsContent(int pageCount, Function1 callback, MutableIntState firstState, MutableIntState secondState, MutableIntState thirdState) {
        this.pageCount = pageCount;
        this.callback = callback;
        this.firstState = firstState;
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
        // When the changed flags masked with 11 equal 2 and the composer allows skipping, the
        // whole group is skipped and the earlier output is kept.
        if (($changed & 11) == 2 && (skippingComposer = (Composer) $composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            String confirmText = StringResources.getString($composer, 2131951699);
            ButtonColor color = ButtonColor.Green;
            // An option of 0 needs no range check and leaves the button enabled.
            int option = DocumentSharingDialogs._access$DocumentSharingOptionsDialogLayout$lambda$1(this.firstState);
            int pageCount = this.pageCount;
            boolean enabled;
            // A non-zero option needs a page range within 1..pageCount
            if (option != 0) {
                MutableIntState secondState = this.secondState;
                int rangeEnd = DocumentSharingDialogs._access$DocumentSharingOptionsDialogLayout$lambda$7(secondState);
                int rangeStart = DocumentSharingDialogs._access$DocumentSharingOptionsDialogLayout$lambda$4(this.thirdState);
                // Three checks apply: the start must be at least 1, the start must not pass the
                // end, and the end must not pass pageCount. For example, with pageCount 10, start
                // 3 and end 5 enable the button, while start 0, start 6 with end 5, or end 11 each
                // disable it.
                if (1 > rangeStart || rangeStart > rangeEnd || DocumentSharingDialogs._access$DocumentSharingOptionsDialogLayout$lambda$7(secondState) > pageCount) {
                    enabled = false;
                } else {
                    enabled = true;
                }
            } else {
                enabled = true;
            }
            // The label title reuses the string resource of the button text, paired with a second
            // string in ButtonLabels.
            String labelTitle = StringResources.getString($composer, 2131951699);
            String labelText = StringResources.getString($composer, 2131951744);
            ButtonLabels labels = new ButtonLabels(labelTitle, labelText);
            Composer composer = (Composer) $composer;
            composer.startReplaceGroup(229237024);
            // Only the callback and the page count key the remembered handler. The three state
            // holders are passed to it as objects and are not keys.
            boolean changed = composer.changed(this.callback) | composer.changed(pageCount);
            Object action = composer.rememberedValue();
            // getEmpty marks a slot that was never filled, so the handler is created on the first
            // composition as well as after a key change.
            if (changed || action == Composer.Companion.getEmpty()) {
                action = new DialogActionHandler(this.callback, this.pageCount, this.firstState, this.thirdState, this.secondState, 0);
                composer.updateRememberedValue(action);
            }

            Function0 confirmAction = (Function0) action;
            composer.endReplaceGroup();
            ConfirmButton.ButtonWithText(confirmAction, null, confirmText, 0, null, color, enabled, labels, composer, 196608, 26);
        }

    }



}
