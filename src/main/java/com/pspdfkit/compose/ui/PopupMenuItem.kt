/*
 * Declares a popup menu entry as display text plus a callback.
 */
package com.pspdfkit.compose.ui

interface PopupMenuItem {
    val text: String
    val action: () -> Unit
}
