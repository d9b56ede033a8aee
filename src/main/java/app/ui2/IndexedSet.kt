/*
 * Looks up an element in parallel arrays: c holds hashes, C holds the elements at matching
 * positions, and F is the count in use. The search starts at the index T.a_2.a gives for the hash,
 * then checks the neighbours that share that hash.
 */
package app.ui2

import java.util.ConcurrentModificationException

internal fun S.f_2.allocateArrays(n: Int) {
    this.c = IntArray(n)
    this.C = arrayOfNulls(n)
}

internal fun S.f_2.indexOfElement(element: Any?, hash: Int): Int {
    val size = F
    if (size == 0) return -1
    var index = try {
        T.a_2.a(F, hash, c)
    } catch (e: IndexOutOfBoundsException) {
        throw ConcurrentModificationException()
    }
    if (index < 0) return index
    if (element == C[index]) return index

    // Equal hashes sit next to each other: search forwards, then backwards.
    var end = index + 1
    while (end < size && c[end] == hash) {
        if (element == C[end]) return end
        end++
    }
    index--
    while (index >= 0 && c[index] == hash) {
        if (element == C[index]) return index
        index--
    }
    // A miss returns end.inv(), which is -(end + 1), e.g. -4 for end 3, so the result is always
    // negative.
    return end.inv()
}
