// Stand-in for the PDF SDK's savers of compose document states (com.pspdfkit.jetpack.compose.interactors:
// getDocumentStateSaverWithUri and its image and data provider forms), which rememberDocumentState uses.
// A URI state is saved as its URI and configuration; a data provider cannot be put in saved state, so a
// provider state is not saved and is made anew.
package com.pspdfkit.jetpack.compose.interactors

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.saveable.Saver
import com.pspdfkit.configuration.activity.PdfActivityConfiguration

internal fun getDocumentStateSaverWithUri(context: Context): Saver<DocumentState, Any> = Saver(
    save = { state -> (state as? DocumentStateWithUri)?.let { arrayListOf<Any>(it.documentUri, it.configuration) } },
    restore = { saved ->
        val values = saved as List<*>
        DocumentStateWithUri(context, values[0] as Uri, values[1] as PdfActivityConfiguration)
    }
)

internal fun getImageDocumentStateSaverWithUri(context: Context): Saver<DocumentState, Any> = Saver(
    save = { state -> (state as? ImageDocumentStateWithUri)?.let { arrayListOf<Any>(it.documentUri, it.configuration) } },
    restore = { saved ->
        val values = saved as List<*>
        ImageDocumentStateWithUri(context, values[0] as Uri, values[1] as PdfActivityConfiguration)
    }
)

internal fun getDocumentStateSaverWithDataProvider(context: Context): Saver<DocumentState, Any> = Saver(
    save = { null },
    restore = { null }
)

internal fun getImageDocumentStateSaverWithDataProvider(context: Context): Saver<DocumentState, Any> = Saver(
    save = { null },
    restore = { null }
)
