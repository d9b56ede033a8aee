package extensions

import androidx.appcompat.app.AppCompatActivity
import app.dialog.MessageDialogFragment
import app.text.FormattedText
import app.text.ResourceText

/** Asks the person to confirm [messageRes]; [onConfirm] runs only on the positive button. */
fun showConfirmation(activity: AppCompatActivity, messageRes: Int, onConfirm: () -> Unit) {
    val dialog = MessageDialogFragment(FormattedText(""), ResourceText(messageRes))
    dialog.onConfirm(onConfirm)
    dialog.show(activity.supportFragmentManager, "showConfirmation")
}
