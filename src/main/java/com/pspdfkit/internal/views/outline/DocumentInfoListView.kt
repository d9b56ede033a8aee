/*
 * Shows document info as a tab of the outline pager, hosting a Compose UI that redraws from the
 * state of an activity-scoped DocumentInfoViewModel. Listener add and remove calls go both to
 * local collections and to the view model, and the stored listeners are handed to the view model
 * again whenever a non-null document is set. A null document clears the view model state, and
 * theming is passed straight to the view model.
 */
package com.pspdfkit.internal.views.outline

import android.content.Context
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.pspdfkit.R
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.internal.configuration.theming.OutlineViewThemeConfiguration
import com.pspdfkit.internal.documentinfo.DocumentInfoViewModel
import com.pspdfkit.internal.model.InternalPdfDocument
import com.pspdfkit.internal.ui.composables.createComposeView
import com.pspdfkit.internal.ui.documentinfo.DocumentInfoComposable
import com.pspdfkit.internal.ui.documentinfo.DocumentInfoItem
import com.pspdfkit.internal.utilities.ListenerCollection
import com.pspdfkit.internal.utilities.LocalizationUtils
import com.pspdfkit.ui.documentinfo.OnDocumentInfoViewModeChangeListener
import com.pspdfkit.ui.documentinfo.OnDocumentInfoViewSaveListener

internal class DocumentInfoListView(context: Context) : OutlinePagerBaseView<DocumentInfoItem>(context) {
    /**
     * The view model is shared with the hosting activity, so the context passed in must be a
     * ComponentActivity or this cast throws when the property is first read.
     */
    internal val viewModel: DocumentInfoViewModel by (context as ComponentActivity).viewModels { DocumentInfoViewModel.factory }
    /**
     * This collection and the save-listener one hold every listener added and not yet removed, so
     * setDocument can register them on the view model again.
     */
    private val onDocumentInfoViewModeChangeListeners = ListenerCollection<OnDocumentInfoViewModeChangeListener>()
    private val onDocumentInfoViewSaveListeners = ListenerCollection<OnDocumentInfoViewSaveListener>()

    init {
        addView(
            context.createComposeView {
                // collectAsState makes the composable recompose each time the view model's state
                // emits a new value.
                val state = viewModel.state.collectAsState()
                DocumentInfoComposable(
                    modifier = Modifier.fillMaxSize(),
                    state = state.value,
                    onClick = { viewModel.onToggleEditModeFabPressed(context) },
                )
            },
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT),
        )
    }

    /**
     * Non-null documents are loaded into the view model after the stored listeners are
     * re-registered, while null resets the view model state.
     */
    override fun setDocument(document: InternalPdfDocument?, configuration: PdfConfiguration?) {
        if (document != null) {
            // Re-register stored listeners on the view model before loading the document.
            onDocumentInfoViewModeChangeListeners.forEach { viewModel.addOnDocumentInfoViewModeChangeListener(it) }
            onDocumentInfoViewSaveListeners.forEach { viewModel.addOnDocumentInfoViewSaveListener(it) }
            viewModel.addDocument(context, document)
        } else {
            viewModel.clearState()
        }
    }

    /**
     * Registers on the view model immediately, so a listener added after a document is loaded
     * still receives events.
     */
    fun addOnDocumentInfoViewModeChangeListener(listener: OnDocumentInfoViewModeChangeListener) {
        onDocumentInfoViewModeChangeListeners.add(listener)
        viewModel.addOnDocumentInfoViewModeChangeListener(listener)
    }

    fun removeOnDocumentInfoViewModeChangeListener(listener: OnDocumentInfoViewModeChangeListener) {
        onDocumentInfoViewModeChangeListeners.remove(listener)
        viewModel.removeOnDocumentInfoViewModeChangeListener(listener)
    }

    fun addOnDocumentInfoViewSaveListener(listener: OnDocumentInfoViewSaveListener) {
        onDocumentInfoViewSaveListeners.add(listener)
        viewModel.addOnDocumentInfoViewSaveListener(listener)
    }

    fun removeOnDocumentInfoViewSaveListener(listener: OnDocumentInfoViewSaveListener) {
        onDocumentInfoViewSaveListeners.remove(listener)
        viewModel.removeOnDocumentInfoViewSaveListener(listener)
    }

    /**
     * Colours are applied through the view model rather than on this view directly.
     */
    override fun applyTheme(themeConfiguration: OutlineViewThemeConfiguration) {
        viewModel.applyTheme(themeConfiguration)
    }

    override fun getTitle(): String =
        LocalizationUtils.getString(context, R.string.pspdf__document_info)

    override fun getTabButtonId(): Int =
        R.id.pspdf__menu_pdf_outline_view_document_info
}
