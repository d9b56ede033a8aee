// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.specialMode.handler.TextSelectionSpecialModeHandler
// (runs the text selection mode: the selection, its popup toolbar and the actions on it). No text is
// ever selected here (no document opens), so its steps have nothing to update; errors are logged.
package com.pspdfkit.internal.specialMode.handler;

import com.pspdfkit.utils.PdfLog;

public class TextSelectionSpecialModeHandler {
    private static final String LOG_TAG = "PSPDF.TextSelection";

    public static void logSelectionError(TextSelectionSpecialModeHandler handler, Throwable error) {
        PdfLog.e(LOG_TAG, error, "Text selection failed.");
    }

    public static void logActionError(TextSelectionSpecialModeHandler handler, Throwable error) {
        PdfLog.e(LOG_TAG, error, "Action on the selected text failed.");
    }

    public static void onSelectionFinished(TextSelectionSpecialModeHandler handler) { }

    public static void onSelectionCleared(TextSelectionSpecialModeHandler handler) { }

    public static void onSelectionUpdated(TextSelectionSpecialModeHandler handler) { }

    public static void onToolbarShown(TextSelectionSpecialModeHandler handler) { }

    public static void onToolbarHidden(TextSelectionSpecialModeHandler handler) { }
}
