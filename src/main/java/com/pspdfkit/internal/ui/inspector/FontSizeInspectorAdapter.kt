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
import com.pspdfkit.ui.inspector.views.FontPickerInspectorView

/** Adapter that provides a list of font size options the user can choose from. */
internal class FontSizeInspectorAdapter(
    context: Context,
    private val parent: RecyclerView,
    initialFontSizes: List<Int>,
    private var selectedFontSize: Int?,
    private val unsupportedInitialValue: String?,
    private val listener: FontPickerInspectorView.FontSizePickerListener
) : RecyclerView.Adapter<FontSizeInspectorAdapter.FontSizeInspectorViewHolder>() {

    /** List of available font sizes. */
    private val availableFontSizes: MutableList<Int> =
        if (unsupportedInitialValue != null) {
            // The unsupported entry is placed first, so it sits at position 0.
            listOf(UNSUPPORTED_VALUE) + initialFontSizes
        } else {
            initialFontSizes
        }.toMutableList()

    /** Layout inflater. */
    private val inflater = LayoutInflater.from(context)

    /** Applies the enabled state to the given view holder. */
    private fun applyEnabledStateToViewHolder(
        viewHolder: FontSizeInspectorViewHolder,
        enabled: Boolean
    ) {
        viewHolder.setEnabled(enabled)
    }

    /** Removes an item at the specified position. */
    private fun removeItem(position: Int) {
        // A position of -1 or one past the end throws here and is ignored without notifying the
        // adapter.
        try {
            availableFontSizes.removeAt(position)
            notifyItemRemoved(position)
        } catch (e: Exception) {
            // Ignored.
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        position: Int
    ): FontSizeInspectorViewHolder {
        val itemView =
            inflater.inflate(
                R.layout.pspdf__view_inspector_font_list_item,
                parent,
                false
            )

        return FontSizeInspectorViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: FontSizeInspectorViewHolder, position: Int) {
        val fontSize = availableFontSizes[position]

        // Set checkmark visibility.
        if ((selectedFontSize != null && fontSize == selectedFontSize) ||
            (fontSize == UNSUPPORTED_VALUE && position == 0)
        ) {
            viewHolder.fontSizeCheckmark.visibility = View.VISIBLE
        } else {
            viewHolder.fontSizeCheckmark.visibility = View.INVISIBLE
        }

        viewHolder.fontSizeText.text =
            if (fontSize == UNSUPPORTED_VALUE) {
                // This text comes from the constructor and is not null whenever the unsupported
                // entry exists.
                unsupportedInitialValue
            } else {
                fontSize.toString()
            }
        // If the font size is unsupported (only possible for a single value) disable the view.
        viewHolder.setEnabled(fontSize != UNSUPPORTED_VALUE)

        viewHolder.itemView.setOnClickListener {
            listener.onFontSelected(fontSize)

            // Unselect old selected checkmark.
            val selectedSize = selectedFontSize
            // With no selection, the old position is taken to be 0. If the selected size is
            // missing from the list, indexOf gives -1 and the lookups below find nothing.
            val previouslySelectedPosition =
                selectedSize
                    ?.let { availableFontSizes.indexOf(it) }
                    ?: 0

            val view =
                parent.findViewHolderForAdapterPosition(previouslySelectedPosition)
                    as? FontSizeInspectorViewHolder
            if (view != null) {
                view.fontSizeCheckmark.visibility = View.INVISIBLE

                // The unsupported entry is removed once the user picks another size, so it cannot
                // be chosen again.
                if (shouldRemoveUnselectedItem(previouslySelectedPosition)) {
                    removeItem(previouslySelectedPosition)
                }
            } else {
                notifyItemChanged(previouslySelectedPosition)
            }

            selectedFontSize = fontSize
            viewHolder.fontSizeCheckmark.visibility = View.VISIBLE
        }

        // Set the font size as view tag.
        viewHolder.itemView.tag = fontSize
    }

    override fun getItemCount() = availableFontSizes.size

    /** Returns whether the item at [index] should be removed once it gets unselected. */
    fun shouldRemoveUnselectedItem(index: Int): Boolean =
        availableFontSizes[index] == UNSUPPORTED_VALUE

    /** Inspector item view holder. */
    class FontSizeInspectorViewHolder internal constructor(root: View) :
        RecyclerView.ViewHolder(root) {
        val fontSizeText: TextView = root.requireViewById(R.id.pspdf__font_view)
        val fontSizeCheckmark: ImageView = root.requireViewById(R.id.pspdf__font_checkmark)

        /**
         * Disabled items are set to italic at half alpha so they look different from the enabled
         * ones.
         */
        fun setEnabled(isEnabled: Boolean) {
            itemView.isEnabled = isEnabled
            if (isEnabled) {
                fontSizeText.setTypeface(null, Typeface.NORMAL)
                fontSizeText.alpha = 1f
                fontSizeCheckmark.alpha = 1f
            } else {
                // We set font style to italic to make it visually different, along with disabling
                // it and lowering the view alpha.
                fontSizeText.setTypeface(null, Typeface.ITALIC)
                fontSizeText.alpha = 0.5f
                fontSizeCheckmark.alpha = 0.5f
            }
        }

        fun isEnabled(): Boolean = itemView.isEnabled
    }

    companion object {
        /**
         * -1 marks the unsupported entry, so a real font size of -1 would be treated as
         * unsupported too.
         */
        const val UNSUPPORTED_VALUE: Int = -1
    }
}
