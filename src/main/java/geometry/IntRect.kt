/*
 * Holds an integer rectangle as its left, top, right and bottom edges, with an all-zero constant.
 */
package geometry

data class IntRect(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
) {
    override fun toString(): String = "IntRect.fromLTRB($left, $top, $right, $bottom)"
    companion object {
        val Zero = IntRect(0, 0, 0, 0)
    }
}
