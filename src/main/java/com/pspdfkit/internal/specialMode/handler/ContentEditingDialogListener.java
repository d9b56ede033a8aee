/*
 * Turns a dialog button click into one of two static callbacks on a
 * ContentEditingSpecialModeHandler, chosen by an integer fixed at construction, and passes on the
 * dialog and the button that was pressed.
 */
package com.pspdfkit.internal.specialMode.handler;

import android.content.DialogInterface;

public final class ContentEditingDialogListener implements DialogInterface.OnClickListener {
    public final ContentEditingSpecialModeHandler handler;
    public final int kind;

    public ContentEditingDialogListener(ContentEditingSpecialModeHandler contentEditingSpecialModeHandler, int kind) {
        this.kind = kind;
        this.handler = contentEditingSpecialModeHandler;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The kind selects which handler callback receives the click.
        switch (this.kind) {
            case 0:
                ContentEditingSpecialModeHandler.onExitDialogClick(this.handler, dialogInterface, which);
                return;
            // Kind 0 is the only value with its own case, so every other value, negative ones
            // included, goes to the discard callback.
            default:
                ContentEditingSpecialModeHandler.onDiscardDialogClick(this.handler, dialogInterface, which);
                return;
        }
    }
}
