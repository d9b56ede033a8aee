/*
 * Fills a dialog column. With no label it shows a placeholder. Otherwise it shows the name fields,
 * bound to nameState (edits write straight back) and to the nameError flag.
 */
package app.ui.compose3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class NameSubmissionDialogContent2(
    private val label: String?,
    private val nameState: MutableState<String>,
    private val nameError: MutableState<Boolean>
) {
    @Composable
    fun invoke(columnScope: ColumnScope) {
        if (label == null) {
            SkeletonPlaceholder()
        } else {
            val name = nameState.value
            val onNameChange: (String) -> Unit = { nameState.value = it }
            val hasError = nameError.value
            NameSubmissionFields(label, name, onNameChange, hasError)
        }
    }
}
