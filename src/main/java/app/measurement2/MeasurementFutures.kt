/*
 * Wraps a suspend-based MeasurementManager in methods that return Guava ListenableFutures. Each
 * method starts an async job on Dispatchers.Default in a new CoroutineScope and converts the
 * resulting Deferred with asListenableFuture. Calls are independent and share only the manager.
 */
package app.measurement2

import adapter.asListenableFuture
import android.net.Uri
import android.view.InputEvent
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import measurement.DeletionRequest
import measurement.MeasurementManager
import measurement.MeasurementManagerImpl
import measurement.WebSourceRequest
import measurement.WebTriggerRequest

class MeasurementFutures(mMeasurementManager: MeasurementManagerImpl) {
    private val measurementManager: MeasurementManager =
        mMeasurementManager

    fun deleteRegistrations(deletionRequest: DeletionRequest): ListenableFuture<Unit> =
        CoroutineScope(Dispatchers.Default).async {
            measurementManager.deleteRegistrations(
                deletionRequest
            )
        }.asListenableFuture()

    /**
     * A getter, so every read starts a new status query instead of returning a cached result.
     */
    val measurementApiStatus: ListenableFuture<Int>
        get() = CoroutineScope(Dispatchers.Default).async {
            // The Int status from the manager becomes the value of the returned future.
            measurementManager.getMeasurementApiStatus()
        }.asListenableFuture()

    fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?
    ): ListenableFuture<Unit> =
        CoroutineScope(Dispatchers.Default).async {
            measurementManager.registerSource(
                attributionSource,
                inputEvent
            )
        }.asListenableFuture()

    fun registerTrigger(trigger: Uri): ListenableFuture<Unit> =
        CoroutineScope(Dispatchers.Default).async {
            measurementManager.registerTrigger(
                trigger
            )
        }.asListenableFuture()

    fun registerWebSource(request: WebSourceRequest): ListenableFuture<Unit> =
        CoroutineScope(Dispatchers.Default).async {
            measurementManager.registerWebSource(
                request
            )
        }.asListenableFuture()

    fun registerWebTrigger(
        request: WebTriggerRequest
    ): ListenableFuture<Unit> =
        CoroutineScope(Dispatchers.Default).async {
            measurementManager.registerWebTrigger(
                request
            )
        }.asListenableFuture()

    companion object
}
