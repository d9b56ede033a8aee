package app.report

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.ui2.EmptyState

/**
 * Empty-state content shown inside an animated visibility block.
 */
@Composable
private fun AnimatedVisibilityScope.AnimatedVisibilityContent() {
    EmptyState()
}

/** The empty state as the report page's compiled singletons (ReportStateKeys) hold it. */
object ReportEmptyContent {
    val content: @Composable AnimatedVisibilityScope.() -> Unit = { AnimatedVisibilityContent() }
}
