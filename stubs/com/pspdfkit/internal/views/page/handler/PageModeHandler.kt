// Stand-in for the PSPDFKit SDK's internal interface com.pspdfkit.internal.views.page.handler.PageModeHandler
// (what a page's special-mode view delegates to while a mode is on: entering, leaving, drawing, touches).
package com.pspdfkit.internal.views.page.handler

import android.graphics.Canvas
import android.graphics.Matrix
import android.view.MotionEvent
import com.pspdfkit.internal.views.page.SpecialModeView

interface PageModeHandler {
    val pageModeHandlerType: PageModeHandlerType

    fun onEnterMode(specialModeView: SpecialModeView)

    /** True when the handler stays on after leaving (the view then keeps it as its current handler). */
    fun onExitMode(): Boolean

    fun onRecycleMode(): Boolean

    /** True when the handler takes a change of tool settings without being replaced. */
    fun onChangeMode(): Boolean

    fun onDraw(canvas: Canvas)

    fun onTouchEvent(event: MotionEvent): Boolean

    fun onPageViewUpdated(pdfToViewMatrix: Matrix)
}
