// Stand-in for the PSPDFKit SDK's class com.pspdfkit.annotations.measurements.MeasurementInfo (the scale and
// precision a measurement annotation is measured with).
package com.pspdfkit.annotations.measurements;

public final class MeasurementInfo {
    public final Scale scale;
    public final MeasurementPrecision precision;
    /** The measured value as text, once the measurement was computed; null before. */
    public String label;

    public MeasurementInfo(Scale scale, MeasurementPrecision precision) {
        this.scale = scale;
        this.precision = precision;
    }
}
