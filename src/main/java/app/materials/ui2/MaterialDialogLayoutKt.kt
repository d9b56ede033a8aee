/*
 * Builds the create-material dialog in two layouts: one based on a scaffold and an older column
 * assembled by hand. Both keep the name, code and unit texts and the loading and error flags in
 * remembered state. These states are shared: the field content writes them, and the footer reads
 * them to enable the save button and to build a CreateMaterialInput for onSave. Each time the code
 * text changes, a LaunchedEffect starts MaterialCodeCheck again with the code, loading and error
 * states.
 */
package app.materials.ui2

import com.alritor.crewtracksandroid.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.draw.clip
import app.ui2.DialogFooter
import app.ui2.DialogHeader
import app.ui2.DialogScaffold
import app.ui.compose2.ScrollableColumnWithShadows
import app.theme.ThemeColors

@Composable

fun CreateMaterialDialogLayout(dialog: CreateMaterialDialog? = null, onSave: (CreateMaterialInput) -> Unit) {

    // The states are remembered but not saveable: the texts survive recomposition but start empty
    // each time the dialog enters composition.
    val codeState = remember { mutableStateOf("") }
    val nameState = remember { mutableStateOf("") }
    val unitState = remember { mutableStateOf("") }

    val loadingState = remember { mutableStateOf(false) }
    val errorVisible = remember { mutableStateOf(false) }

    // the code is checked again whenever it changes
    val codeNow = codeState.value;
    // Keying the effect on the code text cancels the running check and starts a new one on every
    // edit, so a check for an older code is cancelled when the code changes.
    LaunchedEffect(codeNow) { MaterialCodeCheck(codeState, loadingState, errorVisible).check() }

    DialogScaffold(
            title = stringResource(R.string.dialog_create),
            onClose = DismissAction(dialog, 1),
            content = { DialogLayoutContent2(nameState, codeState, errorVisible, unitState) },
            footer = {
                DialogFooter {
                    // The footer gets the same state objects as the content, and this is what ties
                    // field edits to the save button's enabled state.
                    DialogFooterContent(onSave, loadingState, errorVisible, nameState, codeState, unitState)
                        .invoke(this, currentComposer, 0)
                }
            },
            horizontalPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        )
    }

/**
 * The older layout uses the same state and the same check, but it puts the header, the scrollable
 * fields and the footer together itself inside a clipped, rounded column.
 */
@Composable

fun OldCreateMaterialDialogLayout(dialog: CreateMaterialDialog? = null, onSave: (CreateMaterialInput) -> Unit) {

    val codeState = remember { mutableStateOf("") }
    val nameState = remember { mutableStateOf("") }
    val unitState = remember { mutableStateOf("") }

    val loadingState = remember { mutableStateOf(false) }
    val errorVisible = remember { mutableStateOf(false) }

    // the code is checked again whenever it changes
    val codeNow = codeState.value;
    LaunchedEffect(codeNow) { MaterialCodeCheck(codeState, loadingState, errorVisible).check() }

    Column(
        modifier = Modifier.clip(
            RoundedCornerShape(6)
        ).background(ThemeColors.dialogBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        DialogHeader(
            title = stringResource(R.string.dialog_create),
            onClose = DismissAction(dialog, 0)
        )
        // Uses MaterialDialogFieldsContent where the newer layout uses DialogLayoutContent2 with
        // the same arguments.
        ScrollableColumnWithShadows(
            horizontalPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = { MaterialDialogFieldsContent(nameState, codeState, errorVisible, unitState).invoke(this, currentComposer, 0) }
        )

        DialogFooter {
            DialogFooterContent(onSave, loadingState, errorVisible, nameState, codeState, unitState)
                .invoke(this, currentComposer, 0)
        }
    }
}
