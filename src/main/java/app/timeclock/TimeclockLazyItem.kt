/*
 * Provides one lazy-list item. The timeclock content fades and expands in when the item is not
 * empty and fades and shrinks out when it becomes empty. A divider follows the content.
 */
package app.timeclock

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment
import androidx.compose.material3.HorizontalDivider

class TimeclockLazyItem(private val isEmpty: Boolean, private val fragment: TimeclockFragment) {
    @Composable
    operator fun invoke(lazyListScope: LazyItemScope) {
        AnimatedVisibility(
            visible = !isEmpty,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically(),
        ) {
            // 'this' is the AnimatedVisibilityScope
            TimeclockAnimatedContent(fragment)(this)
        }
        // The divider sits outside AnimatedVisibility, so it appears and disappears at once. When
        // the item becomes empty, the divider is gone while the content is still shrinking.
        if (!isEmpty) {
            HorizontalDivider()
        }
    }
}
