// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.ui.PdfActivityUserInterfaceCoordinator
// (shows and hides the viewer's toolbars and bars): only the callbacks the project's files call.
package com.pspdfkit.internal.ui;

import com.pspdfkit.utils.PdfLog;

public class PdfActivityUserInterfaceCoordinator {
    /** Runs [callback] once the bars have moved ([value] is the animation's end value). */
    public static void runCallback(Runnable callback, Integer value) {
        callback.run();
    }

    public static void handleError(PdfActivityUserInterfaceCoordinator coordinator, Throwable error) {
        PdfLog.e("PSPDF.UiCoordinator", error, "Could not update the viewer's user interface.");
    }
}
