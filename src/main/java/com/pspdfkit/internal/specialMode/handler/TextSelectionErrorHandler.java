/*
 * Receives a Throwable and passes it to one of two logging methods on a
 * TextSelectionSpecialModeHandler: kind 0 goes to the selection-error log, and any other kind goes
 * to the action-error log.
 */
package com.pspdfkit.internal.specialMode.handler;

public final class TextSelectionErrorHandler implements io.reactivex.rxjava3.functions.Consumer {
    public final TextSelectionSpecialModeHandler handler;
    public final int kind;

    public TextSelectionErrorHandler(TextSelectionSpecialModeHandler textSelectionSpecialModeHandler, int kind) {
        this.kind = kind;
        this.handler = textSelectionSpecialModeHandler;
    }

    @Override // J9.c_2
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                TextSelectionSpecialModeHandler.logSelectionError(this.handler, (Throwable) obj);
                return;
            default:
                TextSelectionSpecialModeHandler.logActionError(this.handler, (Throwable) obj);
                return;
        }
    }
}
