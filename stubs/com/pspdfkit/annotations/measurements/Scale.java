// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.measurements.Scale: a measurement scale
// (a length on the page in one unit stands for a length in another unit).
package com.pspdfkit.annotations.measurements;

public class Scale {
    public enum UnitFrom { PT, IN, MM, CM }
    public enum UnitTo { PT, IN, MM, CM, FT, M, YD, KM, MI }

    public final float valueFrom;
    public final UnitFrom unitFrom;
    public final double valueTo;
    public final UnitTo unitTo;

    public Scale(float valueFrom, UnitFrom unitFrom, double valueTo, UnitTo unitTo) {
        this.valueFrom = valueFrom;
        this.unitFrom = unitFrom;
        this.valueTo = valueTo;
        this.unitTo = unitTo;
    }
}
