/*
 * Works as one callback for many state holders, with caseIndex picking the action. Most cases
 * store the incoming value into v, some first cut string input to 64, 16 or 8 characters, and some
 * only return v's current value. Case 0 turns v into a horizontal pixel offset, and the last cases
 * store focus or layout size.
 */
package app.ui.compose2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

class StateUpdateLambda(val v: MutableState<Any?>, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val density = p1 as Density
            // A NaN raw offset is treated as zero
            val offset = if ((v.value as Number).toFloat().isNaN()) 0f else (v.value as Number).toFloat()
            // Shifts left by 12.5 dp. At density 2 that is 25 px, so a raw offset of 100.4 rounds
            // to 100 and gives IntOffset(75, 0).
            IntOffset(offset.roundToInt() - with(density) { 12.5.dp.roundToPx() }, 0)
        }

        1 -> {
            v.value = p1
            Unit
        }

        2 -> {
            v.value = p1
            Unit
        }

        3 -> {
            v.value = p1
            Unit
        }

        4 -> {
            v.value = p1
            Unit
        }

        5 -> {
            v.value = p1
            Unit
        }

        6 -> {
            // take keeps at most 64 characters, so a 70-character entry is cut to its first 64 and
            // shorter text is stored unchanged.
            v.value = (p1 as String).take(64)
            Unit
        }

        7 -> {
            v.value = (p1 as String).take(16)
            Unit
        }

        // The reading cases ignore p1 and return whatever v currently holds.
        8 -> v.value

        9 -> {
            v.value = (p1 as String).take(8)
            Unit
        }

        10 -> {
            v.value = (p1 as String).take(64)
            Unit
        }

        11 -> {
            v.value = (p1 as String).take(16)
            Unit
        }

        12 -> v.value

        13 -> {
            v.value = (p1 as String).take(8)
            Unit
        }

        14 -> {
            v.value = (p1 as String).take(64)
            Unit
        }

        15 -> {
            v.value = (p1 as String).take(16)
            Unit
        }

        16 -> v.value

        17 -> {
            v.value = (p1 as String).take(64)
            Unit
        }

        18 -> {
            v.value = (p1 as String).take(16)
            Unit
        }

        19 -> v.value

        20 -> {
            v.value = p1
            Unit
        }

        21 -> {
            // Only the Boolean focus flag is kept, not the whole FocusState.
            v.value = (p1 as FocusState).isFocused
            Unit
        }

        22 -> {
            // Stores the measured size in pixels as an IntSize.
            v.value = (p1 as LayoutCoordinates).size
            Unit
        }

        else -> {
            v.value = (p1 as LayoutCoordinates).size
            Unit
        }
    }
}
