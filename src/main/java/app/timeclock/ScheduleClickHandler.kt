package app.timeclock

import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment

/** Encaminha o clique em uma escala para o TimeclockFragment. */
class ScheduleClickHandler(
    /** Referência ao próprio TimeclockFragment. */
    val timeclockFragment: TimeclockFragment,

    /** Referência à posição da linha. */
    val rowPosition: Int,

    /** Estado da entrada cuja foto ativa é encaminhada. */
    val selectedPhotoState: androidx.compose.runtime.State<TimeclockDataRow>
        ): (Schedule) -> Unit {

    /**
     * The active photo is read at click time from the state, so the row always forwards the
     * current photo, not one captured when the handler was built.
     */
    override fun invoke(schedule: Schedule) {
        // obtém a foto ativa da entrada atual
        val photoEntry = selectedPhotoState.value.activePhoto

        // encaminha o evento para a abstração da tela
        timeclockFragment.employeeRowClicked(rowPosition, schedule, photoEntry)
    }
}
