package app.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.deeplink.UserMessageAction
import app.paging.resolve

/**
 * Body of the user message dialog inside a scrollable column: two formatted
 * detail lines, a prompt in a heavier weight and the source's description.
 */
class ScrollableDialogContent(
    val resources: UserMessageAction,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // The first two lines format one detail each into their own resource string, in the order
        // primary then secondary.
        val arg = stringResource(2131953327, resources.date)
        Text(text = arg)
        val label2 = stringResource(2131953329, resources.time)
        Text(text = label2)
        val promptText = stringResource(2131953328)
        // The prompt is the only line given an explicit font weight, which sets it apart from the
        // detail lines around it.
        Text(text = promptText, fontWeight = FontWeight.Bold)
        // The source's description resolves at composition time, so a change to it shows on the
        // next recomposition.
        Text(resources.route.msg.resolve())
    }
}
