/*
 * Builds the Compose content of the dialog for creating a material type, once as a DialogScaffold
 * layout and once as an older hand-built Column layout. Both keep the entered code and name, a
 * duplicate flag and a validating flag in remembered state, and look the code up in Realm each
 * time it changes to set the duplicate flag. The content section edits the name and code, and a
 * shared footer enables Create only for filled-in, non-duplicate input and hands a
 * CreateMaterialTypeInput to onConfirm.
 */
package app.materials.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.MutableState
import app.controls.ButtonColor
import app.theme.ButtonLabels
import app.ui.compose4.ConfirmButton
import app.ui2.DialogFooter
import app.ui2.DialogHeader
import app.ui2.DialogScaffold
import app.theme.ThemeColors
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.MaterialType
import io.realm.Case
import io.realm.Realm

/**
 * Scaffold version: the dialog supplies dismissal for the close button, and onConfirm receives the
 * entered values; with a null dialog the close button does nothing.
 */
@Composable
fun CreateMaterialTypeDialogLayout(
    dialog: CreateMaterialTypeDialog? = null,
    onConfirm: (data: CreateMaterialTypeInput) -> Unit,
) {
    val typeCode = remember { mutableStateOf("") }
    val typeName = remember { mutableStateOf("") }
    val duplicateCode = remember { mutableStateOf(false) }
    // Reset to false after every run of the lookup; the footer keeps Create disabled while it is
    // true.
    val validatingCode = remember { mutableStateOf(false) }

    // Re-check for an existing material type whenever the code changes
    LaunchedEffect(typeCode.value) {
        val searchByCode = typeCode.value
        // With an empty code the lookup is skipped and the duplicate flag keeps its last value;
        // Create stays disabled then anyway, since the code is blank.
        if (searchByCode.isNotEmpty()) {
            Realm.getDefaultInstance().use { realm ->
                val query =
                    realm.where(MaterialType::class.java)
                // An exact match ignoring case, so a code that only contains the typed text, or is
                // contained in it, is no duplicate.
                val results = query.equalTo(
                    "code", searchByCode, Case.INSENSITIVE
                ).findAll()
                // Any matching row means a duplicate; for example, typing "ab" when only "AB"
                // exists sets the flag, and going on to "abc" clears it.
                duplicateCode.value = results.size > 0
            }
        }
        validatingCode.value = false
    }

    DialogScaffold(
        title = stringResource(R.string.create_material_type2),
        onClose = remember(dialog) {
            { dialog?.dismiss() }
        },
        content = {
            StandardDialogContent(
                nameState = typeName,
                codeState = typeCode,
                duplicateState = duplicateCode
            )
        },
        footer = {
            MaterialTypeFooter(onConfirm = onConfirm,
                validatingCode = validatingCode,
                duplicateCode = duplicateCode,
                typeCode = typeCode,
                typeName = typeName)
        },
        horizontalPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    )
}

/**
 * Same state and lookup as CreateMaterialTypeDialogLayout, drawn as a rounded Column with header,
 * body and footer instead of DialogScaffold.
 */
@Composable
fun OldCreateMaterialTypeDialogLayout(
    dialog: CreateMaterialTypeDialog? = null,
    onConfirm: (data: CreateMaterialTypeInput) -> Unit,
) {
    val typeCode = remember { mutableStateOf("") }
    val typeName = remember { mutableStateOf("") }
    val duplicateCode = remember { mutableStateOf(false) }
    val validatingCode = remember { mutableStateOf(false) }

    // Re-check for an existing material type whenever the code changes
    LaunchedEffect(typeCode.value) {
        val searchByCode = typeCode.value
        if (searchByCode.isNotEmpty()) {
            // Same lookup as the scaffold version: case-insensitive exact match, Realm closed
            // after each check.
            Realm.getDefaultInstance().use { realm ->
                val query =
                    realm.where(MaterialType::class.java)
                val results = query.equalTo(
                    "code", searchByCode, Case.INSENSITIVE
                ).findAll()
                duplicateCode.value = results.size > 0
            }
        }
        validatingCode.value = false
    }

    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(6))
            .background(ThemeColors.dialogBackground)
    ) {
        DialogHeader(
            title = stringResource(R.string.create_material_type2),
            onClose = remember(dialog) {
                { dialog?.dismiss() }
            }
        )
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            ScrollableColumnContent(
                materialName = typeName,
                materialTypeCode = typeCode,
                materialTypeExists = duplicateCode,
            )
        }
        DialogFooter {
           MaterialTypeFooter(onConfirm = onConfirm,
               validatingCode = validatingCode,
               duplicateCode = duplicateCode,
               typeCode = typeCode,
               typeName = typeName)
        }
    }
}

// Create is enabled once code and name are filled in, no duplicate code was found and no check is
// running; the trimmed values are saved by the dialog.
@Composable
private fun MaterialTypeFooter(
    onConfirm: (CreateMaterialTypeInput) -> Unit,
    validatingCode: MutableState<Boolean>,
    duplicateCode: MutableState<Boolean>,
    typeCode: MutableState<String>,
    typeName: MutableState<String>,
) {
    ConfirmButton(
        onClick = { onConfirm(CreateMaterialTypeInput(typeCode.value, typeName.value)) },
        text = stringResource(R.string.dialog_create),
        color = ButtonColor.Green,
        enabled = !validatingCode.value && !duplicateCode.value &&
            typeCode.value.isNotBlank() && typeName.value.isNotBlank(),
        labels = ButtonLabels(
            stringResource(R.string.dialog_create),
            stringResource(if (duplicateCode.value) R.string.error_record_exists else R.string.filter_dialog_name_too_short)
        )
    )
}
