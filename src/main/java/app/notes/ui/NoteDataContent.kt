/*
 * Captures a page, note data, job, padding and modifier so that invoking it inside composition
 * renders page.NoteDetails, with the Dp padding passed as its raw float value.
 */
package app.notes.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.alritor.crewtracksandroid.ui.notes.NotesPage

internal class NoteDataContent(
    private val page: NotesPage,
    private val data: NoteData,
    private val job: JobNoteData,
    private val padding: Dp,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        page.NoteDetails(data, job, padding.value, modifier)
    }
}
