package app.geofence

import com.google.maps.android.compose.CameraPositionState

class DefaultInvoker : () -> CameraPositionState {
    /**
     * Makes a map camera state at its default position.
     */
    override fun invoke() = CameraPositionState.invoke()
}
