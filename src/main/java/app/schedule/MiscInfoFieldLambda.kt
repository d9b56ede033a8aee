/*
 * Recomposes one field row by calling RenderItemRow with the field, its change callback, the
 * enabled and focusable flags, and the next, previous and done focus requesters captured at
 * construction.
 */
package app.schedule

import androidx.compose.runtime.Composer
import compose.compose
import androidx.compose.ui.Modifier
import com.alritor.crewtracksandroid.ui.miscinfo.MiscInfoFragment

// Lambda forwarder that re-renders a single field row.
internal class MiscInfoFieldLambda(
    private val fragment: MiscInfoFragment,
    private val field: MiscInfoField,
    private val onChange: (String?) -> Unit,
    private val enabled: Boolean,
    private val focusable: Boolean,
    private val onMoveNext: androidx.compose.ui.focus.FocusRequester?,
    private val onMovePrevious: androidx.compose.ui.focus.FocusRequester?,
    private val onDone: androidx.compose.ui.focus.FocusRequester?,
    private val modifier: Modifier,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The row sees the captured values, not fresh ones, so a changed field needs a new lambda
        // instance.
        composer.compose { fragment.RenderItemRow(
            field,
            onChange,
            enabled,
            focusable,
            onMoveNext,
            onMovePrevious,
            onDone,
            modifier,
        ) }
    }
}
