/*
 * Pauses the Synchronizer, runs a relogin request on the IO dispatcher, handles its outcome on the
 * main thread, then resumes syncing. The two steps share results through ObjectRef holders that
 * the IO step fills and the main step reads.
 */
package app.pdf.listeners

import android.util.Log
import app.sync.Synchronizer
import com.alritor.crewtracksandroid.activities.AlritorActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SynchronizerPauseJob(
    activity: AlritorActivity,
    earlyReturn: Boolean,
) {
    // Shared between the IO step and the main-thread step
    val ioResult = kotlin.jvm.internal.Ref.ObjectRef<com.alritor.crewtracksandroid.network.messages.LoginResponse?>()
    val ioDetails = kotlin.jvm.internal.Ref.ObjectRef<Exception?>()

    Synchronizer.loginRequiredEmitted = true
    Log.d("Synchronizer", "Pausing Synchronizer")
    Synchronizer.paused.set(true)
    withContext(Dispatchers.IO) {
        reloginCoroutine(activity, ioResult, ioDetails)
    }
    // Starts only after the IO block has finished, since withContext suspends until it returns.
    withContext(Dispatchers.Main) {
        reloginResponseCoroutine(activity, ioDetails, ioResult, earlyReturn)
    }
    Synchronizer.resume()
    return
}
