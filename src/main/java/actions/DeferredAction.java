package actions;

import androidx.fragment.app.DialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action of a dialog's footer button, made with the dialog it belongs to: the button closes
 * that dialog. kind records which footer button made it (5: the user message's confirm button).
 */
public final class DeferredAction implements Function0<Unit> {
    public final DialogFragment dialog;
    public final int kind;

    public DeferredAction(DialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
