/*
 * Renders a lazy list item that animates an AnimatedVisibilityContent2 block in and out; invoke
 * ignores its scope and calls Content. The block shows while the visible flag is false. showAction
 * and showExtra become the inner block's title and action flags.
 */
package app.jobs.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.alritor.crewtracksandroid.ui.job.JobsListFragment

internal class AnimatedItem(
    private val visible: Boolean,
    private val showAction: Boolean,
    private val showExtra: Boolean,
    private val fragment: JobsListFragment,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    fun Content() {
        // Entering fades in while growing vertically, and exiting fades out while shrinking.
        AnimatedVisibility(
            visible = !visible,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically(),
            content = { AnimatedVisibilityContent2(
                showTitle = showAction,
                showAction = showExtra,
                fragment = fragment,
            )(this) },
        )
    }

    @Composable
    override fun invoke(p1: LazyItemScope) {
        Content()
    }
}
