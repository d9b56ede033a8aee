/*
 * Click action that dismisses the held message dialog, or only returns Unit when no dialog was
 * given.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction3 implements Function0 {
    public final int kind;
    public final MessageDialogFragment dialog;

    public DismissAction3(MessageDialogFragment messageDialogFragment, int kind) {
        this.kind = kind;
        this.dialog = messageDialogFragment;
    }

    @Override
    public final Object invoke() {
        MessageDialogFragment messageDialogFragment;
        // Both branches behave the same, so any kind value leads to the null-checked dismiss
        // followed by Unit.
        switch (this.kind) {
            case 0:
                Unit unit = Unit.INSTANCE;
                messageDialogFragment = this.dialog;
                if (messageDialogFragment != null) {
                    messageDialogFragment.dismiss();
                }
                return unit;
            default:
                Unit unit2 = Unit.INSTANCE;
                messageDialogFragment = this.dialog;
                if (messageDialogFragment != null) {
                    messageDialogFragment.dismiss();
                }
                return unit2;
        }
    }
}
