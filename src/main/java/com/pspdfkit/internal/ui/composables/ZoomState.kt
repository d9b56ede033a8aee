/*
 * Creates and remembers a ZoomState for a composable, with a default maximum zoom and decay.
 */
package com.pspdfkit.internal.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.Offset
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.exponentialDecay

@Composable
fun rememberZoomState(
    maxZoom: Float = 5f,
    contentSize: Size = Size.Zero,
    decay: DecayAnimationSpec<Offset>? = exponentialDecay()
) =
    remember {
        // Because remember has no keys, the arguments are read only on first composition, and
        // later changes to maxZoom, contentSize or decay are ignored.
        ZoomState(
            maxZoom = maxZoom,
            contentSize = contentSize,
            decay = decay
        )
    }
