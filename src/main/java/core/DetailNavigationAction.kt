package core

import app.ui.compose2.ListDetailViewModel
import com.alritor.crewtracksandroid.ui.settings.SettingsFragment
import com.alritor.crewtracksandroid.ui.settings.SettingsPage

/** A row tap of a list/detail page; [kind] 21: the settings page list (opens the page). */
class DetailNavigationAction(private val kind: Int, private val fragment: Any, private val viewModel: ListDetailViewModel<*>) : (SettingsPage) -> Unit {
    override fun invoke(page: SettingsPage) {
        when (kind) {
            21 -> (fragment as SettingsFragment).let {
                it.navigateToPage(page, it.resources.displayMetrics.let { m -> m.widthPixels / m.density > 600f })
            }
        }
    }
}
