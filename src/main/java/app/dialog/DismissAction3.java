package app.dialog;

import core.VoidResult;
import functions.Lambda0;

public final class DismissAction3 implements Lambda0 {
    public final int kind;
    public final MessageDialogFragment dialog;

    public DismissAction3(MessageDialogFragment messageDialogFragment, int kind) {
        this.kind = kind;
        this.dialog = messageDialogFragment;
    }

    @Override
    public final Object invoke() {
        MessageDialogFragment messageDialogFragment;
        // Both kinds do the same thing: dismiss the fragment when one is set.
        switch (this.kind) {
            case 0:
                VoidResult unit = VoidResult.INSTANCE;
                messageDialogFragment = this.dialog;
                if (messageDialogFragment != null) {
                    messageDialogFragment.dismiss();
                }
                return unit;
            default:
                VoidResult unit2 = VoidResult.INSTANCE;
                messageDialogFragment = this.dialog;
                if (messageDialogFragment != null) {
                    messageDialogFragment.dismiss();
                }
                return unit2;
        }
    }
}
