/*
 * Stores a point as three consecutive 4-byte floats (x, y and intensity) in a 12-byte inline
 * flatbuffer struct, which is read back at fixed offsets 0, 4 and 8 from the bound position.
 */
package com.pspdfkit.internal.fbs;

import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Struct;

import java.nio.ByteBuffer;

/**
 * A floating point point used for drawing, with an intensity value.
 */
@SuppressWarnings("unused")
public final class DrawingPoint extends Struct {
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public DrawingPoint __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public float x() { return bb.getFloat(bb_pos + 0); }
  public float y() { return bb.getFloat(bb_pos + 4); }
  public float intensity() { return bb.getFloat(bb_pos + 8); }

  public static int createDrawingPoint(FlatBufferBuilder builder, float x, float y, float intensity) {
    builder.prep(4, 12);
    // The builder grows downward from the end of the buffer, so fields are written in reverse:
    // intensity goes first and x ends up at the lowest address, offset 0.
    builder.putFloat(intensity);
    builder.putFloat(y);
    builder.putFloat(x);
    return builder.offset();
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public DrawingPoint get(int j) { return get(new DrawingPoint(), j); }
    public DrawingPoint get(DrawingPoint obj, int j) {  return obj.__assign(__element(j), bb); }
  }
}
