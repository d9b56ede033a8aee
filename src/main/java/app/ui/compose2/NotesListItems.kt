package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.controls.ButtonColor
import app.notes.ui.JobNoteData
import app.theme.ThemeColors
import app.ui.compose4.ButtonWithStringRes
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.ui.notes.NotesPage

// The items of the notes list that NotesListLambda lays out.

/** In place of the list when the schedule has no jobs. */
@Composable
fun NotesHeaderItem(notesPage: NotesPage) = notesPage.EmptyState(R.string.no_jobs_assigned)

/** A job's title and code, kept at the top while its notes scroll under it. */
@Composable
fun NotesStickyHeader(jobNotes: JobNoteData, notesPage: NotesPage) {
    Column(modifier = Modifier.fillMaxWidth().background(ThemeColors.card).padding(16.dp)) {
        Text(text = jobNotes.jobTitle, fontWeight = FontWeight.Bold)
        Text(text = jobNotes.jobCode)
    }
}

/** Under a job that has no notes. */
@Composable
fun NotesFooterItem(notesPage: NotesPage) = notesPage.EmptyState(R.string.notes_none_for_job)

/** Ends the list: adds jobs to the schedule. */
@Composable
fun NotesButtonItem(notesPage: NotesPage) {
    ButtonWithStringRes(
        onClick = { notesPage.addJobs() },
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        textRes = R.string.button_add_jobs,
        color = ButtonColor.Green,
    )
}

/** Room under the last item, so it can scroll clear of the screen's bottom edge. */
val NotesSpacerItem: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(80.dp)) }
