/*
 * The top-level colour scheme, whose one member is the main toolbar colour group.
 */
package com.pspdfkit.compose.theme

data class UiColorScheme(
    val mainToolbar: MainToolbarColors
)
