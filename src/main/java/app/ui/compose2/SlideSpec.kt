/*
 * Returns a transition-spec callback: SliderLambda with kind 0 picks a left or right horizontal
 * slide of the given millisecond duration from the two predicates.
 */
package app.ui.compose2

import androidx.compose.animation.AnimatedContentTransitionScope

fun slideSpec(
    slideLeftWhen: (AnimatedContentTransitionScope<*>) -> Boolean,
    slideRightWhen: (AnimatedContentTransitionScope<*>) -> Boolean,
    duration: Int = 300
): (Any?) -> Any? {
    return SliderLambda(
        slideLeftWhen,
        duration,
        slideRightWhen,
        0
    )
}
