package units

import app.ui.compose4.PackedFloats

/**
 * Positions packed into one Long as Compose packs an Offset: the raw bits of x in the high 32
 * bits, those of y in the low 32 bits.
 */
object UnitBox {
    /** The packed origin (0, 0), where an accumulated position starts. */
    const val initialTime: Long = 0L

    fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    fun y(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())

    /** The packed difference [to] - [from]. */
    fun delta(to: Long, from: Long): Long = PackedFloats.packFloats(x(to) - x(from), y(to) - y(from))

    /** The packed sum of [base] and [delta]. */
    fun accumulate(base: Long, delta: Long): Long = PackedFloats.packFloats(x(base) + x(delta), y(base) + y(delta))
}
