// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.contentediting.models.SelectionInfo
// (the selected clusters of a text block being edited).
package com.pspdfkit.internal.contentediting.models

internal data class SelectionInfo(val selection: ClusterRange) {
    /** The first selected cluster, and the cluster after the last. */
    val begin: Int get() = selection.begin
    val end: Int get() = selection.end
}
