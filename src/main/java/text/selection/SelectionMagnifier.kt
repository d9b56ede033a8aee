/*
 * Builds the selection magnifier modifier from the gesture state, with a remembered size state
 * starting at zero that is shared by the center provider and the factory.
 */
package text.selection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize

@Composable
internal fun Modifier.SelectionMagnifier(gestureState: GestureState): Modifier {
    val localDensity = LocalDensity.current
    val positionState = remember { mutableStateOf(IntSize.Zero) }
    // Not remembered, so a new provider is built on every recomposition, while the factory is
    // rebuilt only when the size state or the density changes.
    val centerProvider = MagnifierCenterProvider(gestureState, positionState)
    val magnifierFactory = remember(positionState, localDensity) { MagnifierFactory(localDensity, positionState) }
    val modifier = composed {
        MagnifierFactoryHolder(centerProvider, magnifierFactory)
    }
    return modifier
}
