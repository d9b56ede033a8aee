package app.schedule

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.alritor.crewtracksandroid.ui.miscinfo.MiscInfoFragment

// Lambda forwarder that re-renders a single field row.
internal class MiscInfoFieldLambda(
    private val fragment: MiscInfoFragment,
    private val field: MiscInfoField,
    private val onChange: (String?) -> Unit,
    private val enabled: Boolean,
    private val focusable: Boolean,
    private val onMoveNext: F0.v_2?,
    private val onMovePrevious: F0.v_2?,
    private val onDone: F0.v_2?,
    private val modifier: Modifier,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Re-renders one row with the captured arguments; or-ing 1 into changed keeps this restart
     * from being skipped.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        fragment.renderItemRow(
            field,
            onChange,
            enabled,
            focusable,
            onMoveNext,
            onMovePrevious,
            onDone,
            modifier,
            composer,
            changed or 1
        )
    }
}
