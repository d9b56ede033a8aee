package com.pspdfkit.internal.utilities.measurements

import com.pspdfkit.annotations.measurements.MeasurementMode
import com.pspdfkit.annotations.measurements.Scale.UnitTo

/** The unit after a value, after a thin space: "in", "ft", ... and squared for areas ("m²"). */
internal fun getUnitString(mode: MeasurementMode, unit: UnitTo): String =
    "\u2009" + unit.name.lowercase() + if (mode == MeasurementMode.AREA) "\u00b2" else ""
