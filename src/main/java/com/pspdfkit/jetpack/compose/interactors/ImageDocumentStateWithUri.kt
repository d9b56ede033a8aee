/*
 * Presents an image at a Uri as a DocumentState: the PdfUiFragment is built through the image-Uri
 * builder path, and the title comes from the file name the Uri points to.
 */
package com.pspdfkit.jetpack.compose.interactors

import android.content.Context
import android.net.Uri
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.internal.jetpack.compose.ComposePdfFragment
import com.pspdfkit.ui.PdfUiFragment
import com.pspdfkit.ui.PdfUiFragmentBuilder
import androidx.core.net.toFile

class ImageDocumentStateWithUri(
    val context: Context,
    val documentUri: Uri,
    val configuration: PdfActivityConfiguration,
) :
    DocumentState(context, configuration) {

    /**
     * Built once during construction; fromImageUri loads the Uri as an image, and
     * ComposePdfFragment is the class created.
     */
    override val fragment: PdfUiFragment = PdfUiFragmentBuilder.fromImageUri(context, documentUri)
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
