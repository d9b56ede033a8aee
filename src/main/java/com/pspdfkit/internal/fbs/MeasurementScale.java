/*
 * Reads and writes a 12-byte struct. Two shorts, unitFrom and unitTo, sit at offsets 0 and 2, and
 * two floats, from and to, sit at offsets 4 and 8. The accessors are declared in a different order
 * from this layout.
 */
package com.pspdfkit.internal.fbs;

import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Struct;

import java.nio.ByteBuffer;

@SuppressWarnings("unused")
public final class MeasurementScale extends Struct {
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public MeasurementScale __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public float from() { return bb.getFloat(bb_pos + 4); }
  public float to() { return bb.getFloat(bb_pos + 8); }
  public short unitFrom() { return bb.getShort(bb_pos + 0); }
  public short unitTo() { return bb.getShort(bb_pos + 2); }

  public static int createMeasurementScale(FlatBufferBuilder builder, short unit_from, short unit_to, float from, float to) {
    // Aligns to 4 and reserves 12 bytes. The fields are then put from the highest offset down, so
    // to lands at 8 and unit_from at 0, with no padding needed.
    builder.prep(4, 12);
    builder.putFloat(to);
    builder.putFloat(from);
    builder.putShort(unit_to);
    builder.putShort(unit_from);
    return builder.offset();
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public MeasurementScale get(int j) { return get(new MeasurementScale(), j); }
    /**
     * Struct elements are inline, so the element position is assigned directly.
     */
    public MeasurementScale get(MeasurementScale obj, int j) {  return obj.__assign(__element(j), bb); }
  }
}
