package app.camera

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Stops the camera driver once its lifecycle owner is destroyed.
 */
class CameraLifecycleObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only destruction stops the driver; pause and stop leave the camera running.
        if (event == Lifecycle.Event.ON_DESTROY) {
            CameraDriver.stop()
        }
    }
}
