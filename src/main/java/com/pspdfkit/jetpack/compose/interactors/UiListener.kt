package com.pspdfkit.jetpack.compose.interactors

import Ca.l_2

/**
 * Both callbacks are optional; a null value means that event is not reported.
 */
class UiListener(
    val onImmersiveModeEnabled: l_2? = null,
    val onDocumentScroll: l_2? = null,
)
