// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.configuration.theming.StaticThumbnailBarThemeConfiguration
// (the static thumbnail bar's themed sizes): the thumbnails' size, and whether their width follows
// each page's aspect ratio.
package com.pspdfkit.internal.configuration.theming

internal class StaticThumbnailBarThemeConfiguration(
    val thumbnailWidth: Int,
    val thumbnailHeight: Int,
    val usePageAspectRatio: Boolean,
)
