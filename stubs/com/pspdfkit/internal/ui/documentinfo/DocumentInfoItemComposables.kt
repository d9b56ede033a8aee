// Stand-in for the PSPDFKit SDK's internal document info composables (DocumentInfoItemComposable,
// DocumentIntoPageBindingItemComposable, DocumentInfoFab): an entry's label and value, and the button
// that switches the document info between viewing and editing. Plain: text rows and a text button.
package com.pspdfkit.internal.ui.documentinfo

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.pspdfkit.internal.documentinfo.DocumentInfoState
import com.pspdfkit.internal.documentinfo.DocumentInfoValues

@Composable
internal fun DocumentInfoItemComposable(
    documentInfoItem: DocumentInfoItem,
    state: DocumentInfoState,
    documentInfoValues: DocumentInfoValues,
) {
    Column {
        Text(text = documentInfoItem.label)
        Text(text = documentInfoItem.getLabelValue(LocalContext.current))
    }
}

@Composable
internal fun DocumentIntoPageBindingItemComposable(
    documentInfoItem: PageBindingDocumentInfoItem,
    state: DocumentInfoState,
    documentInfoValues: DocumentInfoValues,
) {
    DocumentInfoItemComposable(documentInfoItem, state, documentInfoValues)
}

/** Shown unless the document is read-only; [onClick] toggles editing. */
@Composable
internal fun DocumentInfoFab(
    modifier: Modifier,
    state: DocumentInfoState,
    onClick: () -> Unit,
) {
    if (state.isReadOnly) return
    TextButton(onClick = onClick, modifier = modifier) {
        Text(text = if (state.isInEditingMode) "\u2713" else "\u270E")
    }
}
