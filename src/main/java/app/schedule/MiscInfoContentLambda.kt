/*
 * Composes the misc info screen over the fields of every group, flattened into one list in group
 * order without titles; switchId 0 picks RenderScreen, 1 the column and any other value the flow
 * layout.
 */
package app.schedule

import androidx.compose.runtime.Composer
import compose.compose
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
    override fun invoke(composer: Composer, changedFlags: Int) {
        if (switchId == 0) {
            composer.compose { fragment.RenderScreen(viewState, enabled, data.flatMap { it.fields }) }
        } else if (switchId == 1) {
            composer.compose { fragment.MiscInfoColumn(viewState, enabled, data.flatMap { it.fields }) }
        } else {
            // Values such as 2 or -1 both land here.
            composer.compose { fragment.MiscInfoFlowLayout(viewState, enabled, data.flatMap { it.fields }) }
        }
    }
}
