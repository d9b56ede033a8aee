/*
 * Keeps one shared composable lambda instance that wraps AnnotationHeaderFooterContent, so every
 * caller reads the same object.
 */
package com.pspdfkit.internal.ui.annotations

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object AnnotationHeaderFooterSingletons {
    // Untracked composable lambda wrapping the header/footer content.
    internal var `lambda-1`: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(-647773417, false, AnnotationHeaderFooterContent)
}
