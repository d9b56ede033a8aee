/*
 * Shows a PelviRioDataRow for a lazy list item only while view mode is off.
 */
package app.pelvirio

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.alritor.crewtracksandroid.ui.pelviRio.PelviRioListFragment

@Composable
fun LazyItemScope.PelviRioItemContent(
    viewMode: Boolean,
    activityRef: ActivityRef,
    fragment: PelviRioListFragment
) {
    // Leaving view mode fades and expands the row in; entering it fades and shrinks the row out.
    AnimatedVisibility(
        visible = !viewMode,
        enter = fadeIn().plus(expandVertically()),
        exit = fadeOut().plus(shrinkVertically())
    ) {
        PelviRioDataRow(activityRef, fragment)
    }
}
