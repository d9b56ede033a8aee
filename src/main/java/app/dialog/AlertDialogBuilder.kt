package app.dialog

import android.content.Context
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.theme.ButtonLabels

/**
 * The app's plain Android alert: a title, a text and up to two buttons (a neutral one that closes
 * it, a positive one that acts, optionally in the colour [setPositiveButton] names).
 */
class AlertDialogBuilder(private val context: Context) {
    private val builder = AlertDialog.Builder(context)
    private var messageGravity: Int? = null
    private var positiveColorRes = 0

    fun setTitle(title: String) = apply { builder.setTitle(title) }

    fun setContentText(text: String) = apply { builder.setMessage(text) }

    /** The text, laid out with [gravity] (android.view.Gravity). */
    fun setMessage(gravity: Int, text: CharSequence) = apply {
        messageGravity = gravity
        builder.setMessage(text)
    }

    fun setNeutralButton(text: String, onClick: () -> Unit = {}) = apply {
        builder.setNeutralButton(text) { _, _ -> onClick() }
    }

    /** The acting button; [listener], when given, runs in place of [onClick]. */
    fun setPositiveButton(text: String, colorRes: Int = 0, onClick: () -> Unit = {}, listener: (() -> Unit)? = null) = apply {
        positiveColorRes = colorRes
        builder.setPositiveButton(text) { _, _ -> (listener ?: onClick)() }
    }

    fun show(): AlertDialog {
        val dialog = builder.show()
        messageGravity?.let { dialog.findViewById<TextView>(android.R.id.message)?.gravity = it }
        if (positiveColorRes != 0) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(context, positiveColorRes))
        }
        return dialog
    }

    companion object {
        /** A builder for the alert with the title and text of [labels]. */
        @JvmStatic
        fun create(labels: ButtonLabels, context: Context): AlertDialog.Builder =
            AlertDialog.Builder(context).setTitle(labels.title).setMessage(labels.text)
    }
}

/** The standard alert for [labels] (AlertDialogBuilder.create). */
object DialogFactory {
    @JvmStatic
    fun getStandardDialog(labels: ButtonLabels, context: Context): AlertDialog.Builder = AlertDialogBuilder.create(labels, context)
}
