/*
 * Decides whether a main toolbar menu option, given as a PdfActivity menu option constant, is
 * available under a PdfActivityConfiguration. The extension maps each known option to its own
 * availability check. These checks draw on the global feature set from Modules, on the
 * configuration itself, and, for reader view only, on the Context. The top-level function just
 * forwards to the extension.
 */
package com.pspdfkit.internal.ui.composables

import android.content.Context
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.internal.Modules
import com.pspdfkit.internal.utilities.isDocumentInfoFeatureAvailable
import com.pspdfkit.internal.utilities.isOutlineFeatureAvailable
import com.pspdfkit.internal.utilities.isReaderViewFeatureAvailable
import com.pspdfkit.internal.utilities.isShareFeatureAvailable
import com.pspdfkit.internal.utilities.isSignatureFeatureAvailable
import com.pspdfkit.ui.PdfActivity

internal fun PdfActivityConfiguration.isFeatureEnabled(option: Int, context: Context): Boolean {
    val features = Modules.getFeatures()
    // Any int not listed here, including unknown values, falls through to false, so unlisted
    // options are reported as unavailable.
    return when (option) {
        PdfActivity.MENU_OPTION_EDIT_ANNOTATIONS -> features.hasAnnotationsLicenseAndIsEnabled(configuration)
        PdfActivity.MENU_OPTION_EDIT_CONTENT -> features.hasContentEditingLicenseAndIsEnabled(configuration)
        // Only the signature check is handed the feature set directly; the outline, share and
        // document info checks take no arguments here.
        PdfActivity.MENU_OPTION_SIGNATURE -> isSignatureFeatureAvailable(features)
        PdfActivity.MENU_OPTION_OUTLINE -> isOutlineFeatureAvailable()
        PdfActivity.MENU_OPTION_READER_VIEW -> isReaderViewFeatureAvailable(context)
        PdfActivity.MENU_OPTION_SEARCH -> isSearchEnabled()
        PdfActivity.MENU_OPTION_SETTINGS -> isSettingsItemEnabled()
        PdfActivity.MENU_OPTION_SHARE -> isShareFeatureAvailable()
        PdfActivity.MENU_OPTION_THUMBNAIL_GRID -> isThumbnailGridEnabled()
        PdfActivity.MENU_OPTION_DOCUMENT_INFO -> isDocumentInfoFeatureAvailable()
        else -> false
    }
}

/** The same check, called in function form. */
@JvmName("isFeatureEnabledFor")
internal fun isFeatureEnabled(configuration: PdfActivityConfiguration, option: Int, context: Context): Boolean =
    configuration.isFeatureEnabled(option, context)
