package com.pspdfkit.compose.state

import com.pspdfkit.compose.provider.DocumentTextProvider

/**
 * State class for keeping track of current selected text, and the [TextSelector] instance to begin a selection.
 */
class TextSelectionState internal constructor(
    val selection: DocumentTextProvider.TextRange? = null,
    selector: TextSelector
) : TextSelector by selector
