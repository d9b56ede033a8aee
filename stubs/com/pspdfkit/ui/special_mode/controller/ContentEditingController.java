// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.special_mode.controller.ContentEditingController (the
// controller of the content editing mode): the fragment it edits in.
package com.pspdfkit.ui.special_mode.controller;

import com.pspdfkit.ui.PdfFragment;

public interface ContentEditingController {
    PdfFragment getFragment();
}
