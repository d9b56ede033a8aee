// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.measurements.MeasurementValueConfiguration
// (a named measurement scale with its precision).
package com.pspdfkit.annotations.measurements;

public class MeasurementValueConfiguration {
    private final String name;
    private final Scale scale;
    private final MeasurementPrecision precision;

    public MeasurementValueConfiguration(String name, Scale scale, MeasurementPrecision precision) {
        this.name = name;
        this.scale = scale;
        this.precision = precision;
    }

    /** One inch on the page is one inch, to two decimals. */
    public static MeasurementValueConfiguration defaultConfiguration() {
        return new MeasurementValueConfiguration(null, new Scale(1f, Scale.UnitFrom.IN, 1.0, Scale.UnitTo.IN), MeasurementPrecision.TWO_DP);
    }

    public String getName() { return name; }
    public Scale getScale() { return scale; }
    public MeasurementPrecision getPrecision() { return precision; }

    @Override public boolean equals(Object o) {
        if (!(o instanceof MeasurementValueConfiguration)) return false;
        MeasurementValueConfiguration c = (MeasurementValueConfiguration) o;
        return (name == null ? c.name == null : name.equals(c.name)) && precision == c.precision
                && scale.unitFrom == c.scale.unitFrom && scale.unitTo == c.scale.unitTo
                && scale.valueFrom == c.scale.valueFrom && scale.valueTo == c.scale.valueTo;
    }

    @Override public int hashCode() { return (name == null ? 0 : name.hashCode()) * 31 + (precision == null ? 0 : precision.hashCode()); }
}
