package app.extensions

import android.app.Activity
import android.app.AlertDialog
import androidx.annotation.StringRes
import com.alritor.crewtracksandroid.R

/** Asks a yes/no question titled [title]; [onConfirm] runs only on Yes. */
fun Activity.showPrompt(@StringRes title: Int, onConfirm: () -> Unit) {
    AlertDialog.Builder(this)
        .setTitle(title)
        .setPositiveButton(R.string.yes) { _, _ -> onConfirm() }
        .setNegativeButton(R.string.no, null)
        .show()
}
