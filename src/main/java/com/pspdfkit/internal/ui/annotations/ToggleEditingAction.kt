/*
 * Flips the shared editing flag on each call, so two calls restore the starting value.
 */
package com.pspdfkit.internal.ui.annotations

import androidx.compose.runtime.MutableState

internal class ToggleEditingAction(private val isEditing: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isEditing.value = !isEditing.value
    }
}
