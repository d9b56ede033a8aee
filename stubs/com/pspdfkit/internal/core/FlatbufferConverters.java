// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.core.FlatbufferConverters (writes public values as
// the engine's flatbuffer structs and enums), the conversions the project calls. Each returns null for a null value.
package com.pspdfkit.internal.core;

import android.graphics.RectF;
import com.google.flatbuffers.FlatBufferBuilder;
import com.pspdfkit.annotations.measurements.MeasurementPrecision;
import com.pspdfkit.annotations.measurements.Scale;
import java.util.EnumSet;

public final class FlatbufferConverters {
    private FlatbufferConverters() {}

    public static Integer toFbsRectOffset(RectF rect, FlatBufferBuilder builder) {
        if (rect == null) return null;
        return com.pspdfkit.internal.fbs.Rect.createRect(builder, rect.left, rect.top, rect.width(), rect.height());
    }

    /** A date as seconds since 1970. */
    public static Integer toFbsDateOffset(java.util.Date date, FlatBufferBuilder builder) {
        if (date == null) return null;
        return com.pspdfkit.internal.fbs.Date.createDate(builder, date.getTime() / 1000L);
    }

    public static Integer toFbsColorOffset(Integer color, FlatBufferBuilder builder) {
        if (color == null) return null;
        return com.pspdfkit.internal.fbs.Color.createColor(builder, color & 0xFFFFFFFFL);
    }

    public static Integer toFbsFloatOffset(Float value, FlatBufferBuilder builder) {
        if (value == null) return null;
        return com.pspdfkit.internal.fbs.Float.createFloat(builder, value);
    }

    /** An enum value as its ordinal. */
    public static Short toFbsEnumOffset(Enum<?> value) {
        return value == null ? null : (short) value.ordinal();
    }

    public static short toFbsEnumOffset(Enum<?> value, Enum<?> defaultValue) {
        return (short) (value != null ? value : defaultValue).ordinal();
    }

    /** An enum set as bit flags, one bit for each ordinal. */
    public static Long toFbsEnumSetOffset(EnumSet<?> values) {
        if (values == null) return null;
        long flags = 0L;
        for (Enum<?> value : values) flags |= 1L << value.ordinal();
        return flags;
    }

    /** Decimal precisions as 0 to 4 places (type 0), inch fractions as their denominator (type 1). */
    public static Integer toFbsPrecisionOffset(MeasurementPrecision precision, FlatBufferBuilder builder) {
        if (precision == null) return null;
        int ordinal = precision.ordinal();
        boolean decimal = ordinal <= MeasurementPrecision.FOUR_DP.ordinal();
        int value = decimal ? ordinal : 1 << (ordinal - MeasurementPrecision.WHOLE_INCH.ordinal());
        return com.pspdfkit.internal.fbs.MeasurementPrecision.createMeasurementPrecision(builder, value, (short) (decimal ? 0 : 1));
    }

    public static Integer toFbsScaleOffset(Scale scale, FlatBufferBuilder builder) {
        if (scale == null) return null;
        return com.pspdfkit.internal.fbs.MeasurementScale.createMeasurementScale(builder,
            (short) scale.unitFrom.ordinal(), (short) scale.unitTo.ordinal(), scale.valueFrom, (float) scale.valueTo);
    }
}
