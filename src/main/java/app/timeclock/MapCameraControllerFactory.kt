/*
 * Creates a default CameraPositionState, which TimeclockDetailsContent uses as its
 * rememberSaveable initializer.
 */
package app.timeclock

import com.google.maps.android.compose.CameraPositionState

class MapCameraControllerFactory : Function0<CameraPositionState> {
    override fun invoke(): CameraPositionState {
        return CameraPositionState.invoke()
    }
}
