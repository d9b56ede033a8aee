// Stand-in for the PSPDFKit SDK's enum com.pspdfkit.annotations.measurements.MeasurementPrecision.
package com.pspdfkit.annotations.measurements;

public enum MeasurementPrecision { WHOLE, ONE_DP, TWO_DP, THREE_DP, FOUR_DP, WHOLE_INCH, HALVES_INCH, QUARTERS_INCH, EIGHTHS_INCH, SIXTEENTHS_INCH }
