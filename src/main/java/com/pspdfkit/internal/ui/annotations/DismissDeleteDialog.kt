/*
 * Click handler that writes false into the shared dialog flag; calling it again leaves the value
 * false.
 */
package com.pspdfkit.internal.ui.annotations

import androidx.compose.runtime.MutableState

internal class DismissDeleteDialog(
    private val shouldShowDeleteDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        shouldShowDeleteDialog.value = false
    }
}
