/*
 * Captures every argument of TimeclockFragment.renderTimeclockPage so that the page can be
 * rendered again given only a composer. The Int passed in is ignored. The changed value is
 * forwarded with its lowest bit set, and changed1 is forwarded as is.
 */
package app.timeclock

import androidx.compose.runtime.Composer
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment

class TimeclockContentLambda(val fragment: TimeclockFragment, val data: List<*>, val timeData: Map<*, *>, val enableMassOutput: Boolean, val enableMassPunchButton: Boolean, val showMassClock: Boolean, val showMassLunch: Boolean, val isCrewLead: Int, val massClockState: ClockActionState, val massLunchState: ClockStateSummary, val utcTimeInDate: Boolean, val massOrIndividualJobName: Int?, val crewLeadTitle: String, val changed: Int, val changed1: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, force: Int) {
        fragment.renderTimeclockPage(data, timeData, enableMassOutput, enableMassPunchButton, showMassClock, showMassLunch, isCrewLead, massClockState, massLunchState, utcTimeInDate, massOrIndividualJobName, crewLeadTitle, composer, changed or 1, changed1)
    }
}
