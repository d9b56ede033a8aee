/*
 * Handles a crew pick in the create-schedule dialog. It stores the picked index, updates whether a
 * supervisor may be chosen for the crew at that index, and then revalidates the schedule.
 */
package app.schedule.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.alritor.crewtracksandroid.models.Crew

class CrewSelectionHandler(
    val owner: CreateScheduleDialog,
    crewsDelegate: MutableState<*>,
    val caseIndex: Int
) : (Int) -> Unit {
    val crewsDelegate: State<*> = crewsDelegate

    override fun invoke(p1: Int) {
        val index = p1
        when (caseIndex) {
            0 -> {
                owner.crewIndex.value = index
                // getOrNull passes null when the index is outside the list, for example index 5 on
                // a three-crew list.
                owner.updateAllowSelectSupervisor((crewsDelegate.value as List<Crew>).getOrNull(index))
                owner.validateSchedule()
            }
            else -> {
                owner.crewIndex.value = index
                owner.updateAllowSelectSupervisor((crewsDelegate.value as List<Crew>).getOrNull(index))
                owner.validateSchedule()
            }
        }
    }
}
