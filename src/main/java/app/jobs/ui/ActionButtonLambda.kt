/*
 * Renders one lazy-list item: a white confirm button labelled with the done string, with 8 dp of
 * padding below it. Its click handler is a SwitchAction built from the status listener, the
 * coroutine scope and the list state. All three are held for as long as this item's lambda is
 * kept.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.controls.ButtonColor
import app.dialog.SwitchAction
import app.ui.screens.StringResources
import app.ui.compose4.ConfirmButton
import com.alritor.crewtracksandroid.R
import kotlinx.coroutines.CoroutineScope
import compose.compose

internal class ActionButtonLambda(
    private val callbacks: JobStatusListener?,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        `$this$item`: LazyItemScope,
        composer: Composer,
        `$changed`: Int
    ) {
        // skipToGroupEnd keeps the button drawn last time instead of recomposing it, and is used
        // only when the composer reports that it may skip.
        if ((`$changed` and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val text = StringResources.stringResource(composer, R.string.done)
            val color = ButtonColor.White
            val rowModifier = Modifier.padding(bottom = 8.dp)
            composer.compose { ConfirmButton(
                SwitchAction(6, callbacks, scope, listState) as () -> Unit,
                rowModifier,
                text,
                color = color,
            ) }
        }
    }
}
