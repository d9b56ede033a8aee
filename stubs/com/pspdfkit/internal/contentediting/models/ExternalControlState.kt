// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.contentediting.models.ExternalControlState
// (the cursor and selection state that content editing hands back to the engine on restore).
package com.pspdfkit.internal.contentediting.models

import kotlinx.serialization.Serializable

@Serializable
internal class ExternalControlState
