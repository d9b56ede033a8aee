/*
 * Emits a node's context menu entries into a column: an optional details entry, then either
 * document entries or submission entries, chosen by the node's type. Every entry goes through the
 * fragment's SimpleMenuItem helper with the same `$state` and fragment, plus a
 * DocumentMenuItemAction whose id picks the click handler. `$menuExpanded` is read through
 * isExpanded to choose between remove and download and to set the fourth argument of the share
 * entries. The submission list ends with a preserve-edits row driven by a MenuActionLambda.
 */
package app.ui.compose3

import app.ui.compose.ButtonLabels
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.ui.documents.DocumentContextMenuHandlerFragment

@Composable
public fun ColumnScope.DropdownMenuContent(
    `$this_DropdownMenuContent`: Boolean,
    `$fileItem`: FolderNode,
    `$currentItemHasData`: Boolean,
    `$currentItemIndex`: DocumentContextMenuHandlerFragment,
    `$state`: MutableState<Boolean>,
    `$menuExpanded`: MutableState<Boolean>,
) {
    // The details entry (id 0) depends only on this Boolean, whatever the node's type.
    if (`$this_DropdownMenuContent`) {
        DocumentContextMenuHandlerFragment.`FileSystemNodeContextMenu$SimpleMenuItem`(
            `$state`,
            `$currentItemIndex`,
            R.string.alritor_details,
            true,
            null,
            DocumentMenuItemAction(`$currentItemIndex`, `$fileItem`, 0),
        )
    }

    if (`$fileItem`.type == SubmissionItemType.Document) {
        // Exactly one of remove (id 1) or download (id 2) is emitted, and the same isExpanded
        // result decides which.
        if (DocumentContextMenuHandlerFragment.isExpanded(`$menuExpanded`)) {
            DocumentContextMenuHandlerFragment.`FileSystemNodeContextMenu$SimpleMenuItem`(
                `$state`,
                `$currentItemIndex`,
                R.string.alritor_remove,
                true,
                null,
                DocumentMenuItemAction(`$currentItemIndex`, `$fileItem`, 1),
            )
        } else {
            DocumentContextMenuHandlerFragment.`FileSystemNodeContextMenu$SimpleMenuItem`(
                `$state`,
                `$currentItemIndex`,
                R.string.alritor_download,
                true,
                null,
                DocumentMenuItemAction(`$currentItemIndex`, `$fileItem`, 2),
            )
        }
        // The document share entry uses id 3 and pairs the copy-to-clipboard text with the
        // shared-item hint.
        DocumentContextMenuHandlerFragment.`FileSystemNodeContextMenu$SimpleMenuItem`(
            `$state`,
            `$currentItemIndex`,
            R.string.alritor_share,
            DocumentContextMenuHandlerFragment.isExpanded(`$menuExpanded`),
            ButtonLabels(
                stringResource(R.string.alritor_copy_to_clipboard),
                stringResource(R.string.alritor_copy_to_clipboard_shared_hint),
            ),
            DocumentMenuItemAction(`$currentItemIndex`, `$fileItem`, 3),
        )
    }

    // `enabled` is the negation of `$currentItemHasData`. A node with data gets false for rename,
    // copy and delete, and can never get the enabled colour on the preserve-edits label.
    val enabled = !`$currentItemHasData`
    // A node whose type is neither Document nor Submission gets only the details entry, and only
    // when the first flag is true.
    if (`$fileItem`.type == SubmissionItemType.Submission) {
        val enabledLambda = enabled
        DocumentContextMenuHandlerFragment.`FileSystemNodeContextMenu$SimpleMenuItem`(
            `$state`,
            `$currentItemIndex`,
            R.string.alritor_rename,
            enabledLambda,
            ButtonLabels(
                stringResource(R.string.alritor_rename),
                stringResource(R.string.error_please_unlock_item),
            ),
            DocumentMenuItemAction(`$currentItemIndex`, `$fileItem`, 4),
        )
        DocumentContextMenuHandlerFragment.`FileSystemNodeContextMenu$SimpleMenuItem`(
            `$state`,
            `$currentItemIndex`,
            R.string.alritor_copy,
            enabledLambda,
            ButtonLabels(
                stringResource(R.string.alritor_copy),
                stringResource(R.string.error_please_unlock_item),
            ),
            DocumentMenuItemAction(`$currentItemIndex`, `$fileItem`, 5),
        )
        // This second share entry uses id 6 and the non-shared hint; it reaches the same handler
        // as id 3.
        DocumentContextMenuHandlerFragment.`FileSystemNodeContextMenu$SimpleMenuItem`(
            `$state`,
            `$currentItemIndex`,
            R.string.alritor_share,
            DocumentContextMenuHandlerFragment.isExpanded(`$menuExpanded`),
            ButtonLabels(
                stringResource(R.string.alritor_copy_to_clipboard),
                stringResource(R.string.alritor_copy_to_clipboard_hint),
            ),
            DocumentMenuItemAction(`$currentItemIndex`, `$fileItem`, 6),
        )
        // Delete uses id 7, which DocumentMenuItemAction handles in its else branch.
        DocumentContextMenuHandlerFragment.`FileSystemNodeContextMenu$SimpleMenuItem`(
            `$state`,
            `$currentItemIndex`,
            R.string.alritor_delete,
            enabledLambda,
            ButtonLabels(
                stringResource(R.string.alritor_delete),
                stringResource(R.string.error_please_unlock_item),
            ),
            DocumentMenuItemAction(`$currentItemIndex`, `$fileItem`, 7),
        )
        // The leading Boolean selects the classId 0 constructor, so a click runs the
        // preserve-edits checks rather than a plain handler.
        val preserveEditsAction =
            MenuActionLambda(`$currentItemHasData`, `$currentItemIndex`, `$fileItem`, `$state`)
        // One action instance serves as the row's onClick and is also passed in for the checkbox,
        // so tapping the row or the box runs the same checks.
        DropdownMenuItem(onClick = preserveEditsAction) {
            // The first argument is true only for a node without data that is locked; the content
            // uses it just to colour the label.
            DropdownMenuItemContent(
                enabled && `$fileItem`.locked,
                `$fileItem`,
                preserveEditsAction,
            )
        }
    }
}
