/*
 * Builds a magnifier modifier whose center comes from the caller's offset function and whose size
 * changes go to a MagnifierDragListener, which writes them into the shared size state. It reaches
 * internal Compose foundation APIs, so visibility errors are suppressed for the whole file.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package text.selection

import android.os.Build
import androidx.compose.foundation.PlatformMagnifierFactoryApi28Impl
import androidx.compose.foundation.PlatformMagnifierFactoryApi29Impl
import androidx.compose.foundation.isPlatformMagnifierSupported
import androidx.compose.foundation.magnifier
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

internal class MagnifierFactory(
    private val density: Density,
    private val positionState: MutableState<IntSize>
) : (() -> Offset) -> Modifier {
    override operator fun invoke(onDragStart: () -> Offset): Modifier {
        val mod = Modifier
        val sourceCenter: Density.() -> Offset = { onDragStart() }
        val listener = MagnifierDragListener(density, positionState)
        // Devices without platform magnifier support get an UnsupportedOperationException instead
        // of a modifier.
        if (!isPlatformMagnifierSupported()) {
            throw UnsupportedOperationException("Magnifier is only supported on API level 28 and higher.")
        }
        // API level 28 uses its own platform backend, and every later level uses the API 29 one.
        val backend =
            if (Build.VERSION.SDK_INT == 28) PlatformMagnifierFactoryApi28Impl else PlatformMagnifierFactoryApi29Impl
        return mod.magnifier(
            sourceCenter = sourceCenter,
            onSizeChanged = listener,
            useTextDefault = true,
            platformMagnifierFactory = backend
        )
    }
}
