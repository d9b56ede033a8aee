package app.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.deeplink.UserMessageAction
import app.paging.resolve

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
        val arg = stringResource(2131953327, resources.date)
        Text(text = arg)
        val label2 = stringResource(2131953329, resources.time)
        Text(text = label2)
        val promptText = stringResource(2131953328)
        Text(text = promptText, fontWeight = FontWeight.Bold)
        Text(resources.route.msg.resolve())
    }
}
