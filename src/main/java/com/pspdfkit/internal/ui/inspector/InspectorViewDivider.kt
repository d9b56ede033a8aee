/*
 * A fixed divider row for the property inspector: it inflates its layout once and ignores
 * controller binding. It reports its measured height as its suggested, minimum and maximum height.
 */
package com.pspdfkit.internal.ui.inspector

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.pspdfkit.R
import com.pspdfkit.ui.inspector.PropertyInspectorController
import com.pspdfkit.ui.inspector.PropertyInspectorView

/** Divider between different inspector views. */
internal class InspectorViewDivider(context: Context) : FrameLayout(context), PropertyInspectorView {
    init {
        addView(inflate(context, R.layout.pspdf__view_inspector_divider, null))
    }

    override fun getView(): View = this

    override fun bindController(controller: PropertyInspectorController) {}

    override fun unbindController() {}

    /**
     * measuredHeight is 0 until the view has been measured, so all three heights read 0 before
     * layout.
     */
    override fun getSuggestedHeight() = this.measuredHeight

    override fun getPropertyInspectorMinHeight(): Int = this.measuredHeight

    override fun getPropertyInspectorMaxHeight(): Int = this.measuredHeight
}
