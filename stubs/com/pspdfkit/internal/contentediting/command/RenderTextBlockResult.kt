// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.contentediting.command.RenderTextBlockResult
// (the engine's answer to rendering one text block: the id of the block it rendered).
package com.pspdfkit.internal.contentediting.command

import java.util.UUID

internal class RenderTextBlockResult(val id: UUID)
