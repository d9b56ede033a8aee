/*
 * Passes each result map it receives, with the stored location-granted callback, to the page's
 * onPermissionResultCallback.
 */
package app.notes.ui

import com.alritor.crewtracksandroid.ui.notes.NotesPage

internal class ClickHandler(private val page: NotesPage, val onLocationPermissionsGranted: () -> Unit) :
    (Map<String, Boolean>) -> Unit {
    override fun invoke(result: Map<String, Boolean>) {
        page.onPermissionResultCallback(result, onLocationPermissionsGranted)
    }
}
