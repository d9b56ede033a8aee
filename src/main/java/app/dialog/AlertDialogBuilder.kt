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
class AlertDialogBuilder(val context: Context) {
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

    /** A second title line; hidden until a caller shows it. */
    val subtitleView = TextView(context).apply { visibility = View.GONE }
    /** Instructions above the list; hidden until a caller shows it. */
    val instructionsView = TextView(context).apply { visibility = View.GONE }
    /** A spinner for content still loading; hidden until a caller shows it. */
    val progressView: View = android.widget.ProgressBar(context).apply { visibility = View.GONE }
    /** A list of choices; hidden until a caller shows it. */
    val listView = android.widget.ListView(context).apply { visibility = View.GONE }
    /** Holds the views above; it becomes the dialog's content at show() when one of them is shown, the custom view below them. */
    val contentLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(subtitleView)
        addView(instructionsView)
        addView(progressView)
        addView(listView)
    }
    private var customView: View? = null
    private var positiveBackgroundRes = 0

    /** The shown dialog's window (null before show()). */
    val window: android.view.Window? get() = dialog?.window

    /** Gives [target] its text, colours and action; a null target (before show()) is the positive button. */
    fun button(target: android.widget.Button?, text: String, textColorRes: Int, backgroundColorRes: Int, onClick: () -> Unit) = apply {
        if (target == null) {
            positiveBackgroundRes = backgroundColorRes
            setPositiveButton(text, textColorRes, onClick)
        } else {
            target.text = text
            target.setTextColor(ContextCompat.getColor(context, textColorRes))
            target.setBackgroundColor(ContextCompat.getColor(context, backgroundColorRes))
            target.setOnClickListener { onClick() }
        }
    }

    fun setTitle(title: String) = apply { titleView.text = title }

    fun setCancelable(cancelable: Boolean) = apply { builder.setCancelable(cancelable) }

    /** Custom content below the message. */
    fun setView(view: View) = apply { customView = view; builder.setView(view) }

    /** A scrolling container as the dialog's custom content, made on first use (the time picker dialogs fill it). */
    val scrollView: android.widget.ScrollView by lazy { android.widget.ScrollView(context).also { setView(it) } }

    /** A further line of text below the message, above the custom content ([instructionsView]). */
    fun setInstructions(text: String) = apply {
        instructionsView.text = text
        val pad = (24 * context.resources.displayMetrics.density).toInt()
        instructionsView.setPadding(pad, pad / 3, pad, 0)
        instructionsView.visibility = View.VISIBLE
    }

    /** The positive button of the shown dialog (null before show()). */
    val positiveButton: android.widget.Button? get() = dialog?.getButton(AlertDialog.BUTTON_POSITIVE)

    fun setOnCancelListener(listener: () -> Unit) = apply {
        cancelListener = listener
        dialog?.setOnCancelListener { listener() }
    }

    fun setNegativeButton(text: String, onClick: () -> Unit = {}) = apply {
        builder.setNegativeButton(text) { _, _ -> onClick() }
    }

    /** The negative button with its text in [colorRes]. */
    fun setNegativeButton(text: String, colorRes: Int, onClick: () -> Unit) = apply {
        negativeColorRes = colorRes
        setNegativeButton(text, onClick)
    }
    private var negativeColorRes = 0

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
        if ((0 until contentLayout.childCount).any { contentLayout.getChildAt(it).visibility == View.VISIBLE }) {
            customView?.let { contentLayout.addView(it) }
            builder.setView(contentLayout)
        }
        val dialog = builder.show()
        this.dialog = dialog
        cancelListener?.let { listener -> dialog.setOnCancelListener { listener() } }
        messageGravity?.let { dialog.findViewById<TextView>(android.R.id.message)?.gravity = it }
        if (positiveColorRes != 0) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(context, positiveColorRes))
        }
        if (negativeColorRes != 0) {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(ContextCompat.getColor(context, negativeColorRes))
        }
        if (positiveBackgroundRes != 0) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setBackgroundColor(ContextCompat.getColor(context, positiveBackgroundRes))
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
