/*
 * Starts the first notification load by asking the view model's reportsState for its next page.
 */
package app.navdrawer

import kotlinx.coroutines.CoroutineScope

/** Initial notification loader — delegates to reportsState. */
class NotificationInitialLoader(private val viewModel: ScheduleViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.reportsState.loadNext()
    }
}
