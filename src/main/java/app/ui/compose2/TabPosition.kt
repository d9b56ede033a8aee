/*
 * Describes a tab's horizontal extent as a left edge and a width in Dp, with equality and hashing
 * over both values.
 */
package app.ui.compose2

import androidx.compose.ui.unit.Dp

class TabPosition(val left: Dp, val width: Dp) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabPosition) return false
        if (left != other.left) return false
        if (width != other.width) return false
        return true
    }

    override fun hashCode(): Int = left.hashCode() * 31 + width.hashCode()

    /**
     * The right edge shown here is computed as left + width; it is not a stored property.
     */
    override fun toString(): String = "TabPosition(left=$left, right=${left + width}, width=$width)"
}
