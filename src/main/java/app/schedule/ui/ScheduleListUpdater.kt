package app.schedule.ui

import androidx.compose.runtime.Composer
import compose.compose
import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment

// Redraws one of the fragment's screens with the change flags of its last composition
class ScheduleListUpdater(
    private val fragment: ScheduleListFragment,
    private val changed: Int,
    private val screen: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        when (screen) {
            // Setting the low bit of changed forces this screen to recompose. Any screen value
            // other than 0 draws ScheduleScreenV2.
            0 -> composer.compose { fragment.ScheduleScreen() }
            else -> composer.compose { fragment.ScheduleScreenV2() }
        }
    }
}
