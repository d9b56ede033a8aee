package app.schedule2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import components.CtButtonColumn

/**
 * The allocation list's trailing buttons: add a job item while mass allocation is on, and
 * auto-allocate when it is available ([isEmpty] lists have nothing to allocate, so add stays alone).
 */
class AllocationButtons(
    private val add: () -> Unit,
    private val autoAllocate: () -> Unit,
    private val isEmpty: Boolean,
    private val showAutoAllocate: Boolean,
    private val massAllocateEnabled: Boolean,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        CtButtonColumn {
            ButtonColumnContent(massAllocateEnabled, add, showAutoAllocate && !isEmpty, autoAllocate)(this)
        }
    }
}

/** The allocation list's footer item: a divider under the buttons. */
object ListFooter {
    val content: @Composable LazyItemScope.() -> Unit = SpacerItem
}
