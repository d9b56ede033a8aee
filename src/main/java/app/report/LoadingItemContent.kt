package app.report

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.HorizontalDivider

/**
 * Placeholder row shown while items load: just a divider.
 */
@Composable
private fun LazyItemScope.LoadingItemContent() {
    HorizontalDivider()
}

/** The report list's pieces that the compiled list builder adds: [footer] closes the list with a divider. */
object ReportListContent {
    val footer: @Composable LazyItemScope.() -> Unit = { LoadingItemContent() }
}
