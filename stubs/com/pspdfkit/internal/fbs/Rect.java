// Stand-in for the PDF SDK's FlatBuffers struct com.pspdfkit.internal.fbs.Rect (a rectangle in PDF coordinates:
// left, top, width, height as floats, 16 bytes), in the form FlatBuffers generates.
package com.pspdfkit.internal.fbs;

import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Struct;

import java.nio.ByteBuffer;

@SuppressWarnings("unused")
public final class Rect extends Struct {
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public Rect __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public float left() { return bb.getFloat(bb_pos + 0); }
  public float top() { return bb.getFloat(bb_pos + 4); }
  public float width() { return bb.getFloat(bb_pos + 8); }
  public float height() { return bb.getFloat(bb_pos + 12); }

  public static int createRect(FlatBufferBuilder builder, float left, float top, float width, float height) {
    builder.prep(4, 16);
    builder.putFloat(height);
    builder.putFloat(width);
    builder.putFloat(top);
    builder.putFloat(left);
    return builder.offset();
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public Rect get(int j) { return get(new Rect(), j); }
    public Rect get(Rect obj, int j) {  return obj.__assign(__element(j), bb); }
  }
}
