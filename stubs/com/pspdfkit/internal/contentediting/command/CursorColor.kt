// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.contentediting.command.CursorColor
// (the colour in which a text block's cursor is rendered).
package com.pspdfkit.internal.contentediting.command

internal class CursorColor
