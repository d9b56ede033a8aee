/*
 * Consumes the two references filled by reloginCoroutine. A stored exception takes precedence: it
 * goes to onReloginException and the Synchronizer resumes. Otherwise a stored response resets the
 * sync start time and goes to the initial or midlife handler.
 */
package app.pdf.listeners

import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.network.messages.LoginResponse
import app.sync.Synchronizer
import kotlin.jvm.internal.Ref

suspend fun reloginResponseCoroutine(activity: AlritorActivity, errorResult: Ref.ObjectRef<Exception?>, loginResult: Ref.ObjectRef<LoginResponse?>, isInitialLogin: Boolean) {
    // This is reset before either branch, so it is cleared even when both references are null and
    // nothing else runs.
    Synchronizer.loginRequiredEmitted = false

    errorResult.element?.let { e ->
        activity.onReloginException(e)
        Synchronizer.resume()
        return
    }

    loginResult.element?.let { resp ->
        Synchronizer.startTime = System.currentTimeMillis()

        if (isInitialLogin) {
            activity.onInitialReloginResponse(resp)
        } else {
            activity.onMidlifeReloginResponse(resp)
        }
    }
}
