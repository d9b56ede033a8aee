package app.ui

import android.app.AlertDialog
import android.content.Context

/**
 * What a picker row that can't be changed (chosen before the picker opened) explains when it is
 * tapped: a title and a message in a plain dialog.
 */
class DisabledDialogContents(private val title: String, private val message: String) {
    fun show(context: Context) {
        AlertDialog.Builder(context).setTitle(title).setMessage(message)
            .setPositiveButton(android.R.string.ok, null).show()
    }
}
