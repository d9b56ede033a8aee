/*
 * Draws an indeterminate circular progress indicator as animated-visibility content through the
 * composer it is given. The scope and changed arguments are never read.
 */
package com.pspdfkit.internal.ui.annotations

import compose.compose
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composer

internal object AnnotationHeaderFooterContent : Function3<AnimatedVisibilityScope, Composer?, Int, Unit> {
    override fun invoke(
        AnimatedVisibility: AnimatedVisibilityScope,
        composer: Composer?,
        changed: Int,
    ) {
        composer.compose {
            CircularProgressIndicator()
        }
    }
}
