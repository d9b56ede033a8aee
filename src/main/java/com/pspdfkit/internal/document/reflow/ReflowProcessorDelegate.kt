/*
 * Forwards the native reflow processor's cancel checks and page progress to an optional listener;
 * without a listener it never cancels.
 */
package com.pspdfkit.internal.document.reflow

import com.pspdfkit.internal.jni.NativeReflowProcessorDelegate

class ReflowProcessorDelegate(private val listener: ReflowProcessorListener?) : NativeReflowProcessorDelegate() {

    override fun isCanceled(): Boolean = listener?.isCanceled() ?: false

    override fun progress(currentPage: Int, totalPages: Int) {
        listener?.progress(currentPage, totalPages)
    }
}
