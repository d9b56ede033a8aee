package app.ui2

import androidx.compose.runtime.Composable
import components.ScreenSetup

/** Called first by a list section's content; the same window setup as a page's. */
@Composable
fun SectionSetup() = ScreenSetup()
