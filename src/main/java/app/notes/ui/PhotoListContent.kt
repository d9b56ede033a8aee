/*
 * Captures photos, an enabled flag and padding so that invoking it inside composition draws
 * page.PhotoGrid, with padding passed as its raw dp float.
 */
package app.notes.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.ui.notes.NotesPage

internal class PhotoListContent(
    private val page: NotesPage,
    private val photos: List<FileRecord>,
    private val enabled: Boolean,
    private val padding: Dp,
) {
    @Composable
    operator fun invoke() {
        page.PhotoGrid(photos, enabled, padding.value)
    }
}
