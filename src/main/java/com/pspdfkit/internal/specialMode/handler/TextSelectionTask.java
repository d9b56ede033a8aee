/*
 * Wraps one of five text-selection callbacks on a TextSelectionSpecialModeHandler as a Runnable,
 * so it can be handed to code that takes one. Kinds 0 to 3 pick selection finished, cleared,
 * updated and toolbar shown, in that order.
 */
package com.pspdfkit.internal.specialMode.handler;

public final class TextSelectionTask implements Runnable {
    public final TextSelectionSpecialModeHandler handler;
    public final int kind;

    public TextSelectionTask(TextSelectionSpecialModeHandler textSelectionSpecialModeHandler, int kind) {
        this.kind = kind;
        this.handler = textSelectionSpecialModeHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The kind selects which handler callback is run.
        switch (this.kind) {
            case 0:
                TextSelectionSpecialModeHandler.onSelectionFinished(this.handler);
                return;
            case 1:
                TextSelectionSpecialModeHandler.onSelectionCleared(this.handler);
                return;
            case 2:
                TextSelectionSpecialModeHandler.onSelectionUpdated(this.handler);
                return;
            case 3:
                TextSelectionSpecialModeHandler.onToolbarShown(this.handler);
                return;
            // Every kind from 4 upward, and any negative kind, ends up hiding the toolbar.
            default:
                TextSelectionSpecialModeHandler.onToolbarHidden(this.handler);
                return;
        }
    }
}
