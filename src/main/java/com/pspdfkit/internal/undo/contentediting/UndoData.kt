/*
 * Holds a version number plus selection and cursor state, either of which may be null.
 */
package com.pspdfkit.internal.undo.contentediting

import com.pspdfkit.internal.contentediting.models.Cursor
import com.pspdfkit.internal.contentediting.models.SelectionInfo

internal class UndoData(val version: Int, val selectionInfo: SelectionInfo?, val cursor: Cursor?)
