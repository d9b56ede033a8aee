/*
 * Feeds a RecyclerView with line spacing choices. Each row uses a shared list item layout and
 * shows a checkmark on the chosen value. An unsupported starting value is listed first and shown
 * disabled until the user picks another entry. The click handler then reports the new value to the
 * listener, clears the old checkmark and removes that unsupported row. selectedLineSpacing is the
 * only mutable state besides the list; binding reads it and each click updates it.
 */
package com.pspdfkit.internal.ui.inspector

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pspdfkit.R
import com.pspdfkit.ui.inspector.views.ContentEditingLineSpacingPickerView
import java.text.DecimalFormat

/**
 * Adapter to display a list of supported line spacing values.
 */
internal class LineSpacingInspectorAdapter(
    private val context: Context,
    private val parent: RecyclerView,
    supportedLineSpacings: List<Float>,
    private var selectedLineSpacing: Float?,
    private val unsupportedInitialValue: Float?,
    private val listener: ContentEditingLineSpacingPickerView.LineSpacingPickerListener
) : RecyclerView.Adapter<LineSpacingInspectorAdapter.LineSpacingInspectorViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    /**
     * The unsupported initial value, if any, is placed before the supported values so it can be
     * shown and later removed.
     */
    private val availableLineSpacings: MutableList<Float> by lazy {
        (if (unsupportedInitialValue != null) listOf(unsupportedInitialValue) + supportedLineSpacings else supportedLineSpacings).toMutableList()
    }
    /**
     * Prints up to two decimals and drops trailing zeros, so 1.0 shows as "1", 1.5 as "1.5" and
     * 1.333 as "1.33".
     */
    private val formatter = DecimalFormat("#.##")

    override fun getItemCount() = availableLineSpacings.size

    /**
     * True only for the row whose value equals the unsupported initial value; it compares values,
     * not positions.
     */
    fun shouldRemoveUnselectedItem(index: Int) = availableLineSpacings[index] == unsupportedInitialValue

    override fun onBindViewHolder(viewHolder: LineSpacingInspectorViewHolder, position: Int) {
        val lineSpacing = availableLineSpacings[position]

        // Highlight the selected item.
        if (lineSpacing == selectedLineSpacing || lineSpacing == unsupportedInitialValue && position == 0) {
            viewHolder.fontSizeCheckmark.visibility = View.VISIBLE
        } else {
            viewHolder.fontSizeCheckmark.visibility = View.INVISIBLE
        }

        viewHolder.fontSizeText.text = formatter.format(lineSpacing)
        // Rows equal to the unsupported initial value are disabled and dimmed, so they stay
        // visible but read as not selectable.
        viewHolder.isEnabled = lineSpacing != unsupportedInitialValue

        viewHolder.itemView.setOnClickListener {
            listener.onLineSpacingSelected(lineSpacing)

            // The position is looked up when the click happens, because removing a row shifts the
            // indices. If nothing is selected yet, position 0 is used, which is where the
            // unsupported initial value sits when present.
            val previouslySelectedPosition = selectedLineSpacing?.let { availableLineSpacings.indexOf(it) } ?: 0
            val previouslySelectedViewHolder = parent.findViewHolderForAdapterPosition(previouslySelectedPosition)
            if (previouslySelectedViewHolder is LineSpacingInspectorViewHolder) {
                // Make the checkmark invisible for the previously selected item.
                previouslySelectedViewHolder.fontSizeCheckmark.visibility = View.INVISIBLE

                // Remove the unselected unsupported initial value.
                if (shouldRemoveUnselectedItem(previouslySelectedPosition)) {
                    removeItem(previouslySelectedPosition)
                }
            } else {
                // A row that is off screen or not yet bound has no view holder. A rebind is
                // requested instead, and onBindViewHolder redraws it from selectedLineSpacing once
                // that is updated below.
                notifyItemChanged(previouslySelectedPosition)
            }

            selectedLineSpacing = lineSpacing

            // Show checkmark on the now selected item.
            viewHolder.fontSizeCheckmark.visibility = View.VISIBLE
        }

        // Store the line spacing value in the tag.
        viewHolder.itemView.tag = lineSpacing
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): LineSpacingInspectorViewHolder {
        val view = inflater.inflate(R.layout.pspdf__view_inspector_font_list_item, parent, false)
        return LineSpacingInspectorViewHolder(view)
    }

    private fun applyEnabledStateToViewHolder(viewHolder: LineSpacingInspectorViewHolder, enabled: Boolean) {
        viewHolder.isEnabled = enabled
    }

    private fun removeItem(position: Int) {
        try {
            availableLineSpacings.removeAt(position)
            notifyItemRemoved(position)
        } catch (exception: Exception) {
            // Failures such as an out-of-range position are ignored.
        }
    }

    class LineSpacingInspectorViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        val fontSizeText: TextView = root.requireViewById(R.id.pspdf__font_view)
        val fontSizeCheckmark: ImageView = root.requireViewById(R.id.pspdf__font_checkmark)

        /**
         * Mirrors the enabled flag of the row view and restyles the row. Disabled rows get italic
         * text, and both the text and the checkmark are drawn at half opacity.
         */
        var isEnabled: Boolean
            get() = itemView.isEnabled
            set(enabled) {
                itemView.isEnabled = enabled
                if (enabled) {
                    fontSizeText.setTypeface(null, Typeface.NORMAL)
                    fontSizeText.alpha = 1f
                    fontSizeCheckmark.alpha = 1f
                } else {
                    fontSizeText.setTypeface(null, Typeface.ITALIC)
                    fontSizeText.alpha = 0.5f
                    fontSizeCheckmark.alpha = 0.5f
                }
            }
    }
}
