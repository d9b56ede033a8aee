// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.contentediting.command.SelectionColor
// (the colour in which a text block's selection is rendered).
package com.pspdfkit.internal.contentediting.command

internal class SelectionColor
