package com.pspdfkit.internal.annotations.measurements

import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration

/** The measurement scale and precision chosen last, used for new measurement annotations. */
object TheSelectedMeasurementValueConfiguration {
    @Volatile
    private var selected: MeasurementValueConfiguration? = null

    @JvmStatic
    fun getSelected(): MeasurementValueConfiguration? = selected

    @JvmStatic
    fun setSelected(configuration: MeasurementValueConfiguration?) {
        selected = configuration
    }
}
