/*
 * Reads and writes an 8-byte struct: an int precision at offset 0, a short precisionType at offset
 * 4, and 2 padding bytes that keep the size a multiple of its 4-byte alignment.
 */
package com.pspdfkit.internal.fbs;

import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Struct;

import java.nio.ByteBuffer;

@SuppressWarnings("unused")
public final class MeasurementPrecision extends Struct {
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public MeasurementPrecision __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public int precision() { return bb.getInt(bb_pos + 0); }
  public short precisionType() { return bb.getShort(bb_pos + 4); }

  public static int createMeasurementPrecision(FlatBufferBuilder builder, int precision, short precision_type) {
    builder.prep(4, 8);
    // The struct is written back to front. The 2 trailing pad bytes come first (offsets 6 and 7),
    // then the short at 4, then the int at 0.
    builder.pad(2);
    builder.putShort(precision_type);
    builder.putInt(precision);
    return builder.offset();
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public MeasurementPrecision get(int j) { return get(new MeasurementPrecision(), j); }
    /**
     * Elements are inline structs, so no __indirect is applied.
     */
    public MeasurementPrecision get(MeasurementPrecision obj, int j) {  return obj.__assign(__element(j), bb); }
  }
}
