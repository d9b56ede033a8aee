package app.ui2

import androidx.compose.runtime.Composable
import components.StatusBanner

/** What every page shows above its content: the offline banner. */
@Composable
fun PageSetup() = StatusBanner()
