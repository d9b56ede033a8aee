package app.ui.common

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith

/**
 * AnimatedContent's transition: the new content slides in from [enterOffset] of its width while the
 * old one slides out to [exitOffset] of its width, both over [duration] ms.
 */
fun <S> slideSpec(enterOffset: (Int) -> Int, exitOffset: (Int) -> Int, duration: Int = 300): AnimatedContentTransitionScope<S>.() -> ContentTransform = {
    slideInHorizontally(tween(duration), enterOffset) togetherWith slideOutHorizontally(tween(duration), exitOffset)
}
