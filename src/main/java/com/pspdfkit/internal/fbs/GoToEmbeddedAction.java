/*
 * Describes navigation into an embedded document as a flatbuffer table of ten optional fields: an
 * open-where byte, a relative path string, a page index, a short type, a target rectangle, a zoom
 * and a target-type byte. A writer first creates the path string in the builder. It then passes
 * that offset either to createGoToEmbeddedAction or to addRelativePath, called between
 * startGoToEmbeddedAction and endGoToEmbeddedAction. Readers bind a view with
 * getRootAsGoToEmbeddedAction or Vector, and get null for an absent path and zero for absent
 * scalars.
 */
package com.pspdfkit.internal.fbs;


import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.Constants;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Navigates to a page of an embedded document given by a relative path.
 */
@SuppressWarnings("unused")
public final class GoToEmbeddedAction extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_23_5_26(); }
  public static GoToEmbeddedAction getRootAsGoToEmbeddedAction(ByteBuffer _bb) { return getRootAsGoToEmbeddedAction(_bb, new GoToEmbeddedAction()); }
  public static GoToEmbeddedAction getRootAsGoToEmbeddedAction(ByteBuffer _bb, GoToEmbeddedAction obj) { int rootOffset = _bb.order(ByteOrder.LITTLE_ENDIAN).getInt(_bb.position()); return (obj.__assign(_bb.position() + rootOffset, _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public GoToEmbeddedAction __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public byte openWhere() { int o = __offset(4); return o != 0 ? bb.get(o + bb_pos) : (byte)0; }
  /**
   * __string decodes the UTF-8 bytes that the stored offset points to, creating a new String on
   * each call. relativePathAsByteBuffer instead exposes the raw bytes without decoding, using
   * element size 1.
   */
  public String relativePath() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer relativePathAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  /**
   * Repositions the caller-supplied buffer over the string's bytes instead of creating a new view,
   * and returns null when the path is absent.
   */
  public ByteBuffer relativePathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public long pageIndex() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public short type() { int o = __offset(10); return o != 0 ? bb.getShort(o + bb_pos) : (short)0; }
  public float left() { int o = __offset(12); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
  public float top() { int o = __offset(14); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
  public float width() { int o = __offset(16); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
  public float height() { int o = __offset(18); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
  public float zoom() { int o = __offset(20); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
  /**
   * Slot id 9 sits at vtable offset 22, after the nine earlier slots at offsets 4 through 20.
   */
  public byte targetType() { int o = __offset(22); return o != 0 ? bb.get(o + bb_pos) : (byte)0; }

  public static int createGoToEmbeddedAction(FlatBufferBuilder builder,
      byte open_where,
      int relative_pathOffset,
      long page_index,
      short type,
      float left,
      float top,
      float width,
      float height,
      float zoom,
      byte target_type) {
    // Opens a table with 10 slots. The relative path offset must already exist, because the
    // builder cannot create a string while a table is open.
    builder.startTable(10);
    // Fields are added in descending size: the long, five floats, the 4-byte path offset, the
    // short, and then the two bytes, which keeps padding small.
    GoToEmbeddedAction.addPageIndex(builder, page_index);
    GoToEmbeddedAction.addZoom(builder, zoom);
    GoToEmbeddedAction.addHeight(builder, height);
    GoToEmbeddedAction.addWidth(builder, width);
    GoToEmbeddedAction.addTop(builder, top);
    GoToEmbeddedAction.addLeft(builder, left);
    GoToEmbeddedAction.addRelativePath(builder, relative_pathOffset);
    GoToEmbeddedAction.addType(builder, type);
    GoToEmbeddedAction.addTargetType(builder, target_type);
    GoToEmbeddedAction.addOpenWhere(builder, open_where);
    return GoToEmbeddedAction.endGoToEmbeddedAction(builder);
  }

  public static void startGoToEmbeddedAction(FlatBufferBuilder builder) { builder.startTable(10); }
  public static void addOpenWhere(FlatBufferBuilder builder, byte openWhere) { builder.addByte(0, openWhere, (byte)0); }
  /**
   * Takes an offset returned earlier by the builder, for example from createString. Because 0 is
   * the default, an offset of 0 leaves the path absent and relativePath() then returns null.
   */
  public static void addRelativePath(FlatBufferBuilder builder, int relativePathOffset) { builder.addOffset(1, relativePathOffset, 0); }
  public static void addPageIndex(FlatBufferBuilder builder, long pageIndex) { builder.addLong(2, pageIndex, 0L); }
  public static void addType(FlatBufferBuilder builder, short type) { builder.addShort(3, type, (short)0); }
  public static void addLeft(FlatBufferBuilder builder, float left) { builder.addFloat(4, left, 0.0f); }
  public static void addTop(FlatBufferBuilder builder, float top) { builder.addFloat(5, top, 0.0f); }
  public static void addWidth(FlatBufferBuilder builder, float width) { builder.addFloat(6, width, 0.0f); }
  public static void addHeight(FlatBufferBuilder builder, float height) { builder.addFloat(7, height, 0.0f); }
  public static void addZoom(FlatBufferBuilder builder, float zoom) { builder.addFloat(8, zoom, 0.0f); }
  public static void addTargetType(FlatBufferBuilder builder, byte targetType) { builder.addByte(9, targetType, (byte)0); }
  public static int endGoToEmbeddedAction(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public GoToEmbeddedAction get(int j) { return get(new GoToEmbeddedAction(), j); }
    public GoToEmbeddedAction get(GoToEmbeddedAction obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
}
