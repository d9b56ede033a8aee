// Stand-in for the PDF SDK's internal stamp picker panel (com.pspdfkit.internal.ui.dialog.stamps.StampPickerLayout)
// that StampPickerDialog shows: the stamp grid, or the custom stamp creator, drawn by the tree's own composables.
package com.pspdfkit.internal.ui.dialog.stamps

import android.content.Context
import android.content.res.TypedArray
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.pspdfkit.R
import com.pspdfkit.annotations.stamps.StampPickerItem
import com.pspdfkit.internal.ui.composables.createComposeView
import com.pspdfkit.internal.ui.dialog.stamps.composables.CustomStampCreatorComposable
import com.pspdfkit.internal.ui.dialog.stamps.composables.StampGridComposable
import com.pspdfkit.internal.ui.dialog.stamps.composables.StampPickerStyleHelper
import com.pspdfkit.internal.ui.dialog.stamps.composables.StampPickerStyling

class StampPickerLayout(
    context: Context,
    isCreatorVisible: Boolean,
    private val listener: StampPickerLayoutListener
) : FrameLayout(context) {

    interface StampPickerLayoutListener {
        fun onBack()
        fun onStampPicked(stampType: StampPickerItem, openCustomStampCreator: Boolean)
    }

    /** The stamps the grid shows. */
    var items: List<StampPickerItem> by mutableStateOf(emptyList())

    /** The custom stamp being made, or the one last made. */
    private var customStamp: StampPickerItem? by mutableStateOf(null)
    val customStampAnnotation: StampPickerItem? get() = customStamp

    private var creatorOpen by mutableStateOf(isCreatorVisible)

    val isCustomStampCreatorOpen: Boolean get() = creatorOpen

    /** Whether the panel fills the screen. */
    var isFullscreen = false
        private set

    init {
        val styling = StampPickerStyling(StampPickerStyleHelper(context))
        addView(createComposeView(context) {
            if (creatorOpen) {
                CustomStampCreatorComposable(
                    title = context.getString(R.string.pspdf__create_stamp),
                    stampPickerItem = customStampAnnotation ?: items.firstOrNull { it.isCustomStamp },
                    onBackClick = { listener.onBack() },
                    onStampAccepted = { item -> item?.let { listener.onStampPicked(it, false) } },
                    styling = styling,
                    modifier = Modifier.fillMaxSize()
                )
            } else {
                StampGridComposable(
                    title = context.getString(R.string.pspdf__annotation_type_stamp),
                    stampPickerItems = items,
                    onItemClick = { item ->
                        // A custom stamp opens the creator; any other stamp is picked as it is.
                        if (item.isCustomStamp) {
                            customStamp = item
                            listener.onStampPicked(item, true)
                            showCustomStampCreator()
                        } else {
                            listener.onStampPicked(item, false)
                        }
                    },
                    onBackClick = { listener.onBack() },
                    modifier = Modifier.fillMaxSize()
                )
            }
        })
    }

    fun setFullscreen(fullscreen: Boolean) {
        isFullscreen = fullscreen
    }

    fun setCustomStampAnnotation(item: StampPickerItem) {
        customStamp = item
    }

    fun showStampPicker() {
        creatorOpen = false
    }

    fun showCustomStampCreator() {
        creatorOpen = true
    }

    companion object {
        /** The stamp picker's styled attributes from the theme; the caller recycles them. */
        @JvmStatic
        fun getStampPickerStyle(context: Context): TypedArray = context.theme.obtainStyledAttributes(
            null, R.styleable.pspdf__StampPicker, R.attr.pspdf__stampPickerStyle, R.style.PSPDFKit_StampPicker
        )
    }
}
