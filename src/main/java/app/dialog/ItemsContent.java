/*
 * Composable body for a dialog's button row. It draws up to three buttons from optional
 * definitions, in the order first, second, third, and wires each to the fragment through
 * DialogButtonClick with its position 0, 1 or 2.
 */
package app.dialog;

import app.ui.compose4.ConfirmButton;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemsContent implements Function2 {
    public final ButtonDefinition first;
    public final MessageDialogFragment handler;
    public final ButtonDefinition second;
    public final ButtonDefinition third;

    public ItemsContent(ButtonDefinition buttonDefinition, ButtonDefinition buttonDefinition2, ButtonDefinition buttonDefinition3, MessageDialogFragment messageDialogFragment) {
        this.first = buttonDefinition;
        this.second = buttonDefinition2;
        this.third = buttonDefinition3;
        this.handler = messageDialogFragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips the whole row when the masked flags equal 2 and the composer is skipping.
        if ((((Number) obj2).intValue() & 11) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Composer composerImpl2 = (Composer) composer;
        // The first and second buttons each sit in their own replace group, so the presence or
        // absence of each is tracked per slot; the third is drawn directly in the enclosing group.
        composerImpl2.startReplaceGroup(-352386409);
        ButtonDefinition buttonDefinition = this.first;
        if (buttonDefinition != null) {
            String strText = DialogLayoutKt.text(buttonDefinition, composerImpl2, 8);
            // A null definition draws nothing. Otherwise the label comes from DialogLayoutKt.text,
            // and the button is enabled exactly when its definition is not disabled, with its
            // disabled help passed along.
            ConfirmButton.render(new DialogButtonClick(this.first, this.handler, 0), null, strText, 0, null, this.first.getColor(), !this.first.getDisabled(), this.first.getDisabledHelp(), composerImpl2, 0, 26);
        }
        composerImpl2.endReplaceGroup();
        composerImpl2.startReplaceGroup(-352379369);
        ButtonDefinition buttonDefinition2 = this.second;
        if (buttonDefinition2 != null) {
            String strText2 = DialogLayoutKt.text(buttonDefinition2, composerImpl2, 8);
            ConfirmButton.render(new DialogButtonClick(this.second, this.handler, 1), null, strText2, 0, null, this.second.getColor(), !this.second.getDisabled(), this.second.getDisabledHelp(), composerImpl2, 0, 26);
        }
        composerImpl2.endReplaceGroup();
        ButtonDefinition buttonDefinition3 = this.third;
        if (buttonDefinition3 != null) {
            String strText3 = DialogLayoutKt.text(buttonDefinition3, composerImpl2, 8);
            ConfirmButton.render(new DialogButtonClick(this.third, this.handler, 2), null, strText3, 0, null, this.third.getColor(), !this.third.getDisabled(), this.third.getDisabledHelp(), composerImpl2, 0, 26);
        }
        return Unit.INSTANCE;
    }
}
