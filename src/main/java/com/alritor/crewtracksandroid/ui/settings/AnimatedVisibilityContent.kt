/*
 * Supplies a fixed composable lambda for an AnimatedVisibility scope that renders only EmptyState.
 */
package com.alritor.crewtracksandroid.ui.settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.ui2.EmptyState

object AnimatedVisibilityContent {
    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        EmptyState()
    }
}
