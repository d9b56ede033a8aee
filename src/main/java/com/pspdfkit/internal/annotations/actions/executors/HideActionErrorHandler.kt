/*
 * Logs any error raised while a hide action runs, together with its throwable, under the hide
 * executor's tag.
 */
package com.pspdfkit.internal.annotations.actions.executors

import io.reactivex.rxjava3.functions.Consumer
import com.pspdfkit.utils.PdfLog

internal object HideActionErrorHandler : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        PdfLog.e("PSPDF.HideActionExec", throwable, "Error while executing hide action.")
    }
}
