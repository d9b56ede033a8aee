package geometry

import app.ui.compose4.IntPacking
import kotlin.jvm.JvmInline

/**
 * Both coordinates are packed into one Long, so this wraps a primitive and costs no allocation
 * when used as a non-null value.
 */
@JvmInline
value class IntOffset(val packedValue: Long) {
    // x sits in the high 32 bits, y in the low 32 bits
    val x: Int get() = (packedValue shr 32).toInt()
    /**
     * Masking keeps only the low 32 bits; toInt then restores the sign, so y = -1 reads back as
     * -1.
     */
    val y: Int get() = (packedValue and 0xFFFFFFFFL).toInt()

    fun copy(x: Int = this.x, y: Int = this.y): IntOffset = IntOffset(IntPacking.packInts(x, y))

    override fun toString(): String = "($x, $y)"
    companion object {
        val Zero = IntOffset(IntPacking.packInts(0, 0))
    }
}
