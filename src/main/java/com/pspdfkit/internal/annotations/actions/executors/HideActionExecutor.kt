/*
 * Shows or hides the annotations a hide action targets by rewriting their flags on the main
 * thread, then tells the document view they changed. The action resolves its annotations
 * asynchronously against the view's current document, and errors go to HideActionErrorHandler.
 */
package com.pspdfkit.internal.annotations.actions.executors

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationFlags
import com.pspdfkit.annotations.actions.ActionSender
import com.pspdfkit.annotations.actions.HideAction
import com.pspdfkit.internal.views.document.DocumentView

internal class HideActionExecutor(private val documentView: DocumentView) : ActionExecutor<HideAction> {
    override fun executeAction(action: HideAction, actionSender: ActionSender?): Boolean {
        val document = documentView.document ?: return false
        action.getAnnotationsAsync(document).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ConsumerSingleObserver(
                    io.reactivex.rxjava3.functions.Consumer<List<Annotation>> { annotations ->
                        annotations.forEach { annotation ->
                            val annotationFlags = annotation.flags
                            // INVISIBLE and NOVIEW are cleared in both branches, so once the
                            // action has run only HIDDEN decides visibility.
                            annotationFlags.remove(AnnotationFlags.INVISIBLE)
                            annotationFlags.remove(AnnotationFlags.NOVIEW)

                            if (action.shouldHide()) {
                                annotationFlags.add(AnnotationFlags.HIDDEN)
                            } else {
                                annotationFlags.remove(AnnotationFlags.HIDDEN)
                            }
                            annotation.flags = annotationFlags
                        }
                        // One notification covers the whole list and is sent after every
                        // annotation has been updated.
                        documentView.notifyAnnotationsHaveChanged(annotations)
                    },
                    HideActionErrorHandler,
                ),
            )
        // Returns true as soon as the lookup is subscribed, before any flag has changed.
        return true
    }
}
