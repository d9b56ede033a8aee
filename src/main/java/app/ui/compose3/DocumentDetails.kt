/*
 * Carries one folder node plus its size text and optional copy and multi-day flags for
 * DocumentDetailsLayout.
 */
package app.ui.compose3


data class DocumentDetails(
    val node: FolderNode,
    val readableFileSize: String,
    val multiDay: Boolean?,
    val multiDayAllowed: Boolean?,
    val wasCopied: Boolean?,
    val willCopy: Boolean?,
    val enoughFreeSpaceToDownload: Boolean
)
