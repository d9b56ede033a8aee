/*
 * Runs one of two page actions, picked by the constructor's action code, each time it is invoked.
 */
package app.notes.ui

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.alritor.crewtracksandroid.ui.notes.NotesPage

// action 0 opens the app's system settings, any other value adds jobs
internal class SettingsOpener(private val page: NotesPage, private val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // NEW_TASK starts the settings screen in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The URI has the form package:name; page.activity may be null, so the name passed
                // can be null.
                intent.data = Uri.fromParts("package", page.activity?.packageName, null)
                page.startActivity(intent)
            }

            else -> page.addJobs()
        }
    }
}
