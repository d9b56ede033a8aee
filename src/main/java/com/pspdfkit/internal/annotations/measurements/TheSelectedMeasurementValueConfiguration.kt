package com.pspdfkit.internal.annotations.measurements

import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration

/** The measurement scale and precision chosen last, used for new measurement annotations. */
object TheSelectedMeasurementValueConfiguration {
    @Volatile
    private var selected: MeasurementValueConfiguration? = null

    @JvmStatic
    fun getSelected(): MeasurementValueConfiguration? = selected

    /** Stores the configuration; true when one (not null) was chosen. */
    @JvmStatic
    fun setSelected(configuration: MeasurementValueConfiguration?): Boolean {
        selected = configuration
        return configuration != null
    }
}
