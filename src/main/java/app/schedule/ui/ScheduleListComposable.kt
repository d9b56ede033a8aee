package app.schedule.ui

import androidx.compose.runtime.Composer
import compose.compose
import androidx.compose.ui.Modifier
import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment

// Redraws one of the fragment's sections with the modifier and change flags of its last composition
class ScheduleListComposable(
    private val fragment: ScheduleListFragment,
    private val modifier: Modifier,
    private val changed: Int,
    private val section: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Section 0 draws TopBar, 1 CreateScheduleButton, and any other value FilterBar. The low
        // bit in changed forces recomposition.
        when (section) {
            0 -> composer.compose { fragment.TopBar(modifier) }
            1 -> composer.compose { fragment.CreateScheduleButton(modifier) }
            else -> composer.compose { fragment.FilterBar(modifier) }
        }
    }
}
