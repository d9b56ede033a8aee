// Stand-in for the PSPDFKit SDK's public com.pspdfkit.ui.special_mode.controller.base.FragmentSpecialModeController
// (a special mode controller that belongs to a PdfFragment).
package com.pspdfkit.ui.special_mode.controller.base

import com.pspdfkit.ui.PdfFragment

interface FragmentSpecialModeController {
    val fragment: PdfFragment
}
