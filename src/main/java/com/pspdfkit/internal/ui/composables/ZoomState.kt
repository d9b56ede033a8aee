package com.pspdfkit.internal.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import G0.n_2
import V.B_2
import V.D_2

@Composable
fun rememberZoomState(
    maxZoom: Float = 5f,
    contentSize: n_2 = n_2.c,
    decay: B_2? = D_2.exponentialDecay()
) =
    remember {
        ZoomState(
            maxZoom = maxZoom,
            contentSize = contentSize,
            decay = decay
        )
    }
