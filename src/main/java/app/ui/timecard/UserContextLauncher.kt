/*
 * Runs a fresh user-context load on the IO dispatcher and suspends the caller until it finishes.
 */
package app.ui.timecard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UserContextLauncher(
    private val viewModel: TimecardViewModel
) {

    internal suspend fun run() {
        return withContext(Dispatchers.IO) {
            UserContextLoader(viewModel).run()
        }
    }
}
