/*
 * Logs one fixed error message about a rendition action with no screen annotation, without using
 * the throwable it receives.
 */
package com.pspdfkit.internal.annotations.actions.executors

import io.reactivex.rxjava3.functions.Consumer
import com.pspdfkit.utils.PdfLog

internal object RenditionActionErrorHandler : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        PdfLog.e(
            "PSPDF.RenditionActExec",
            "Trying to execute RenditionAction not pointing to any Screen annotation.",
        )
    }
}
