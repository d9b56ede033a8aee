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
import androidx.compose.ui.unit.dp
import app.ui2.DialogComposables
import app.ui.screens.StringResources
import app.ui.compose2.ScrollableColumnWithShadows
import app.theme.ThemeColors
import h0.i
import app.resources3.e_2

@Composable

fun CreateMaterialDialogLayout(dialog: CreateMaterialDialog? = null, onSave: (CreateMaterialInput) -> Unit) {

    val codeState = remember { mutableStateOf("") }
    val nameState = remember { mutableStateOf("") }
    val unitState = remember { mutableStateOf("") }

    val loadingState = remember { mutableStateOf(false) }
    val errorVisible = remember { mutableStateOf(false) }

    // the code is checked again whenever it changes
    val codeNow = codeState.value;
    // Keyed on the current code, so each edit cancels the running check and starts a new one with
    // the latest value.
    LaunchedEffect(codeNow, block = MaterialCodeCheck(codeState, loadingState, errorVisible, null))

    DialogComposables.DialogScaffold(
            title = StringResources.get(R.string.dialog_create),
            onDismiss = DismissAction(dialog, 1),
            onEvent = DialogLayoutContent2(nameState, codeState, errorVisible, unitState),
            footerRow = CreateDialogFooterContent(onSave, loadingState, errorVisible, nameState, codeState, unitState),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        )
    }

/**
 * Older variant building header, scrolling fields and footer by hand instead of through
 * DialogScaffold; the state handling is the same.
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
    LaunchedEffect(codeNow, block = OldMaterialCodeCheck(codeState, loadingState, errorVisible, null))

    Column(
        modifier = e_2.a(
            Modifier,
            i.a(6)
        ).background(ThemeColors.t),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        DialogComposables.DialogHeader(
            title = StringResources.get(R.string.dialog_create),
            onDismiss = DismissAction(dialog, 0)
        )
        ScrollableColumnWithShadows(
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            onEvent = MaterialDialogFieldsContent(nameState, codeState, errorVisible, unitState)
        )

        DialogComposables.OldCtDialogFooter(
            content = DialogFooterContent(onSave, loadingState, errorVisible, nameState, codeState, unitState)
        )
    }
}
