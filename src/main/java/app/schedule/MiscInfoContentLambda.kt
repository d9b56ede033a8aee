package app.schedule

import androidx.compose.runtime.Composer
import com.alritor.crewtracksandroid.ui.miscinfo.MiscInfoFragment

// Lambda forwarders for list content rendering.
internal class MiscInfoContentLambda(
    private val fragment: MiscInfoFragment,
    private val viewState: ScheduleLayoutViewModel,
    private val enabled: Boolean,
    private val data: List<MiscInfoGroup>,
    private val changed: Int,
    private val switchId: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Each switchId re-renders a different entry point with the same arguments; or-ing 1 into
     * changed marks the call so recomposition does not skip it.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        if (switchId == 0) {
            // The incoming changedFlags are ignored; only the captured changed value is forwarded.
            fragment.renderScreen(viewState, enabled, data, composer, changed or 1)
        } else if (switchId == 1) {
            fragment.renderColumn(viewState, enabled, data, composer, changed or 1)
        } else {
            fragment.renderFlowLayout(viewState, enabled, data, composer, changed or 1)
        }
    }
}
