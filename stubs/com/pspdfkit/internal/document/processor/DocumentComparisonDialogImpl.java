// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.document.processor.DocumentComparisonDialogImpl
// (the document comparison dialog): only the click handler of its hint card that the app's shared
// ClickHandler calls.
package com.pspdfkit.internal.document.processor;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.pspdfkit.preferences.PSPDFKitPreferences;

public class DocumentComparisonDialogImpl {

    /** The hint card was clicked away: it is hidden. */
    public static void j(CardView card, PSPDFKitPreferences preferences, View clicked) {
        card.setVisibility(View.GONE);
    }

    // The dialog's buttons and steps (DocumentComparisonClickListener/Runnable): the stand-in shows
    // no comparison dialog, so there is nothing to advance or dismiss.
    public static void onPrimaryClick(DocumentComparisonDialogImpl dialog, View clicked) { }

    public static void onSecondaryClick(DocumentComparisonDialogImpl dialog, View clicked) { }

    public static void runPrimaryAction(DocumentComparisonDialogImpl dialog) { }

    public static void runSecondaryAction(DocumentComparisonDialogImpl dialog) { }
}
