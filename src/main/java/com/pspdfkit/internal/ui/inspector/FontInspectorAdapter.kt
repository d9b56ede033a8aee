/*
 * Shows fonts in a RecyclerView and tracks one selected font, starting with the given default.
 * Each row shows its font's typeface, is enabled or disabled by isItemEnabled, and shows a
 * checkmark only for the selected font. Clicking an enabled row notifies the listener and clears
 * the old checkmark. It may also remove the old row, then records the new selection. Subclasses
 * can change enabling, removal and the unsupported text by overriding the open methods.
 */
package com.pspdfkit.internal.ui.inspector

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pspdfkit.R
import com.pspdfkit.internal.utilities.LocalizationUtils
import com.pspdfkit.ui.fonts.Font
import com.pspdfkit.ui.inspector.views.FontPickerInspectorView

/** Adapter that provides a list of font options the user can choose from. */
internal open class FontInspectorAdapter(
    val context: Context,
    private val parent: RecyclerView,
    initialFonts: List<Font>,
    defaultFont: Font,
    private val listener: FontPickerInspectorView.FontPickerListener
) : RecyclerView.Adapter<FontInspectorAdapter.FontInspectorViewHolder>() {
    /** List of available fonts. */
    private val availableFonts: MutableList<Font> = initialFonts.toMutableList()
    /** Currently selected font. By default set to the provided default font. */
    private var selectedFont: Font = defaultFont
    /** Layout inflater. */
    private val inflater = LayoutInflater.from(context)

    /** Removes an item at the specified position. */
    private fun removeItem(position: Int) {
        // A position of -1, which indexOf gives when the selected font is not in the list, makes
        // removeAt throw; the catch leaves the list unchanged and sends no notification.
        try {
            availableFonts.removeAt(position)
            notifyItemRemoved(position)
        } catch (e: Exception) {
            // Ignored.
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): FontInspectorViewHolder {
        val itemView =
            inflater.inflate(
                R.layout.pspdf__view_inspector_font_list_item,
                parent,
                false
            )

        return FontInspectorViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: FontInspectorViewHolder, position: Int) {
        // Rows are matched to fonts by list index, so any removal must be paired with
        // notifyItemRemoved to keep positions in line.
        val font = availableFonts[position]

        viewHolder.fontText.typeface = font.defaultTypeface

        val itemEnabled = isItemEnabled(font)
        enableViewHolderItem(viewHolder, itemEnabled, font)

        viewHolder.fontCheckmark.visibility = if (font == selectedFont) View.VISIBLE else View.INVISIBLE

        if (itemEnabled) {
            // The listener captures the font rather than the position, so it stays correct after
            // earlier rows are removed and positions shift.
            viewHolder.itemView.setOnClickListener { view ->
                listener.onFontSelected(font)
                // This must run before selectedFont is reassigned below, since it locates the old
                // selection.
                val previouslySelectedPosition = availableFonts.indexOf(selectedFont)

                val view =
                    parent.findViewHolderForAdapterPosition(previouslySelectedPosition)
                        as? FontInspectorViewHolder
                if (view != null) {
                    view.fontCheckmark.visibility = View.INVISIBLE

                    if (shouldRemoveUnselectedItem(previouslySelectedPosition)) {
                        removeItem(previouslySelectedPosition)
                    }
                } else {
                    // The old row is off-screen here; because selectedFont changes before the
                    // rebind, the rebind clears its checkmark.
                    notifyItemChanged(previouslySelectedPosition)
                }

                selectedFont = font
                viewHolder.fontCheckmark.visibility = View.VISIBLE
            }
        }

        // Set the font as view tag.
        viewHolder.itemView.tag = font
    }

    override fun getItemCount() = availableFonts.size

    /**
     * An index outside the list gives null instead of throwing.
     */
    fun getFontAtPosition(index: Int) = availableFonts.getOrNull(index)

    open fun isItemEnabled(font: Font): Boolean {
        // By default, a font whose typeface could not be loaded is shown but cannot be picked.
        return font.defaultTypeface != null
    }

    /** Override this method if you want to remove an unselected item from the picker. */
    open fun shouldRemoveUnselectedItem(index: Int): Boolean = false

    /** Returns the text shown for a font that is not supported. */
    open fun getUnsupportedFontText(view: View, font: Font): String {
        return LocalizationUtils.getString(context, R.string.pspdf__font_missing, view, font.name)
    }

    /** Enable or disable a viewholder. */
    open fun enableViewHolderItem(
        viewHolder: FontInspectorViewHolder,
        enable: Boolean,
        font: Font
    ) {
        if (enable) {
            viewHolder.fontText.text = font.name
            viewHolder.fontText.alpha = 1f
            viewHolder.itemView.isEnabled = true
        } else {
            // Disabled rows show replacement text at half opacity, and disabling the row stops its
            // clicks.
            viewHolder.fontText.text = getUnsupportedFontText(viewHolder.fontText, font)
            viewHolder.fontText.alpha = 0.5f
            viewHolder.itemView.isEnabled = false
        }
    }

    /** Inspector item view holder. */
    class FontInspectorViewHolder internal constructor(root: View) :
        RecyclerView.ViewHolder(root) {
        /**
         * requireViewById throws if the layout lacks the id, so the item layout must contain all
         * three views.
         */
        val fontText: TextView = root.requireViewById(R.id.pspdf__font_view)
        val fontCheckmark: View = root.requireViewById(R.id.pspdf__font_checkmark)
        val fontImage: ImageView = root.requireViewById(R.id.pspdf__fontname_image)
    }
}
