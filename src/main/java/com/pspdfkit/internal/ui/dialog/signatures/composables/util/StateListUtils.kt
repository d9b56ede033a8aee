/*
 * Keeps a snapshot state list across recomposition and saved-state restoration by saving it as a
 * plain list and rebuilding a state list from it on restore.
 */
package com.pspdfkit.internal.ui.dialog.signatures.composables.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList

@Suppress("UNCHECKED_CAST")
@Composable
internal fun <T> rememberMutableStateListOf(vararg elements: T, key: String? = null): SnapshotStateList<T> {
    return rememberSaveable(
        key = key,
        saver = listSaver<SnapshotStateList<T>, Any>(
            save = { stateList ->
                if (stateList.isNotEmpty()) {
                    val first = stateList.first()
                    // Only the first element is checked, so a later element that cannot be saved
                    // is not caught here.
                    if (first != null && !canBeSaved(first)) {
                        throw IllegalStateException("${first!!::class} cannot be saved. By default only types which can be stored in the Bundle class can be saved.")
                    }
                }
                stateList.toList() as List<Any>
            },
            restore = { list: List<Any> ->
                mutableStateListOf<T>().apply { addAll(list as List<T>) }
            }
        )
    ) {
        // The initial elements are used only when no saved list is restored.
        mutableStateListOf(*elements)
    }
}
