package com.pspdfkit.internal.document.reflow

/** Told how far reflowing a document has got, and asked whether to stop. */
interface ReflowProcessorListener {
    fun isCanceled(): Boolean

    fun progress(currentPage: Int, totalPages: Int)
}
