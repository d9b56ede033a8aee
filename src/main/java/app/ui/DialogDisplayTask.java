/*
 * Shows the dialog built by the held builder and stops it from closing on a touch outside it.
 * Being a Function0, it can be passed where a no-argument callback is expected, and it returns
 * Unit.
 */
package app.ui;

import android.app.AlertDialog;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DialogDisplayTask implements Function0 {
    public final android.app.AlertDialog.Builder builder;
    public final int mode;

    public DialogDisplayTask(android.app.AlertDialog.Builder builder, int mode) {
        this.mode = mode;
        this.builder = builder;
    }

    @Override
    public final Object invoke() {
        // Every mode value takes the same path: build and show the dialog, turn off outside-touch
        // cancelling, return Unit.
        switch (this.mode) {
            case 0:
                this.builder.show().setCanceledOnTouchOutside(false);
                return Unit.INSTANCE;
            case 1:
                this.builder.show().setCanceledOnTouchOutside(false);
                return Unit.INSTANCE;
            default:
                this.builder.show().setCanceledOnTouchOutside(false);
                return Unit.INSTANCE;
        }
    }
}
