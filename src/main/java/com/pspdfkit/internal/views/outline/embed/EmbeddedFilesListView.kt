/*
 * Shows a document's embedded files as a tab of the outline pager, using a Compose view driven by
 * a view model scoped to the hosting activity. setDocument asks the view model to load the files
 * from the document's provider, including file annotations. applyTheme passes the theme into the
 * same state. The composable collects that state and redraws whenever it changes. Taps on a file
 * go back to the listener given at construction.
 */
package com.pspdfkit.internal.views.outline.embed

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.pspdfkit.R
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.document.files.EmbeddedFile
import com.pspdfkit.internal.configuration.theming.OutlineViewThemeConfiguration
import com.pspdfkit.internal.model.InternalPdfDocument
import com.pspdfkit.internal.ui.composables.createComposeView
import com.pspdfkit.internal.utilities.LocalizationUtils
import com.pspdfkit.internal.views.outline.OutlinePagerBaseView

internal class EmbeddedFilesListView internal constructor(
    context: Context,
    private val onItemTappedListener: OutlinePagerBaseView.OnItemTappedListener<EmbeddedFile>
) : OutlinePagerBaseView<EmbeddedFile>(context) {

    // The view model is scoped to the hosting activity, so the context must be a ComponentActivity.
    private val viewModel: EmbeddedFilesViewModel by (context as ComponentActivity).viewModels { EmbeddedFilesViewModel.Factory }

    init {
        val view = context.createComposeView()
        // The state flow is read through collectAsState, so each state update from the view model
        // recomposes the list.
        view.setContent {
            EmbeddedFilesComposable(
                state = viewModel.state.collectAsState().value,
                onFileClick = { file ->
                    onItemTappedListener.onItemTapped(this@EmbeddedFilesListView, file)
                },
                modifier = Modifier.fillMaxSize()
            )
        }
        addView(view)
    }

    override fun applyTheme(themeConfiguration: OutlineViewThemeConfiguration?) {
        viewModel.applyTheme(themeConfiguration)
    }

    override fun getTabButtonId(): Int {
        return R.id.pspdf__menu_pdf_outline_embedded_documents
    }

    override fun getTitle(): String {
        return LocalizationUtils.getString(context, R.string.pspdf__embedded)
    }

    override fun setDocument(document: InternalPdfDocument?, configuration: PdfConfiguration?) {
        // A null document passes a null provider, which stores a null file list in the state; the
        // configuration is not used.
        viewModel.getEmbeddedFiles(document?.embeddedFilesProvider, true)
    }
}
