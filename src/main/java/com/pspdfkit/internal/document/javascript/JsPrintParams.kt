/*
 * Carries print settings, with annotations and UI enabled by default, and turns them into
 * PrintOptions.
 */
package com.pspdfkit.internal.document.javascript

import com.pspdfkit.datastructures.Range
import com.pspdfkit.document.printing.PrintOptions

/**
 * Object containing print parameters
 */
class JsPrintParams(
    val printRange: Range = Range(0, Int.MAX_VALUE),
    val uiEnabled: Boolean = true,
    val printAnnotations: Boolean = true
) {
    /**
     * Builds a new PrintOptions on every read, wrapping the single range in a one-element list.
     */
    val printOptions: PrintOptions get() = PrintOptions(printAnnotations, listOf(printRange))
}
