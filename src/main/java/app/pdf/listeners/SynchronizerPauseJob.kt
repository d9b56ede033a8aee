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
    val ioResult = kotlin.jvm.internal.P_2()
    val ioDetails = kotlin.jvm.internal.P_2()

    Synchronizer.loginRequiredEmitted = true
    Log.d("Synchronizer", "Pausing Synchronizer")
    // The pause is set before any work starts. It is cleared by resume only after both steps have
    // completed.
    Synchronizer.paused.set(true)
    withContext(Dispatchers.IO) {
        pauseIoStep(activity, ioResult, ioDetails)
    }
    withContext(Dispatchers.Main) {
        pauseMainStep(activity, ioDetails, ioResult, earlyReturn)
    }
    // Resume is reached only if neither step throws.
    Synchronizer.resume()
    return
}
