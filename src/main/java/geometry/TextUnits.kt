package geometry

/**
 * The unit type of a text unit packed as Compose packs a TextUnit: the type sits in bits 32-39
 * (0 unspecified, 1 sp, 2 em), the float value in the low 32 bits.
 */
object TextUnits {
    @JvmStatic
    fun getType(packed: Long): Long = packed and 0xFF00000000L
}

/** The unit types that TextUnits.getType returns. */
object UnitConstants {
    @JvmField
    val Unspecified: Long = 0L

    @JvmField
    val Sp: Long = 0x100000000L

    @JvmField
    val Em: Long = 0x200000000L

    @JvmStatic
    fun isEqual(type: Long, other: Long): Boolean = type == other
}
