/*
 * Suspending pointer-input body for a signoff row. It builds a TapGestureHandler and a
 * LongPressHandler from the row's position, job data and state, then hands both to
 * detectTapGestures, which keeps suspending while the pointer input scope is active. Both handlers
 * are created anew each time this body runs.
 */
package app.pelvirio

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.runtime.MutableState
import com.alritor.crewtracksandroid.ui.pelviRio.PelviRioListFragment

class PressGestureCoroutine(
    private val enabled: Boolean,
    private val argument: JobData,
    private val fragment: PelviRioListFragment,
    private val position: Int,
    private val itemState: MutableState<PelviRioDataRow>
) {

    suspend operator fun invoke(pointerScope: PointerInputScope) {
        val tapHandler = TapGestureHandler(enabled, argument, fragment, position)
        val longPressHandler = LongPressHandler(fragment, itemState)
        pointerScope.detectTapGestures(
            onLongPress = tapHandler::invoke,
            onTap = longPressHandler::invoke
        )
    }
}
