/*
 * Popup menu entry built from a literal string and a callback.
 */
package com.pspdfkit.compose.ui

data class PopupMenuItemImpl(
        override val text: String,
        override val action: () -> Unit,
) : PopupMenuItem
