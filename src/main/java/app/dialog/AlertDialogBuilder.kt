package app.dialog

import android.content.Context
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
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
    private var dialog: AlertDialog? = null
    private var cancelListener: (() -> Unit)? = null
    private val titleView = TextView(context).apply { textSize = 18f }

    /** The close "x" in the header; it dismisses the dialog unless given another listener. */
    val closeButton: View = ImageButton(context).apply {
        setImageResource(com.alritor.crewtracksandroid.R.drawable.ic_nc_close)
        background = null
        setOnClickListener { dismiss() }
    }

    /** The header: the title and the close button. */
    val headerView: View? = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        setPadding(pad, pad / 2, pad / 2, 0)
        addView(titleView, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        addView(closeButton)
    }

    init {
        builder.setCustomTitle(headerView)
    }

    fun setTitle(title: String) = apply { titleView.text = title }

    fun setCancelable(cancelable: Boolean) = apply { builder.setCancelable(cancelable) }

    /** Custom content below the message. */
    fun setView(view: View) = apply { builder.setView(view) }

    /** A further line of text below the message (shown as the dialog's custom content). */
    fun setInstructions(text: String) = setView(TextView(context).apply {
        this.text = text
        val pad = (24 * context.resources.displayMetrics.density).toInt()
        setPadding(pad, pad / 3, pad, 0)
    })

    /** The positive button of the shown dialog (null before show()). */
    val positiveButton: android.widget.Button? get() = dialog?.getButton(AlertDialog.BUTTON_POSITIVE)

    fun setOnCancelListener(listener: () -> Unit) = apply {
        cancelListener = listener
        dialog?.setOnCancelListener { listener() }
    }

    fun setNegativeButton(text: String, onClick: () -> Unit = {}) = apply {
        builder.setNegativeButton(text) { _, _ -> onClick() }
    }

    /** A third button, beside the positive and negative ones. */
    fun setSecondaryButton(text: String, onClick: () -> Unit) = setNeutralButton(text, onClick)

    fun dismiss() {
        dialog?.dismiss()
    }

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
        this.dialog = dialog
        cancelListener?.let { listener -> dialog.setOnCancelListener { listener() } }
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
