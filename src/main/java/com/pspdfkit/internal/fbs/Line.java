/*
 * Reads and writes a FlatBuffers table whose one field is a vector of DrawingPoint structs, stored
 * inline at 12 bytes each. A reader reaches a point by index, or through a DrawingPoint.Vector
 * view, straight from the table's buffer. A writer opens the vector with startDrawingPointsVector,
 * writes the structs, and ends it with the builder. It then passes that offset to createLine, or
 * to startLine, addDrawingPoints and endLine.
 */
package com.pspdfkit.internal.fbs;


import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.Constants;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class Line extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_23_5_26(); }
  public static Line getRootAsLine(ByteBuffer _bb) { return getRootAsLine(_bb, new Line()); }
  /**
   * Reads the little-endian root offset at the buffer's position and adds that position. This also
   * sets the caller's buffer to little-endian order.
   */
  public static Line getRootAsLine(ByteBuffer _bb, Line obj) { int rootOffset = _bb.order(ByteOrder.LITTLE_ENDIAN).getInt(_bb.position()); return (obj.__assign(_bb.position() + rootOffset, _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public Line __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public DrawingPoint drawingPoints(int j) { return drawingPoints(new DrawingPoint(), j); }
  /**
   * Structs sit inline in the vector, so an element's position is the vector start plus j*12 with
   * no __indirect. For example, j=2 reads at start+24. j is not range-checked, and the method
   * returns null when the field is absent.
   */
  public DrawingPoint drawingPoints(DrawingPoint obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o) + j * 12, bb) : null; }
  public int drawingPointsLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public DrawingPoint.Vector drawingPointsVector() { return drawingPointsVector(new DrawingPoint.Vector()); }
  /**
   * Element size 12 must match the stride used by drawingPoints and by startDrawingPointsVector.
   */
  public DrawingPoint.Vector drawingPointsVector(DrawingPoint.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 12, bb) : null; }

  public static int createLine(FlatBufferBuilder builder,
      int drawing_pointsOffset) {
    builder.startTable(1);
    Line.addDrawingPoints(builder, drawing_pointsOffset);
    return Line.endLine(builder);
  }

  public static void startLine(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addDrawingPoints(FlatBufferBuilder builder, int drawingPointsOffset) { builder.addOffset(0, drawingPointsOffset, 0); }
  /**
   * Reserves space for numElems 4-aligned elements of 12 bytes each. The caller writes the structs
   * last one first, calls builder.endVector, and must do so before startLine, because the builder
   * refuses nesting while a table is open.
   */
  public static void startDrawingPointsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(12, numElems, 4); }
  public static int endLine(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public Line get(int j) { return get(new Line(), j); }
    /**
     * Unlike the inline points above, elements of this vector are offsets to Line tables, so
     * __indirect is needed.
     */
    public Line get(Line obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
}
