/*
 * Models one undoable change to a measurement value configuration as a sealed set of three cases;
 * each case stores one configuration in the shared property, and the undo executor matches on the
 * case to choose its operation.
 */
package com.pspdfkit.internal.undo.measurementvalueconfiguration

import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration
import com.pspdfkit.internal.undo.Edit

/**
 * For Modify, configuration holds the value before the change and modifiedConfiguration the value
 * after it.
 */
internal sealed class MeasurementValueConfigurationEdit(
    val configuration: MeasurementValueConfiguration,
) : Edit {
    /** Denotes addition of a [MeasurementValueConfiguration]. */
    class Add(addedConfiguration: MeasurementValueConfiguration) : MeasurementValueConfigurationEdit(addedConfiguration)

    /** Denotes removal of a [MeasurementValueConfiguration]. */
    class Delete(deletedConfiguration: MeasurementValueConfiguration) : MeasurementValueConfigurationEdit(deletedConfiguration)

    /** Denotes modification of a [MeasurementValueConfiguration]. */
    class Modify(
        originalConfiguration: MeasurementValueConfiguration,
        val modifiedConfiguration: MeasurementValueConfiguration,
    ) : MeasurementValueConfigurationEdit(originalConfiguration)
}
