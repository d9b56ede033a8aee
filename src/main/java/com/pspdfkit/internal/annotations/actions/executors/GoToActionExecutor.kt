/*
 * Moves a page navigator to the page a go-to action names, but only if that page exists. Otherwise
 * it logs and reports the action as unhandled.
 */
package com.pspdfkit.internal.annotations.actions.executors

import com.pspdfkit.annotations.actions.ActionSender
import com.pspdfkit.annotations.actions.GoToAction
import com.pspdfkit.ui.navigation.PageNavigator
import com.pspdfkit.utils.PdfLog

internal class GoToActionExecutor(private val navigator: PageNavigator) : ActionExecutor<GoToAction> {
    override fun executeAction(action: GoToAction, actionSender: ActionSender?): Boolean {
        val newPageIndex = action.pageIndex
        // The valid range is 0 to pageCount - 1. With 5 pages, index 4 passes and 5 fails, and an
        // empty document rejects every index.
        val isPageIndexValid = newPageIndex >= 0 && newPageIndex <= navigator.pageCount - 1

        if (isPageIndexValid) {
            navigator.beginNavigation()
            navigator.pageIndex = newPageIndex
            navigator.endNavigation()
        } else {
            PdfLog.i("PSPDF.GoToActionExec", "Go to page action executed, but the target page doesn't exist in the current document.")
        }
        return isPageIndexValid
    }
}
