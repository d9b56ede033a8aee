/*
 * Forwards a rendition action to the media player of the page that shows its screen annotation.
 * The annotation is resolved asynchronously from the view's document and handled on the main
 * thread, and lookup errors go to RenditionActionErrorHandler.
 */
package com.pspdfkit.internal.annotations.actions.executors

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.Functions
import com.pspdfkit.annotations.ScreenAnnotation
import com.pspdfkit.annotations.actions.ActionSender
import com.pspdfkit.annotations.actions.RenditionAction
import com.pspdfkit.internal.views.document.DocumentView

internal class RenditionActionExecutor(private val documentView: DocumentView) : ActionExecutor<RenditionAction> {
    override fun executeAction(action: RenditionAction, actionSender: ActionSender?): Boolean {
        val document = documentView.document ?: return false
        action.getScreenAnnotationAsync(document).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                io.reactivex.rxjava3.functions.Consumer<ScreenAnnotation> { screenAnnotation ->
                    val page = documentView.getChildWithPageIndex(screenAnnotation.pageIndex)
                    // If that page has no child view or no media player, the action is dropped
                    // without any log.
                    page?.mediaPlayer?.executeRenditionAction(action)
                },
                RenditionActionErrorHandler,
                Functions.EMPTY_ACTION,
            )
        // True only means the lookup was started, not that anything played.
        return true
    }
}
