/*
 * Logs a user into the stored organization and sets up the app session. run() waits for a
 * messaging token and sends the credentials with the device name and locale; on failure it reports
 * the error and posts a user-login state with entry disabled. On success it saves the session,
 * clears local tables, sets user details for error reports and annotations, starts the initial
 * download and navigates home on the main dispatcher. Notification settings are fetched last.
 */
package app.login.ui

import app.analytics.ErrorReporter
import app.sync.Synchronizer
import app.featureflags.UserSession
import com.alritor.crewtracksandroid.network.exceptions.UnauthorizedException
import com.alritor.crewtracksandroid.network.requests.NotificationSettingsRequest
import com.alritor.crewtracksandroid.network.requests.UserLoginRequest
import com.alritor.crewtracksandroid.services.CtFirebaseMessagingService
import com.alritor.crewtracksandroid.ui.settings.NotificationSettingsCache
import com.pspdfkit.preferences.PSPDFKitPreferences
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class UserLoginFlow(
    private val username: String,
    private val password: String,
    private val organizationCode: String,
    private val deviceName: String,
    private val viewModel: LoginViewModel
) {

    suspend fun run() {
        // Block until the messaging token is available
        val token: String? = runBlocking { CtFirebaseMessagingService.waitForReady() }
        val response = try {
            UserLoginRequest(
                organization_code = organizationCode,
                username = username,
                password = password,
                device_udid = deviceName,
                fcm_token = token,
                locale = Locale.getDefault().toLanguageTag()
            ).send()
        } catch (e: Exception) {
            ErrorReporter.log(viewModel.tag, "User login error (${e::class.simpleName})")

            viewModel.handleNetworkException(e)

            viewModel.loginState.postValue(LoginState(
                animPhase = AnimPhase.UserLogin,
                entryEnabled = false
            ))

            return
        }

        ErrorReporter.log(viewModel.tag, "User login succeeded")

        // A null session means the response could not be saved as a login. This is reported as an
        // UnauthorizedException even though the request itself succeeded.
        val gSession = UserSession.saveLoginResponse(response, username, password, viewModel.prefs)
        if (gSession == null) {
            viewModel.handleNetworkException(UnauthorizedException())

            viewModel.loginState.postValue(LoginState(
                animPhase = AnimPhase.UserLogin,
                entryEnabled = false
            ))

            return
        }

        // Logged user in, clear the local database
        Synchronizer.clearTables()

        val userProperties = HashMap<String, String>()
        userProperties["Device id"] = response.device_id?.toString() ?: "0"
        userProperties["Organization"] = viewModel.prefs.getString("organization_name", "") ?: ""

        // Set user info for error reports
        ErrorReporter.setUser(
            response.name ?: "Not Set",
            response.id ?: 0,
            viewModel.prefs.getString("organization_name", "") ?: "",
            response.device_id?.toString() ?: "0"
        )

        UserSession.setUser(response.id, response.token, response.device_id)
        UserSession.identify(gSession)

        // Set annotation creator name
        PSPDFKitPreferences.get(viewModel.getApplication())
            .setAnnotationCreator(response.name)

        viewModel.startInitialDownload()

        withContext(Dispatchers.Main) {
            viewModel.gotoHome()
        }

        // Download notification settings
        try {
            // This runs after navigating home, so a failure here only prints the stack trace and
            // does not undo the login.
            val notificationSettings = NotificationSettingsRequest().send()
            NotificationSettingsCache.saveSettingsToDevice(notificationSettings)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
