// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.ui.PdfUiImpl (the viewer UI behind
// PdfActivity: its fragment, side views and dialogs). No document is ever open in this build, so
// there is nothing to print or save; those requests are logged.
package com.pspdfkit.internal.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.pspdfkit.configuration.activity.PdfActivityConfiguration;
import com.pspdfkit.document.printing.PrintOptions;
import com.pspdfkit.ui.PSPDFKitViews;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.utils.PdfLog;

public class PdfUiImpl {
    private static final String LOG_TAG = "PSPDF.PdfUiImpl";

    private final AppCompatActivity hostingActivity;
    private final PdfActivityConfiguration configuration;
    private final PSPDFKitViews views = new PSPDFKitViews();

    /** The viewer's fragment, or null before it is made. */
    public PdfFragment fragment;

    public PdfUiImpl(AppCompatActivity hostingActivity, PdfActivityConfiguration configuration) {
        this.hostingActivity = hostingActivity;
        this.configuration = configuration;
    }

    public AppCompatActivity getHostingActivity() { return hostingActivity; }

    public PdfActivityConfiguration getConfiguration() { return configuration; }

    public PSPDFKitViews getViews() { return views; }

    /** Runs the viewer's menu action [itemId] (a PdfActivity.MENU_OPTION_*); nothing runs without an open document. */
    public boolean onOptionsItemSelectedById(int itemId) {
        if (fragment == null || fragment.getDocument() == null) {
            PdfLog.w(LOG_TAG, "Menu option " + itemId + " selected, but no document is open.");
            return false;
        }
        return false;
    }

    public void showPrintDialog() {
        PdfLog.w(LOG_TAG, "Print requested, but no document is open.");
    }

    public void performPrint(PrintOptions printOptions) {
        PdfLog.w(LOG_TAG, "Print requested, but no document is open.");
    }

    public void showSaveAsDialog() {
        PdfLog.w(LOG_TAG, "Save as requested, but no document is open.");
    }

    /** The viewer's menu: the stand-in shows none of its items, so no click is handled. */
    public static boolean handleMenuItemClick(PdfUiImpl ui, android.view.MenuItem menuItem) { return false; }

    /** The print options that were chosen are used as they are. */
    public static PrintOptions providePrintOptions(PrintOptions options, com.pspdfkit.document.PdfDocument document, int currentPage) {
        return options;
    }

    /** Hides the thumbnail bar after a while without touches: the stand-in shows no thumbnail bar. */
    public static final class ThumbnailBarListener {
        public static void onTimerElapsed(ThumbnailBarListener listener, Long elapsed) { }
    }
}
