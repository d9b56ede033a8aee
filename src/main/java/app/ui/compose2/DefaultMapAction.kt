/*
 * Supplies a brand-new default camera position state on every invocation.
 */
package app.ui.compose2

import com.google.maps.android.compose.CameraPositionState

class DefaultMapAction : () -> CameraPositionState {
    override fun invoke(): CameraPositionState {
        return CameraPositionState()
    }
}
