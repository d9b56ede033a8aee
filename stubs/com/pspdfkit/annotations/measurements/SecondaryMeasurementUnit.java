// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.measurements.SecondaryMeasurementUnit (a
// second unit a measurement is also shown in, with its precision).
package com.pspdfkit.annotations.measurements;

public final class SecondaryMeasurementUnit {
    private final MeasurementPrecision precision;
    private final Scale.UnitTo unit;

    public SecondaryMeasurementUnit(MeasurementPrecision precision, Scale.UnitTo unit) {
        this.precision = precision;
        this.unit = unit;
    }

    public MeasurementPrecision getPrecision() { return precision; }
    public Scale.UnitTo getUnit() { return unit; }
}
