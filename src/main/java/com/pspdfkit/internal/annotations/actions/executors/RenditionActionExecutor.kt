package com.pspdfkit.internal.annotations.actions.executors

import G9.c_2
import L9.g_2
import Q9.t_2
import com.pspdfkit.annotations.ScreenAnnotation
import com.pspdfkit.annotations.actions.ActionSender
import com.pspdfkit.annotations.actions.RenditionAction
import com.pspdfkit.internal.views.document.DocumentView

internal class RenditionActionExecutor(private val documentView: DocumentView) : ActionExecutor<RenditionAction> {
    override fun executeAction(action: RenditionAction, actionSender: ActionSender?): Boolean {
        val document = documentView.document ?: return false
        t_2(action.getScreenAnnotationAsync(document), c_2.b(), 0)
            .d(
                J9.c_2<ScreenAnnotation> { screenAnnotation ->
                    val page = documentView.getChildWithPageIndex(screenAnnotation.pageIndex)
                    // If the page view or its media player is absent, the rendition action is
                    // silently skipped.
                    page?.mediaPlayer?.executeRenditionAction(action)
                },
                RenditionActionErrorHandler,
                g_2.c,
            )
        // Returns true once the screen annotation lookup is dispatched, regardless of its outcome.
        return true
    }
}
