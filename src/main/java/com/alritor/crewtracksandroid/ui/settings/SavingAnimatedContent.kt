/*
 * Animated-visibility slot content that shows the saving dialog and nothing else.
 */
package com.alritor.crewtracksandroid.ui.settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

val SavingAnimatedContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    SavingDialog()
}
