package units

import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2
import app.ui.compose4.PackedFloats

/**
 * Positions packed into one Long as Compose packs an Offset: the raw bits of x in the high 32
 * bits, those of y in the low 32 bits.
 */
object PackedOffsets {
    /** The packed difference [to] - [from]. */
    fun delta(to: Long, from: Long): Long = PackedFloats.packFloats(unpackFloat1(to) - unpackFloat1(from), unpackFloat2(to) - unpackFloat2(from))

    /** The packed sum of [base] and [delta]. */
    fun accumulate(base: Long, delta: Long): Long = PackedFloats.packFloats(unpackFloat1(base) + unpackFloat1(delta), unpackFloat2(base) + unpackFloat2(delta))
}
