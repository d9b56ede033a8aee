/*
 * Triggers a notification reload by calling refresh on the view model's reportsState.
 */
package app.navdrawer

import kotlinx.coroutines.CoroutineScope

/** Refresh notification loader — delegates to reportsState. */
class NotificationRefreshLoader(private val viewModel: ScheduleViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.reportsState.refresh()
    }
}
