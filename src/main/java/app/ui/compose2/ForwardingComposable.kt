/*
 * Packs a DurationSlider call into a (Composer?, Int) function, holding the slider's value, change
 * callback, start bound and modifier until the composer runs it.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import compose.compose
import androidx.compose.ui.Modifier
import app.ui2.DurationSlider

class ForwardingComposable(
    private val durationState: Int,
    private val onDurationChanged: (Int) -> Unit,
    private val startBound: Int,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultStart: Int
) : (Composer?, Int) -> Unit {

    /**
     * The Int argument and the changed and defaultStart fields are not passed to DurationSlider.
     */
    override fun invoke(composer: Composer?, state: Int) =
        composer.compose { DurationSlider(
            durationState,
            onDurationChanged,
            startBound,
            modifier,
        ) }

}
