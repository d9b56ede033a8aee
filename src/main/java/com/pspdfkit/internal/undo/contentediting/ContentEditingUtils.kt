/*
 * Copies the version, selection and cursor from a text block's update info into an UndoData
 * snapshot.
 */
package com.pspdfkit.internal.undo.contentediting

import com.pspdfkit.internal.contentediting.models.TextBlock
import com.pspdfkit.internal.contentediting.models.UpdateInfo

internal val TextBlock.undoData: UndoData
    get() = updateInfo.undoData

internal val UpdateInfo.undoData: UndoData
    get() = UndoData(version, selection, cursor)
