package extensions

import androidx.appcompat.app.AppCompatActivity
import app.dialog.MessageDialogFragment
import com.alritor.crewtracksandroid.R
import app.text.ResourceText

/** Asks the person to confirm [messageRes]; [onConfirm] runs only on the positive button. */
fun showConfirmation(activity: AppCompatActivity, messageRes: Int, onConfirm: () -> Unit) {
    val dialog = MessageDialogFragment(ResourceText(R.string.confirm), ResourceText(messageRes))
    dialog.onConfirm(onConfirm)
    dialog.show(activity.supportFragmentManager, "showConfirmation")
}
