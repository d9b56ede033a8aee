// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.contentediting.models.Cursor
// (the cursor of a text block being edited: the cluster it stands before).
package com.pspdfkit.internal.contentediting.models

internal data class Cursor(val cluster: Int)
