package app.clocking

import app.analytics.ErrorReporter
import com.alritor.crewtracksandroid.network.exceptions.ApiException
import com.alritor.crewtracksandroid.network.exceptions.UnauthorizedException
import com.alritor.crewtracksandroid.network.requests.UpdateFcmTokenRequest

/**
 * One-shot background job that sends the FCM device token to the API.
 * Swallows [UnauthorizedException] silently and reports any other [ApiException] to the
 * error reporter.
 */
class FcmTokenUploadCoroutine(private val token: String) {
    internal suspend fun run() {
        // Unauthorized failures are dropped unreported. Keep that catch ahead of ApiException so
        // it matches first. Other exceptions propagate.
        try {
            UpdateFcmTokenRequest(token).send()
        } catch (e: UnauthorizedException) {
        } catch (e: ApiException) {
            ErrorReporter.reportException("CtFirebaseMessaging", e)
        }
    }
}
