/*
 * Base content editing executor whose canUndo and canRedo always return true, whatever the edit
 * holds.
 */
package com.pspdfkit.internal.undo.contentediting

import com.pspdfkit.internal.undo.BaseUndoExecutor

abstract class ContentEditingUndoExecutor<T : ContentEditingEdit>(
    editClass: Class<T>,
    listener: BaseUndoExecutor.UndoExecutorListener<in T>?
) : BaseUndoExecutor<T>(editClass, listener) {

    override fun canUndo(edit: T) = true

    override fun canRedo(edit: T) = true
}
