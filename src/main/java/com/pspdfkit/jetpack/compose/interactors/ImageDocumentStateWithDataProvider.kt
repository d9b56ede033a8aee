/*
 * Presents an image supplied by a DataProvider as a DocumentState: the PdfUiFragment is built
 * through the image-provider builder path, and the title comes from the provider.
 */
package com.pspdfkit.jetpack.compose.interactors

import android.content.Context
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.document.providers.DataProvider
import com.pspdfkit.internal.jetpack.compose.ComposePdfFragment
import com.pspdfkit.ui.PdfUiFragment
import com.pspdfkit.ui.PdfUiFragmentBuilder

class ImageDocumentStateWithDataProvider(
    val context: Context,
    val dataProvider: DataProvider,
    val configuration: PdfActivityConfiguration,
) :
    DocumentState(context, configuration) {

    /**
     * Built once during construction; fromImageProvider treats the provider's data as an image,
     * and ComposePdfFragment is the class created.
     */
    override val fragment: PdfUiFragment = PdfUiFragmentBuilder.fromImageProvider(context, dataProvider)
        .fragmentClass(ComposePdfFragment::class.java).configuration(configuration).build()

    /**
     * Passes the provider's title through unchanged, so it may be null.
     */
    override fun getTitle(): String? = dataProvider.title
}
