/*
 * Shows the document sharing options dialog, picking the new or old layout from the
 * newDialogLayout feature flag each time Content composes. Both layouts get this dialog, the page
 * count and a lambda that forwards each choice to the stored callback.
 */
package app.ui.compose3

import androidx.compose.runtime.Composable
import app.ui.compose2.ActionCallback
import ui.dialog.DialogExtensions
import com.alritor.crewtracksandroid.FeatureFlag

class DocumentSharingOptionsDialog(
    private val pageCount: Int,
    callback: ActionCallback,
) : DialogExtensions() {
    override val dialogTag = "DocumentSharingOptionsDialog"
    /**
     * Stored as a one-argument function, so the ActionCallback must satisfy that type.
     */
    private val callback: (Any?) -> Any? = callback

    @Composable
    override fun Content(
        maxHeight: Float,
        maxWidth: Float,
    ) {
        // Both branches pass the same arguments, including the trailing 0, so only the layout
        // differs.
        when (FeatureFlag.newDialogLayout.value) {
            true -> {
                DocumentSharingOptionsDialogLayout(
                    this,
                    pageCount,
                    { callback(it) },
                    0,
                )
            }
            false -> {
                OldDocumentSharingOptionsDialogLayout(
                    this,
                    pageCount,
                    { callback(it) },
                    0,
                )
            }
        }
    }
}
