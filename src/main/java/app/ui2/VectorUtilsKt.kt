/*
 * Gets a new vector of the receiver's type from its factory, then, for each index below the new
 * vector's b(), passes a(index) to its d().
 */
package app.ui2

import V.w_2

fun <V : w_2> V.copyVector(): V {
    val result = newEmptyVector()
    for (index in 0 until result.b()) {
        result.d(this.a(index), index)
    }
    return result
}

@Suppress("UNCHECKED_CAST")
fun <V : w_2> V.newEmptyVector(): V {
    return this.`newVector$animation_core_release`() as V
}
