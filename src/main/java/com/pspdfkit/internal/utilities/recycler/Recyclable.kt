package com.pspdfkit.internal.utilities.recycler

/** An object that can be reset and kept for reuse instead of being thrown away. */
interface Recyclable {
    fun recycle()
}
