/*
 * Reads and writes a fixed 24-byte struct of six 4-byte floats. Each accessor reads straight from
 * a fixed offset with no vtable, so no field can be absent and none has a default.
 */
package com.pspdfkit.internal.fbs;

import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Struct;

import java.nio.ByteBuffer;

@SuppressWarnings("unused")
public final class Matrix extends Struct {
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public Matrix __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public float a() { return bb.getFloat(bb_pos + 0); }
  public float b() { return bb.getFloat(bb_pos + 4); }
  public float c() { return bb.getFloat(bb_pos + 8); }
  public float d() { return bb.getFloat(bb_pos + 12); }
  public float tx() { return bb.getFloat(bb_pos + 16); }
  public float ty() { return bb.getFloat(bb_pos + 20); }

  /**
   * The parameters map in order to a, b, c, d, tx and ty. They are written from ty back to scale_x
   * because the builder fills downward, which leaves scale_x at offset 0. prep aligns to 4 and
   * reserves the 24 bytes.
   */
  public static int createMatrix(FlatBufferBuilder builder, float scale_x, float skew_y, float skew_x, float scale_y, float tx, float ty) {
    builder.prep(4, 24);
    builder.putFloat(ty);
    builder.putFloat(tx);
    builder.putFloat(scale_y);
    builder.putFloat(skew_x);
    builder.putFloat(skew_y);
    builder.putFloat(scale_x);
    return builder.offset();
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public Matrix get(int j) { return get(new Matrix(), j); }
    /**
     * Structs are stored inline, so the element position is used directly without __indirect.
     */
    public Matrix get(Matrix obj, int j) {  return obj.__assign(__element(j), bb); }
  }
}
