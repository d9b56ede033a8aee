package geometry

/** A velocity packed into one Long as Compose packs a Velocity: x in the high 32 bits, y in the low 32 bits. */
object PackedVector {
    fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    fun y(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())

    fun describe(packed: Long): String = "(${x(packed)}, ${y(packed)}) px/sec"
}
