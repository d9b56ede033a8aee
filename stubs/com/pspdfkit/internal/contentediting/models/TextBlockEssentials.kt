// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.contentediting.models.TextBlockEssentials
// (the id and layout of a text block found on a page, without its text).
package com.pspdfkit.internal.contentediting.models

internal class TextBlockEssentials
