/*
 * Composes a dialog that asks for a submission name, with an input field, a live preview of the
 * resulting file name and an animated name-taken message, plus a shimmering skeleton of the same
 * shape. NameSubmissionDialogLayout checks the typed text's length locally and calls onSave only
 * once that check passes. NameSubmissionDialogContent keeps the name, taken and loading flags in
 * MutableStates, restarts nameValidationCoroutine on each edit and hands the same states to its
 * body and button row.
 */
@file:JvmName("NameSubmissionDialogs")

package app.ui.compose3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.alritor.crewtracksandroid.R
import app.ui2.DialogScaffold
import app.ui.compose4.ClearableTextField
import app.effects.shimmerEffect

@Composable
fun NameSubmissionFields(
    fileName: String,
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
) {
    // The name is split on every dot and the last piece is kept as the extension: for fileName
    // "site.plan.pdf" and value "B", start is "site.plan (", end is ").pdf" and the preview reads
    // "site.plan (B).pdf".
    val splits = fileName.split(".")
    val end = ")." + splits.last()
    val start = splits.dropLast(1).joinToString(".") + " ("

    // Show the file name and allow user to input new name if they would like to
    Text(
        text = stringResource(R.string.name_submission_dialog_msg, fileName),
        modifier = Modifier.padding(bottom = 8.dp),
        textAlign = TextAlign.Center,
    )
    // The flag passed as enabled marks this field as in error and also reveals the message below.
    ClearableTextField(
        value = value,
        onValueChange = onValueChange,
        isError = remember(enabled) { ConstantBooleanLambda(enabled) },
        textAlign = TextAlign.Center,
    )

    Text(
        text = stringResource(R.string.name_submission_shown_after_save_msg),
        modifier = Modifier.padding(vertical = 8.dp),
        textAlign = TextAlign.Center,
    )
    // Preview of the resulting name: "<base> (<value>).<extension>"
    Text(
        text = "${start}${value}${end}",
        modifier = Modifier.padding(bottom = 8.dp),
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
    )

    // The message expands down from the top and fades in when the flag turns true, then shrinks
    // back toward the top when it clears, so the dialog's height follows it.
    AnimatedVisibility(
        visible = enabled,
        enter = expandVertically(
            animationSpec = tween(),
            expandFrom = Alignment.Top,
        ) + fadeIn(),
        exit = shrinkVertically(
            animationSpec = tween(),
            shrinkTowards = Alignment.Top,
        ) + fadeOut(),
    ) {
        Text(stringResource(R.string.name_submission_name_taken), textAlign = TextAlign.Center)
    }
}

/**
 * Mirrors the shape of NameSubmissionFields with shimmering blocks: a 275 dp message line, a
 * full-width 40 dp field box, then 200 dp and 300 dp text lines, spaced 8 dp apart.
 */
@Composable
fun SkeletonPlaceholder() {
    Box(modifier = Modifier.shimmerEffect().size(275.dp, 18.dp))
    Spacer(modifier = Modifier.height(8.dp))
    // Modifier order matters here: padding comes first to inset the box by 4 dp, and clip comes
    // before shimmerEffect so that whatever it draws stays inside the 6 dp rounded corners.
    Box(
        modifier = Modifier
            .padding(4.dp)
            .clip(RoundedCornerShape(6.dp))
            .shimmerEffect()
            .height(40.dp)
            .fillMaxWidth(),
    )
    Spacer(modifier = Modifier.height(8.dp))
    Box(modifier = Modifier.shimmerEffect().size(200.dp, 18.dp))
    Spacer(modifier = Modifier.height(8.dp))
    Box(modifier = Modifier.shimmerEffect().size(300.dp, 18.dp))
}

/**
 * A dialog prompting the user for a file name
 */
@Composable
fun NameSubmissionDialogLayout(
    title: String,
    initialName: String,
    hint: String,
    minLength: Int,
    maxLength: Int,
    maxLengthOverride: Int?,
    enabled: Boolean,
    onSave: (String) -> Unit,
    onCancel: () -> Unit,
    onDismiss: () -> Unit,
) {
    // This is keyed on initialName, so a new initial name replaces whatever was typed, while the
    // error and validity flags carry over.
    var value by remember(initialName) { mutableStateOf(initialName) }
    var error by remember { mutableStateOf(false) }
    var valid by remember { mutableStateOf(false) }

    // Re-validate the name whenever it changes
    LaunchedEffect(value) {
        // Both bounds are inclusive, and a non-null maxLengthOverride replaces maxLength. With
        // minLength 3, maxLength 40 and an override of 10, a 12-character name is invalid. The
        // error flag is cleared only here, and only once the name is valid.
        valid = value.length in minLength..(maxLengthOverride ?: maxLength)
        if (valid) {
            error = false
        }
    }

    DialogScaffold(
        title,
        { onDismiss() },
        {
            // The fields build their preview from the hint, not the typed value, and the error
            // flag drives their taken message.
            NameSubmissionFields(hint, value, { value = it }, error)
        },
        {
            TextButton(onClick = onCancel) {
                Text(stringResource(android.R.string.cancel))
            }
            TextButton(
                onClick = {
                    if (valid) {
                        onSave(value)
                    } else {
                        error = true
                    }
                },
                enabled = enabled,
            ) {
                Text(stringResource(android.R.string.ok))
            }
        },
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    )
}

/**
 * The name dialog's body and buttons: the name is checked for uniqueness among the document's
 * submissions in this folder while it is typed (the skeleton shows until the document name is known).
 */
@Composable
fun NameSubmissionDialogContent(
    title: String, submissionName: String, documentName: String?, folderId: Int, documentId: Int,
    submissionId: Int, showCancel: Boolean, onSaveClicked: (String) -> Unit,
    onCancelClicked: () -> Unit, onDismissClicked: () -> Unit,
) {
    // Like the layout's value, this is keyed on submissionName; the taken and loading flags start
    // out false.
    val nameState = remember(submissionName) { mutableStateOf(submissionName) }
    val takenState = remember { mutableStateOf(false) }
    val loadingState = remember { mutableStateOf(false) }
    // Keyed on the current name, so each edit cancels the running check and starts a new one with
    // the latest text.
    LaunchedEffect(nameState.value) {
        nameValidationCoroutine(documentId, folderId, submissionId, loadingState, nameState, takenState)
    }
    DialogScaffold(
        title,
        onDismissClicked,
        { NameSubmissionDialogContent2(documentName, nameState, takenState).invoke(this) },
        {
            // The button row gets the same name, taken and loading states that the check receives,
            // along with the callbacks, and is invoked with the current composer and 0.
            NameSubmissionDialogContent(showCancel, onCancelClicked, documentName, onSaveClicked, nameState, takenState, loadingState)
                .invoke(currentComposer, 0)
        },
    )
}

// Readers of the dialog's states, for the compiled button row (NameSubmissionDialogContent.java).
@JvmName("_access\$NameSubmissionDialogLayout\$lambda\$1")
internal fun nameOf(state: MutableState<String>): String = state.value

@JvmName("_access\$NameSubmissionDialogLayout\$lambda\$7")
internal fun isTaken(state: MutableState<Boolean>): Boolean = state.value

@JvmName("_access\$NameSubmissionDialogLayout\$lambda\$4")
internal fun isLoading(state: MutableState<Boolean>): Boolean = state.value
