package geometry

import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

/** A velocity packed into one Long as Compose packs a Velocity: x in the high 32 bits, y in the low 32 bits. */
object PackedVector {
    fun describe(packed: Long): String = "(${unpackFloat1(packed)}, ${unpackFloat2(packed)}) px/sec"
}
