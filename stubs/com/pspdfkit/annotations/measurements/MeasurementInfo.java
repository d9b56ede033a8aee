// Stand-in for the PSPDFKit SDK's class com.pspdfkit.annotations.measurements.MeasurementInfo (the scale and
// precision a measurement annotation is measured with).
package com.pspdfkit.annotations.measurements;

public final class MeasurementInfo {
    public final Scale scale;
    public final MeasurementPrecision precision;

    public MeasurementInfo(Scale scale, MeasurementPrecision precision) {
        this.scale = scale;
        this.precision = precision;
    }
}
