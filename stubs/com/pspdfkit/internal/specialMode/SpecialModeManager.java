// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.specialMode.SpecialModeManager
// (switches the fragment's special mode; here it enters the creation mode on the fragment).
package com.pspdfkit.internal.specialMode;

import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public class SpecialModeManager {
    private final PdfFragment fragment;

    public SpecialModeManager(PdfFragment fragment) {
        this.fragment = fragment;
    }

    /** The fragment's pages pick the variant up from the tool's defaults. */
    public void enterAnnotationCreationMode(AnnotationTool tool, AnnotationToolVariant variant) {
        fragment.enterAnnotationCreationMode(tool);
    }
}
