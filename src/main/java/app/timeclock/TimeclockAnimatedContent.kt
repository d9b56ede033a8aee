/*
 * Renders the timeclock fragment's button column inside ContentContainer. It serves as the body of
 * TimeclockLazyItem's animated-visibility block.
 */
package app.timeclock

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui2.ContentContainer
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment

class TimeclockAnimatedContent(private val fragment: TimeclockFragment) {
    @Composable
    operator fun invoke(columnScope: AnimatedVisibilityScope) {
        ContentContainer.renderContainer { ButtonColumnContent(fragment)(this, currentComposer, 0) }
    }
}
