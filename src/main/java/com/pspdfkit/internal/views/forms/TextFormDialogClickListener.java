/*
 * Forwards a dialog button click, with the dialog and the button index, to one of two static
 * handlers on TextFormElementView, together with the view given at construction. The action type
 * is fixed per instance, so one class serves two dialogs.
 */
package com.pspdfkit.internal.views.forms;

import android.content.DialogInterface;

public final class TextFormDialogClickListener implements DialogInterface.OnClickListener {
    // Selects which dialog handler of the view receives the click.
    public final int actionType;
    public final TextFormElementView formElementView;

    public TextFormDialogClickListener(TextFormElementView formElementView, int actionType) {
        this.actionType = actionType;
        this.formElementView = formElementView;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.actionType) {
            case 0:
                TextFormElementView.onFirstActionDialogClick(this.formElementView, dialog, which);
                return;
            // Every action type other than 0 lands here, not only 1.
            default:
                TextFormElementView.onOtherActionDialogClick(this.formElementView, dialog, which);
                return;
        }
    }
}
