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
import androidx.compose.ui.unit.dp
import app.ui.compose2.scrollableColumn
import app.ui2.DialogFooter
import app.ui2.DialogHeader
import app.ui2.DialogScaffold
import app.ui.screens.StringResources
import app.theme.ThemeColors
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.MaterialsType
import io.realm.Case
import io.realm.Realm

@Composable
fun CreateMaterialTypeDialogLayout(
    dialog: CreateMaterialTypeDialog? = null,
    onConfirm: (data: CreateMaterialTypeInput) -> Unit,
) {
    // Both fields start empty and survive recomposition; the footer reads them to build the input
    // passed to onConfirm.
    val typeCode = remember { mutableStateOf("") }
    val typeName = remember { mutableStateOf("") }
    val duplicateCode = remember { mutableStateOf(false) }
    val validatingCode = remember { mutableStateOf(false) }

    // Re-check for an existing material type whenever the code changes
    LaunchedEffect(typeCode.value) {
        val searchByCode = typeCode.value
        // An empty code skips the lookup and leaves duplicateCode at its last value.
        if (searchByCode.isNotEmpty()) {
            // Opened per run and closed by use, so no Realm instance outlives a single check.
            Realm.getDefaultInstance().use { realm ->
                val query =
                    realm.where(MaterialsType::class.java)
                // A substring match ignoring case, so any existing code that merely contains the
                // typed text counts as a duplicate, not only an exact match.
                val results = query.contains(
                    "code", searchByCode, Case.INSENSITIVE
                ).findAll()
                duplicateCode.value = results.size > 0
            }
        }
        // Cleared on every run, including an empty code, so the footer is never left waiting on a
        // check that will not finish.
        validatingCode.value = false
    }

    DialogScaffold(
        title = StringResources.getString(R.string.create_material_type2),
        onDismiss = remember(dialog) {
            { dialog?.dismiss() }
        },
        {
            StandardDialogContent(
                codeValue = typeCode,
                nameValue = typeName,
                validatingCode = validatingCode
            )
        },
        {
            CtDialogFooterContent(onConfirm = onConfirm,
                validatingCode = validatingCode,
                duplicateCode = duplicateCode,
                typeCode = typeCode,
                typeName = typeName)
        },
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    )
}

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
            // Same lookup as the scaffold version: case-insensitive substring match, Realm closed
            // after each check.
            Realm.getDefaultInstance().use { realm ->
                val query =
                    realm.where(MaterialsType::class.java)
                val results = query.contains(
                    "code", searchByCode, Case.INSENSITIVE
                ).findAll()
                duplicateCode.value = results.size > 0
            }
        }
        validatingCode.value = false
    }

    // Builds header, scrolling body and footer by hand instead of through DialogScaffold, on the
    // same state and validation.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(6))
            .background(ThemeColors.dialogBackground)
    ) {
        DialogHeader(
            title = StringResources.getString(R.string.create_material_type2),
            onDismiss = remember(dialog) {
                { dialog?.dismiss() }
            }
        )
        scrollableColumn(
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            ScrollableColumnContent(
                validatingCode = validatingCode,
                typeCode = typeCode,
                typeName = typeName,
            )
        }
        DialogFooter(buttonContent = {
           CtDialogFooterContent(onConfirm = onConfirm,
               validatingCode = validatingCode,
               duplicateCode = duplicateCode,
               typeCode = typeCode,
               typeName = typeName)
        })
    }
}
