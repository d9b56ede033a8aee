// Stand-in for the PSPDFKit Instant SDK's com.pspdfkit.instant.ui.InstantPdfFragment (the PdfFragment that shows an
// Instant document).
package com.pspdfkit.instant.ui;

import com.pspdfkit.ui.PdfFragment;

public class InstantPdfFragment extends PdfFragment {
}
