// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.contentediting.models.StyleInfo
// (the character style that content editing applies to a selection).
package com.pspdfkit.internal.contentediting.models

internal class StyleInfo
