/*
 * Adapts NameSubmissionDialogLayout to the two-argument function form, storing every dialog
 * argument at construction and passing them on through composer.compose when invoked with a
 * Composer and an Int.
 */
package app.ui.compose3

import androidx.compose.runtime.Composer
import compose.compose

class RenameDialogLambda(val title: String,
                         val initialName: String,
                         val hint: String?,
                         val minLength: Int,
                         val maxLength: Int,
                         val maxLengthOverride: Int?,
                         val enabled: Boolean,
                         val onSave: (String) -> Unit,
                         val onCancel: () -> Unit,
                         val onDismiss: () -> Unit,
                         val changedFlags: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        p2 as Int
        // A null hint becomes an empty string. The length limits, override and callbacks pass
        // through unchanged, and changedFlags is not passed on.
        composer.compose { NameSubmissionDialogLayout(
            title,
            initialName,
            hint ?: "",
            minLength,
            maxLength,
            maxLengthOverride,
            enabled,
            onSave,
            onCancel,
            onDismiss,
        ) }
        return Unit
    }

}
