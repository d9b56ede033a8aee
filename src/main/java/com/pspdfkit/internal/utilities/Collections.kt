/*
 * Copies any collection into a new ArrayList in the collection's iteration order.
 */
package com.pspdfkit.internal.utilities

import java.util.ArrayList

internal fun <E> Collection<E>.toArrayList(): ArrayList<E> {
    return ArrayList(this)
}
