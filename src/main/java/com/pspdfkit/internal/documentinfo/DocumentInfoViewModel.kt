package com.pspdfkit.internal.documentinfo

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.pspdfkit.document.PageBinding
import com.pspdfkit.internal.configuration.theming.OutlineViewThemeConfiguration
import com.pspdfkit.internal.model.InternalPdfDocument
import com.pspdfkit.internal.ui.documentinfo.DocumentInfoItem
import com.pspdfkit.internal.ui.documentinfo.PageBindingDocumentInfoItem
import com.pspdfkit.internal.utilities.ListenerCollection
import com.pspdfkit.ui.documentinfo.OnDocumentInfoViewModeChangeListener
import com.pspdfkit.ui.documentinfo.OnDocumentInfoViewSaveListener
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the [DocumentInfoView].
 */
internal class DocumentInfoViewModel : ViewModel() {

    private val mutableState = MutableStateFlow(DocumentInfoState())
    val state: StateFlow<DocumentInfoState> = mutableState.asStateFlow()
    private var pdfDocument: InternalPdfDocument? = null
    private val viewModeListeners = ListenerCollection<OnDocumentInfoViewModeChangeListener>()
    private val saveStateListeners = ListenerCollection<OnDocumentInfoViewSaveListener>()
    /**
     * Any exception thrown while saving ends up here. The view leaves edit mode and reports an
     * error instead of crashing the scope.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Log.w(LOG_TAG, "Couldn't save document.", throwable)
        mutableState.update { it.copy(isInEditingMode = false, hasError = true) }
    }

    /**
     * Apply any document info inputted to the associated [InternalPdfDocument] instance.
     *
     * @param context Android [Context] used to parse document info.
     * @param infoItem The item with changes to be applied to the [InternalPdfDocument].
     */
    private fun applyItemChanges(context: Context, infoItem: DocumentInfoItem) {
        // Without an attached document or metadata, the item is ignored silently.
        val pdfMetadata = pdfDocument?.pdfMetadata ?: return
        when (infoItem.type) {
            DocumentInfoItem.Type.TITLE -> pdfMetadata.title = infoItem.getLabelValue(context)
            DocumentInfoItem.Type.AUTHOR -> pdfMetadata.author = infoItem.getLabelValue(context)
            DocumentInfoItem.Type.SUBJECT -> pdfMetadata.subject = infoItem.getLabelValue(context)
            DocumentInfoItem.Type.KEYWORDS -> {
                // Splits only on a comma followed by one whitespace character, so "a, b,c" yields
                // ["a", "b,c"]. Trailing empty entries are dropped, so an empty label gives an
                // empty keyword list rather than [""].
                val keywordsList = infoItem.getLabelValue(context).split(",\\s".toRegex()).dropLastWhile { it.isEmpty() }
                pdfMetadata.keywords = listOf(*keywordsList.toTypedArray())
            }
            DocumentInfoItem.Type.PAGE_BINDING -> {
                // Items of type PAGE_BINDING must be PageBindingDocumentInfoItem, or this cast
                // throws.
                val pageBindingItem = infoItem as PageBindingDocumentInfoItem
                // UNKNOWN is never written back, so choosing it in the item leaves the document's
                // existing binding unchanged.
                if (pageBindingItem.currentPageBinding != PageBinding.UNKNOWN) {
                    pdfDocument?.pageBinding = pageBindingItem.currentPageBinding
                }
            }
            else -> Unit
        }
    }

    /**
     * Save any changes to the current instance of [InternalPdfDocument] to disk.
     *
     * Only saves if document is not read only.
     */
    private fun saveChanges() {
        // Read-only documents are rejected before any save is launched. Edits already applied to
        // the in-memory metadata stay there and are not written.
        if (state.value.isReadOnly) {
            mutableState.update { it.copy(isInEditingMode = false, hasError = true) }
            Log.w(LOG_TAG, "Trying to save readonly document from DocumentInfo screen.")
            return
        }
        // Without an attached document nothing is saved and the view stays in edit mode.
        val document = pdfDocument ?: return
        viewModelScope.launch(coroutineExceptionHandler) {
            // Save listeners are notified whether or not anything was written. hasError only
            // reflects whether saveIfModified reported a save.
            val documentSaved = document.saveIfModified()
            if (!saveStateListeners.isEmpty()) {
                for (saveStateListener in saveStateListeners) {
                    saveStateListener.onDocumentInfoChangesSaved(document)
                }
            }
            // The state update runs after the listeners, so an exception thrown by a listener
            // skips it and the exception handler sets hasError instead.
            mutableState.update { it.copy(isInEditingMode = false, hasError = !documentSaved) }
        }
    }

