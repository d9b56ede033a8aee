package app.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import app.paging.LocalizedText
import app.paging.resolve
import app.paging.resolveAnnotated

/**
 * Dialog body inside a scrollable column. Renders the message as annotated
 * text when it has one, otherwise as plain text, using the given alignment.
 */
class DialogBodyContent(
    val message: LocalizedText,
    val flags: TextAlign,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // Annotated text keeps its spans. The plain branch covers messages without annotations,
        // and both branches use the same alignment.
        val isPresent = message.isAnnotated()
        if (isPresent) {
            Text(text = message.resolveAnnotated(), textAlign = flags)
        } else {
            Text(text = message.resolve(), textAlign = flags)
        }
    }
}
