/*
 * Reloads the model and then selects the row at position, but only when enabled is false, the job
 * data is editable and lockedState is exactly false. A null lockedState does nothing.
 */
package app.pelvirio

import androidx.compose.ui.geometry.Offset
import com.alritor.crewtracksandroid.ui.pelviRio.PelviRioListFragment

class TapGestureHandler(
    private val enabled: Boolean,
    private val argument: JobData,
    private val fragment: PelviRioListFragment,
    private val position: Int
) : (Offset) -> Unit {

    override fun invoke(offset: Offset) {
        if (!enabled && argument.editable) {
            val viewModel = fragment.model
            val selected = viewModel.lockedState.value
            if (selected != null && !selected) {
                fragment.model.reload()
                fragment.model.selectRow(position)
            }
        }
    }
}
