// Stand-in for the PDF SDK's FlatBuffers struct com.pspdfkit.internal.fbs.Quadrilateral (four corner points of a
// text markup box, 32 bytes), in the form FlatBuffers generates.
package com.pspdfkit.internal.fbs;

import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Struct;

import java.nio.ByteBuffer;

@SuppressWarnings("unused")
public final class Quadrilateral extends Struct {
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public Quadrilateral __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public Point topLeft() { return topLeft(new Point()); }
  public Point topLeft(Point obj) { return obj.__assign(bb_pos + 0, bb); }
  public Point topRight() { return topRight(new Point()); }
  public Point topRight(Point obj) { return obj.__assign(bb_pos + 8, bb); }
  public Point bottomRight() { return bottomRight(new Point()); }
  public Point bottomRight(Point obj) { return obj.__assign(bb_pos + 16, bb); }
  public Point bottomLeft() { return bottomLeft(new Point()); }
  public Point bottomLeft(Point obj) { return obj.__assign(bb_pos + 24, bb); }

  public static int createQuadrilateral(FlatBufferBuilder builder, float topLeft_x, float topLeft_y, float topRight_x, float topRight_y,
      float bottomRight_x, float bottomRight_y, float bottomLeft_x, float bottomLeft_y) {
    builder.prep(4, 32);
    builder.prep(4, 8);
    builder.putFloat(bottomLeft_y);
    builder.putFloat(bottomLeft_x);
    builder.prep(4, 8);
    builder.putFloat(bottomRight_y);
    builder.putFloat(bottomRight_x);
    builder.prep(4, 8);
    builder.putFloat(topRight_y);
    builder.putFloat(topRight_x);
    builder.prep(4, 8);
    builder.putFloat(topLeft_y);
    builder.putFloat(topLeft_x);
    return builder.offset();
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public Quadrilateral get(int j) { return get(new Quadrilateral(), j); }
    public Quadrilateral get(Quadrilateral obj, int j) {  return obj.__assign(__element(j), bb); }
  }
}
