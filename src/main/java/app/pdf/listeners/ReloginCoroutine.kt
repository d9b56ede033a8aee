/*
 * Sends a login request built from the saved organization code, user name and password. Instead of
 * returning or throwing, it writes the response or any caught exception into the references the
 * caller passes in. Stored values that are missing or null become empty strings, and the request
 * is only sent once the messaging token is available.
 */
package app.pdf.listeners

import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.network.messages.LoginResponse
import com.alritor.crewtracksandroid.network.requests.UserLoginRequest
import com.alritor.crewtracksandroid.services.CtFirebaseMessagingService
import kotlin.jvm.internal.Ref

suspend fun reloginCoroutine(activity: AlritorActivity, result: Ref.ObjectRef<LoginResponse?>, error: Ref.ObjectRef<Exception?>) {
    try {
        val sp = activity.prefs
        val orgCode = sp.getString("organization_code", "") ?: ""
        val userName = sp.getString("username", "") ?: ""
        val password = sp.getString("password", "") ?: ""

        val aId = android.provider.Settings.Secure.getString(activity.contentResolver, "android_id")
        // Suspends until the messaging service is ready. A result that is not a String throws
        // ClassCastException, which is caught and stored in error.
        val token = CtFirebaseMessagingService.waitForReady() as String
        val language = java.util.Locale.getDefault().toLanguageTag()
        result.element = UserLoginRequest(orgCode, userName, password, aId, token, language).send()
    } catch (e: Exception) {
        error.element = e
    }
}
