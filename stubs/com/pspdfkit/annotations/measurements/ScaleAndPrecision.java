// Stand-in for the PSPDFKit SDK's public com.pspdfkit.annotations.measurements.ScaleAndPrecision
// (a measurement scale with its display precision).
package com.pspdfkit.annotations.measurements;

public class ScaleAndPrecision {
    public final Scale scale;
    public final MeasurementPrecision precision;

    public ScaleAndPrecision(Scale scale, MeasurementPrecision precision) {
        this.scale = scale;
        this.precision = precision;
    }
}
