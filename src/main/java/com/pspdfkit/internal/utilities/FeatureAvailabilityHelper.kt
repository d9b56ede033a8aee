package com.pspdfkit.internal.utilities

import android.content.Context
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.configuration.sharing.ShareFeatures
import com.pspdfkit.document.printing.DocumentPrintManager
import com.pspdfkit.ui.PdfReaderView
import com.pspdfkit.ui.special_mode.controller.AnnotationTool

@Suppress("ktlint:standard:no-empty-file")

/**
 * Checks if the document info view feature is available.
 * @return true if the document info view feature is available.
 */
internal fun PdfActivityConfiguration.isDocumentInfoFeatureAvailable(): Boolean = isDocumentInfoViewEnabled && isDocumentInfoViewSeparated

/**
 * True if any one of outline, annotation list or bookmark list is enabled.
 */
internal fun PdfActivityConfiguration.isOutlineFeatureAvailable(): Boolean = isOutlineEnabled || isAnnotationListEnabled || isBookmarkListEnabled

/**
 * Checks if the Reader View feature is available.
 * @return true if the Reader View feature is available.
 */
internal fun PdfActivityConfiguration.isReaderViewFeatureAvailable(context: Context): Boolean = isReaderViewEnabled && PdfReaderView.doesDeviceSupportReaderView(context)

internal fun PdfActivityConfiguration.isShareFeatureAvailable(): Boolean {
    // Sharing counts as available if either document sharing or printing is possible.
    return configuration.enabledShareFeatures.contains(ShareFeatures.DOCUMENT_SHARING) ||
        DocumentPrintManager.get().isPrintingAvailable(this)
}

internal fun PdfActivityConfiguration.isSignatureFeatureAvailable(features: Features): Boolean {
    val pdfConfiguration = configuration
    val canSign = features.canUseAnnotationTool(pdfConfiguration, AnnotationTool.SIGNATURE)
    // The signature button counts only when signing needs its own entry point or its position is
    // forced into the main toolbar.
    return canSign && (features.hasElectronicSignaturesButNotAnnotations() || isSignatureButtonPositionForcedInMainToolbar)
}
