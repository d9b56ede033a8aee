/*
 * Fetches the user context for the timecard once a user is logged in, then publishes either the
 * data or an error message resource to the view model.
 */
package app.ui.timecard

import app.analytics.ErrorReporter
import app.featureflags.UserSession
import app.sync.Synchronizer
import com.alritor.crewtracksandroid.R.string
import com.alritor.crewtracksandroid.network.exceptions.ServerErrorException
import com.alritor.crewtracksandroid.network.exceptions.ServerInMaintenanceException
import com.alritor.crewtracksandroid.network.exceptions.UnauthorizedException
import com.alritor.crewtracksandroid.network.requests.UserContextRequest
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.delay

internal class UserContextLoader(
    private val viewModel: TimecardViewModel
) {

    internal suspend fun run() {
        // Polls every 100 ms, with no time limit, until a username exists and no login-required
        // signal has been emitted; delay keeps this loop cancellable.
        while (true) {
            val notLoggedIn = UserSession.username == null ||
                    Synchronizer.loginRequiredEmitted
            if (notLoggedIn) {
                delay(100L)
            } else {
                break
            }
        }
        try {
            val data = UserContextRequest().send()
            // A blank response is treated as a failed download rather than stored as context.
            if (data.isBlank()) {
                viewModel.errorMessage.value = string.error_downloading_timecard_failed
            } else {
                viewModel.userContext.value = data
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Maintenance is checked first. The listed network and auth failures share one
            // message, and only unexpected exceptions are sent to the error reporter.
            when {
                e is ServerInMaintenanceException -> {
                    viewModel.errorMessage.value = string.error_server_maintenance
                }
                e is UnauthorizedException ||
                        e is ServerErrorException ||
                        e is UnknownHostException ||
                        e is IOException -> {
                    viewModel.errorMessage.value = string.error_downloading_timecard_failed
                }
                else -> {
                    viewModel.errorMessage.value = string.general_error
                    ErrorReporter.reportException("WebTimecard", e)
                }
            }
        }
    }
}
