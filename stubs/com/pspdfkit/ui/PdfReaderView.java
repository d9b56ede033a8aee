// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.PdfReaderView (shows a document's text reflowed in a
// web view): only whether the device can show it.
package com.pspdfkit.ui;

import android.content.Context;

public final class PdfReaderView {
    private PdfReaderView() { }

    /** The reader view reflows text with the native engine, which this build does not have: never supported. */
    public static boolean doesDeviceSupportReaderView(Context context) { return false; }
}
