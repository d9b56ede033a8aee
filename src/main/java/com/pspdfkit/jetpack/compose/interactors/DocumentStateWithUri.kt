/*
 * Presents a document at a Uri as a DocumentState: the PdfUiFragment is built from the Uri and
 * configuration, and the title comes from the file name the Uri points to.
 */
package com.pspdfkit.jetpack.compose.interactors

import android.content.Context
import android.net.Uri
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.internal.jetpack.compose.ComposePdfFragment
import com.pspdfkit.ui.PdfUiFragment
import com.pspdfkit.ui.PdfUiFragmentBuilder
import androidx.core.net.toFile

class DocumentStateWithUri(
    val context: Context,
    val documentUri: Uri,
    val configuration: PdfActivityConfiguration,
) :
    DocumentState(context, configuration) {

    /**
     * Built once during construction, with ComposePdfFragment as the fragment class the builder
     * creates.
     */
    override val fragment: PdfUiFragment = PdfUiFragmentBuilder.fromUri(context, documentUri)
            .fragmentClass(ComposePdfFragment::class.java)
            .configuration(configuration)
            .build()

    /**
     * An empty string, not null, is returned when no file name can be derived.
     */
    override fun getTitle(): String? {
        return try {
            documentUri.toFile().nameWithoutExtension
        } catch (exception: Exception) {
            ""
        }
    }
}
