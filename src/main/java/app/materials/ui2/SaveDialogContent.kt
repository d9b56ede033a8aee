package app.materials.ui2

import androidx.compose.runtime.Composable

// kind 0 selects the current layout, any other value the old one.
@Composable
private fun SaveDialogContent(onSave: (CreateMaterialInput) -> Unit, state: CreateMaterialDialog, kind: Int) {
    // Zero picks the current layout; every other value, including negatives, falls through to the
    // old one.
    if (kind == 0) {
        CreateMaterialDialogLayout(dialog = state, onSave = onSave)
    } else {
        OldCreateMaterialDialogLayout(dialog = state, onSave = onSave)
    }

}
