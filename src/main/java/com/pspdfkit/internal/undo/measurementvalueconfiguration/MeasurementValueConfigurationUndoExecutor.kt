/*
 * Reverts and replays measurement value configuration edits against the editor held by a
 * PdfFragment. Undo applies the inverse of each edit case and redo applies it again, both through
 * three private helpers that pass false for every flag argument of the editor call. Undo and redo
 * are both reported as available only while the fragment exposes an editor.
 */
package com.pspdfkit.internal.undo.measurementvalueconfiguration

import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration
import com.pspdfkit.internal.undo.BaseUndoExecutor
import com.pspdfkit.ui.PdfFragment

internal class MeasurementValueConfigurationUndoExecutor(private val fragment: PdfFragment) : BaseUndoExecutor<MeasurementValueConfigurationEdit>(
    MeasurementValueConfigurationEdit::class.java,
) {
    /**
     * The helpers still use safe calls, so if the editor is gone by the time the edit runs, they
     * do nothing.
     */
    override fun canUndo(edit: MeasurementValueConfigurationEdit): Boolean = hasEditor

    override fun performUndo(edit: MeasurementValueConfigurationEdit) {
        // Modify is undone by going from the modified value back to the stored original, the
        // reverse of the order redo uses.
        when (edit) {
            is MeasurementValueConfigurationEdit.Add -> deleteConfiguration(edit.configuration)
            is MeasurementValueConfigurationEdit.Delete -> addConfiguration(edit.configuration)
            is MeasurementValueConfigurationEdit.Modify -> modifyConfiguration(edit.modifiedConfiguration, edit.configuration)
        }
    }

    override fun canRedo(edit: MeasurementValueConfigurationEdit): Boolean = hasEditor

    override fun performRedo(edit: MeasurementValueConfigurationEdit) {
        when (edit) {
            is MeasurementValueConfigurationEdit.Add -> addConfiguration(edit.configuration)
            is MeasurementValueConfigurationEdit.Delete -> deleteConfiguration(edit.configuration)
            is MeasurementValueConfigurationEdit.Modify -> modifyConfiguration(edit.configuration, edit.modifiedConfiguration)
        }
    }

    override fun <T : MeasurementValueConfigurationEdit?> canHandleDerivedEditClass(derived: Class<T>): Boolean = true

    private fun addConfiguration(configuration: MeasurementValueConfiguration) {
        fragment.measurementValueConfigurationEditor?.add(configuration, false)
    }

    private fun deleteConfiguration(configuration: MeasurementValueConfiguration) {
        fragment.measurementValueConfigurationEditor?.remove(configuration, false, false)
    }

    private fun modifyConfiguration(from: MeasurementValueConfiguration, to: MeasurementValueConfiguration) {
        fragment.measurementValueConfigurationEditor?.modify(from, to, false, false)
    }

    private val hasEditor: Boolean
        get() = fragment.measurementValueConfigurationEditor != null
}
