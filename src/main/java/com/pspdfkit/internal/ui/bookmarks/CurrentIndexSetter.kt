/*
 * Wraps an index state so a caller can overwrite it by invoking the object.
 */
package com.pspdfkit.internal.ui.bookmarks

import androidx.compose.runtime.MutableIntState

internal class CurrentIndexSetter(private val currentIndex: MutableIntState) {
    operator fun invoke(value: Int) {
        currentIndex.value = value
    }
}
