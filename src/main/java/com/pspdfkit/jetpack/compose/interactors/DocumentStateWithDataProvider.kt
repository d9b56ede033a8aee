/*
 * Presents a DataProvider-backed document as a DocumentState: the PdfUiFragment is built from the
 * provider and configuration, and the title is taken from the provider.
 */
package com.pspdfkit.jetpack.compose.interactors

import android.content.Context
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.document.providers.DataProvider
import com.pspdfkit.internal.jetpack.compose.ComposePdfFragment
import com.pspdfkit.ui.PdfUiFragment
import com.pspdfkit.ui.PdfUiFragmentBuilder

class DocumentStateWithDataProvider(
    val context: Context,
    val dataProvider: DataProvider,
    val configuration: PdfActivityConfiguration,
) :
    DocumentState(context, configuration) {

    /**
     * Built once while the object is constructed, so each instance keeps a single fragment;
     * fragmentClass makes the builder create a ComposePdfFragment.
     */
    override val fragment: PdfUiFragment = PdfUiFragmentBuilder.fromDataProvider(context, dataProvider)
        .fragmentClass(ComposePdfFragment::class.java).configuration(configuration).build()

    /**
     * Passes the provider's title through unchanged, so it may be null.
     */
    override fun getTitle(): String? = dataProvider.title
}
