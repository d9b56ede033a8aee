/*
 * Wraps the user message body in a full-width scrollable column, handing the column's scope to
 * ScrollableDialogContent so its lines stack with 10dp gaps and start alignment.
 */
package app.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose2.ScrollableColumnWithShadows
import app.deeplink.UserMessageAction

/**
 * Full-width scrollable column holding [ScrollableDialogContent].
 */
class DialogContentLayout(
    val resources: UserMessageAction,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A fresh ScrollableDialogContent is built on each recomposition and invoked at once with
        // the column scope as receiver; it keeps only the action it is given.
        ScrollableColumnWithShadows(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            contentArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
            content = { ScrollableDialogContent(resources)(this) },
        )
    }
}
