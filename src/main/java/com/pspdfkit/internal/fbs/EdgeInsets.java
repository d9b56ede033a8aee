/*
 * Holds four 4-byte floats (top, left, bottom and right) as a 16-byte inline flatbuffer struct,
 * written through createEdgeInsets and read at fixed offsets 0, 4, 8 and 12.
 */
package com.pspdfkit.internal.fbs;

import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Struct;

import java.nio.ByteBuffer;

/**
 * Structure describing edge insets.
 */
@SuppressWarnings("unused")
public final class EdgeInsets extends Struct {
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public EdgeInsets __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public float top() { return bb.getFloat(bb_pos + 0); }
  public float left() { return bb.getFloat(bb_pos + 4); }
  public float bottom() { return bb.getFloat(bb_pos + 8); }
  public float right() { return bb.getFloat(bb_pos + 12); }

  public static int createEdgeInsets(FlatBufferBuilder builder, float top, float left, float bottom, float right) {
    // Aligns to 4 bytes with room for 16. The puts that follow go in reverse field order because
    // the builder writes back to front, which leaves top at offset 0 and right at 12.
    builder.prep(4, 16);
    builder.putFloat(right);
    builder.putFloat(bottom);
    builder.putFloat(left);
    builder.putFloat(top);
    return builder.offset();
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public EdgeInsets get(int j) { return get(new EdgeInsets(), j); }
    public EdgeInsets get(EdgeInsets obj, int j) {  return obj.__assign(__element(j), bb); }
  }
}
