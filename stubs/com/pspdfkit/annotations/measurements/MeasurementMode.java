// Stand-in for the PSPDFKit SDK's enum com.pspdfkit.annotations.measurements.MeasurementMode.
package com.pspdfkit.annotations.measurements;

public enum MeasurementMode { DISTANCE, PERIMETER, AREA, UNKNOWN }
