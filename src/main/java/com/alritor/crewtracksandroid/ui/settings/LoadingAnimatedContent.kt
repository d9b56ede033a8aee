/*
 * Animated-visibility slot content that shows the loading layout and nothing else.
 */
package com.alritor.crewtracksandroid.ui.settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

val LoadingAnimatedContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    LoadingLayout()
}
