package app.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.deeplink.UserMessageAction
import app.ui.screens.StringResources
import app.ui.ClockStatus
import app.ui.StyledText

/**
 * Body of the user message dialog inside the standard dialog layout: two formatted
 * detail lines, a prompt in a heavier weight and the source's description.
 */
class StandardDialogContent(
    val resources: UserMessageAction,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // This is identical to ScrollableDialogContent and is kept in sync with it. Only the
        // layout hosting it differs.
        val arg = ClockStatus.stringWithArgs(2131953327, arrayOf(resources.primaryDetail))
        Text(text = arg)
        val label2 = ClockStatus.stringWithArgs(2131953329, arrayOf(resources.secondaryDetail))
        Text(text = label2)
        val promptText = StringResources.stringResource(2131953328)
        Text(text = promptText, fontWeight = FontWeight.Bold)
        StyledText(resources.source.description.resolve())
    }
}
