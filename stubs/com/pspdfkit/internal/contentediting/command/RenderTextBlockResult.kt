// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.contentediting.command.RenderTextBlockResult
// (the engine's answer to rendering one text block).
package com.pspdfkit.internal.contentediting.command

internal class RenderTextBlockResult