    /**
     * Adds a [InternalPdfDocument] instance to the ViewModel.
     *
     * @param pdfDocument The [InternalPdfDocument] instance to open in the viewer.
     */
    fun addDocument(context: Context, pdfDocument: InternalPdfDocument) {
        this.pdfDocument = pdfDocument
        // The read-only flag and the item list are taken from the document at the time it is
        // attached. Later changes to the document are not reflected until this is called again.
        mutableState.update {
            it.copy(
                isReadOnly = pdfDocument.isReadOnly,
                list = provideItems(context, pdfDocument)
            )
        }
    }

    /** Adds an [OnDocumentInfoViewModeChangeListener] listener. */
    fun addOnDocumentInfoViewModeChangeListener(listener: OnDocumentInfoViewModeChangeListener) {
        viewModeListeners.add(listener)
    }

    /** Adds an [OnDocumentInfoViewSaveListener] listener. */
    fun addOnDocumentInfoViewSaveListener(listener: OnDocumentInfoViewSaveListener) {
        saveStateListeners.add(listener)
    }

    /**
     * Apply the provided [OutlineViewThemeConfiguration] to the document info view.
     *
     * @param themeConfiguration Styling configuration to be applied.
     */
    fun applyTheme(themeConfiguration: OutlineViewThemeConfiguration) {
        // Applying a theme also clears any pending error flag.
        mutableState.update { it.copy(themeConfiguration = themeConfiguration, hasError = false) }
    }

    /** Clears state of DocumentInfoViewModel, clearing all document info. */
    fun clearState() {
        // Only the state is reset. The document reference and the registered listeners are kept.
        mutableState.update { DocumentInfoState() }
    }

    /**
     * 'Toggle edit mode' button pressed.
     *
     * If in edit mode, apply input values. Otherwise, turn on edit mode.
     *
     * If listeners are added and the listeners return 'true', the built-in behavior is overridden.
     */
    fun onToggleEditModeFabPressed(context: Context) {
        if (state.value.isInEditingMode) {
            if (!viewModeListeners.isEmpty()) {
                for (viewModeListener in viewModeListeners) {
                    // The first listener that returns true stops the loop. The inputs are then
                    // neither applied nor saved, and the view stays in edit mode.
                    if (viewModeListener.onDocumentInfoViewEditingModeExit()) {
                        return
                    }
                }
            }

            // All edited items are written to the document metadata before one save covers them
            // together.
            state.value.list.forEach { itemList ->
                itemList.items.forEach { item ->
                    applyItemChanges(context, item)
                }
            }
            saveChanges()
        } else {
            if (!viewModeListeners.isEmpty()) {
                for (viewModeListener in viewModeListeners) {
                    // Returning true from any listener keeps the view out of edit mode. Later
                    // listeners are not asked.
                    if (viewModeListener.onDocumentInfoViewEditingModeEnter()) {
                        return
                    }
                }
            }
            mutableState.update { it.copy(isInEditingMode = true, hasError = false) }
        }
    }

    /** Removes an [OnDocumentInfoViewModeChangeListener] listener. */
    fun removeOnDocumentInfoViewModeChangeListener(listener: OnDocumentInfoViewModeChangeListener) {
        viewModeListeners.remove(listener)
    }

    /** Removes an [OnDocumentInfoViewSaveListener] listener. */
    fun removeOnDocumentInfoViewSaveListener(listener: OnDocumentInfoViewSaveListener) {
        saveStateListeners.remove(listener)
    }

    companion object {
        private const val LOG_TAG = "PSPDF.DocumentInfoVM"
        /**
         * The factory always builds a fresh instance with no arguments and ignores the creation
         * extras.
         */
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                return DocumentInfoViewModel() as T
            }
        }
    }
}
