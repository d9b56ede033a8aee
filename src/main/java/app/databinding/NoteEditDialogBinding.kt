/*
 * Builds the dialog's view tree in code, with the inflater only supplying the context, and wraps
 * the views in the binding; the private constructor leaves inflate as the only way to get one.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import binding.ViewBinding
import com.alritor.crewtracksandroid.R

/**
 * The views of the legacy note dialog (the binding of its note_edit_dialog layout): a title row with
 * a close button, the multi-line note field and the save button.
 */
class NoteEditDialogBinding private constructor(
    override val root: LinearLayout,
    val titleText: TextView,
    val closeButton: ImageButton,
    val noteEdit: EditText,
    val saveButton: Button,
) : ViewBinding {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): NoteEditDialogBinding {
            // Every view is made with the inflater's context, so they take its theme.
            val context = inflater.context
            val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            val header = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
            val title = TextView(context)
            // A platform drawable, so the icon needs no app resource.
            val close = ImageButton(context).apply { setImageResource(android.R.drawable.ic_menu_close_clear_cancel) }
            // Zero width with weight 1 lets the title take all the space the close button leaves,
            // keeping the button at the right edge.
            header.addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            header.addView(close)
            // minLines 4 makes the field open four lines tall before anything is typed.
            val note = EditText(context).apply { minLines = 4; setHint(R.string.note_text) }
            val save = Button(context).apply { setText(R.string.save) }
            root.addView(header)
            root.addView(note, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            root.addView(save)
            return NoteEditDialogBinding(root, title, close, note, save)
        }
    }
}
