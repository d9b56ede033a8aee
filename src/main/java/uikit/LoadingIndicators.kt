package uikit

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui2.ProgressIndicator
import compose.compose

/** The app's loading spinner ([ProgressIndicator]) as the compiled composable classes call it. */
object LoadingIndicators {
    /** The spinner; bit 0 of [defaults] leaves [modifier] at its default. */
    fun spinner(modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        composer.compose { ProgressIndicator(if (defaults and 1 == 0 && modifier != null) modifier else Modifier) }
    }
}
