package app.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.unsynced.CustomValidationError
import com.alritor.crewtracksandroid.models.unsynced.DocumentValidationError
import com.alritor.crewtracksandroid.models.unsynced.ShortcutValidationError
import com.alritor.crewtracksandroid.models.unsynced.ValidationError

/** One row of the grouped validation error list, drawn by the error's own kind. */
@Composable
fun ValidationErrorItem(error: ValidationError, dialog: ValidationErrorsDialog) {
    when (error) {
        is CustomValidationError -> renderCustomValidationError(error, dialog)
        is DocumentValidationError -> renderDocumentValidationError(error, dialog)
        is ShortcutValidationError -> renderShortcutValidationError(error, dialog)
    }
}

/** The note under the Documents header: the documents below must be submitted first. */
@Composable
fun ValidationDocumentNote() {
    Text(
        modifier = Modifier.fillMaxWidth().padding(16.dp, 8.dp),
        text = stringResource(R.string.document_submission_list_instructions),
        fontSize = 14.sp,
    )
}
