/*
 * Describes navigation to a page of another document as a flatbuffer table of eight optional
 * fields: a relative path string, a page index, a short type, a target rectangle and a zoom.
 * Unlike the embedded variant, the field ids start with the path at 0, so vtable offsets run from
 * 4 to 18. Writers build the path string first and then call either createGoToRemoteAction or the
 * start, add and end methods in that order. Readers bind a view with getRootAsGoToRemoteAction or
 * Vector.
 */
package com.pspdfkit.internal.fbs;


import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.Constants;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Navigates to a page of another document given by a relative path.
 */
@SuppressWarnings("unused")
public final class GoToRemoteAction extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_23_5_26(); }
  public static GoToRemoteAction getRootAsGoToRemoteAction(ByteBuffer _bb) { return getRootAsGoToRemoteAction(_bb, new GoToRemoteAction()); }
  /**
   * Passing a reused obj avoids an allocation per read. As a side effect, the buffer's byte order
   * is set to little-endian.
   */
  public static GoToRemoteAction getRootAsGoToRemoteAction(ByteBuffer _bb, GoToRemoteAction obj) { int rootOffset = _bb.order(ByteOrder.LITTLE_ENDIAN).getInt(_bb.position()); return (obj.__assign(_bb.position() + rootOffset, _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public GoToRemoteAction __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String relativePath() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer relativePathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer relativePathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Returns 0 both when the page index is stored as 0 and when it is absent, so a reader cannot
   * tell the two cases apart.
   */
  public long pageIndex() { int o = __offset(6); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public short type() { int o = __offset(8); return o != 0 ? bb.getShort(o + bb_pos) : (short)0; }
  public float left() { int o = __offset(10); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
  public float top() { int o = __offset(12); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
  public float width() { int o = __offset(14); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
  public float height() { int o = __offset(16); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
  public float zoom() { int o = __offset(18); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }

  public static int createGoToRemoteAction(FlatBufferBuilder builder,
      int relative_pathOffset,
      long page_index,
      short type,
      float left,
      float top,
      float width,
      float height,
      float zoom) {
    builder.startTable(8);
    // The adds follow field size rather than id: the 8-byte page index, then five floats, then the
    // 4-byte path offset, then the short type.
    GoToRemoteAction.addPageIndex(builder, page_index);
    GoToRemoteAction.addZoom(builder, zoom);
    GoToRemoteAction.addHeight(builder, height);
    GoToRemoteAction.addWidth(builder, width);
    GoToRemoteAction.addTop(builder, top);
    GoToRemoteAction.addLeft(builder, left);
    GoToRemoteAction.addRelativePath(builder, relative_pathOffset);
    GoToRemoteAction.addType(builder, type);
    return GoToRemoteAction.endGoToRemoteAction(builder);
  }

  public static void startGoToRemoteAction(FlatBufferBuilder builder) { builder.startTable(8); }
  public static void addRelativePath(FlatBufferBuilder builder, int relativePathOffset) { builder.addOffset(0, relativePathOffset, 0); }
  public static void addPageIndex(FlatBufferBuilder builder, long pageIndex) { builder.addLong(1, pageIndex, 0L); }
  public static void addType(FlatBufferBuilder builder, short type) { builder.addShort(2, type, (short)0); }
  public static void addLeft(FlatBufferBuilder builder, float left) { builder.addFloat(3, left, 0.0f); }
  public static void addTop(FlatBufferBuilder builder, float top) { builder.addFloat(4, top, 0.0f); }
  public static void addWidth(FlatBufferBuilder builder, float width) { builder.addFloat(5, width, 0.0f); }
  public static void addHeight(FlatBufferBuilder builder, float height) { builder.addFloat(6, height, 0.0f); }
  public static void addZoom(FlatBufferBuilder builder, float zoom) { builder.addFloat(7, zoom, 0.0f); }
  /**
   * Writes the vtable for whichever of the 8 slots were added and returns the table's offset,
   * which can be stored in a parent table or passed to the builder's finish.
   */
  public static int endGoToRemoteAction(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public GoToRemoteAction get(int j) { return get(new GoToRemoteAction(), j); }
    /**
     * Each vector element holds an offset rather than the table itself, so __indirect adds the
     * stored value to the element's position to reach the table. Element j lies at the vector
     * start plus j times the element size.
     */
    public GoToRemoteAction get(GoToRemoteAction obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
}
