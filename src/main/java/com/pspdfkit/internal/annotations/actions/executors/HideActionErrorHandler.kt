package com.pspdfkit.internal.annotations.actions.executors

import io.reactivex.rxjava3.functions.Consumer as c_2
import com.pspdfkit.utils.PdfLog

internal object HideActionErrorHandler : c_2<Throwable> {
    /**
     * Logs the error and does not rethrow.
     */
    override fun accept(throwable: Throwable) {
        PdfLog.e("PSPDF.HideActionExec", throwable, "Error while executing hide action.")
    }
}
