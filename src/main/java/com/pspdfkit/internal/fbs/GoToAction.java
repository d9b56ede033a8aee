/*
 * Describes a navigation target as a flatbuffer table of seven optional scalar fields: a page
 * index, a short type, a rectangle given by left, top, width and height, and a zoom. Writers
 * either call createGoToAction in one step or call startGoToAction, the add methods and
 * endGoToAction in that order. Readers get a view from getRootAsGoToAction or from Vector and read
 * each field through its vtable slot, receiving zero for any field that was not stored.
 */
package com.pspdfkit.internal.fbs;


import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.Constants;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Navigates to a given page index, with a target area and zoom.
 */
@SuppressWarnings("unused")
public final class GoToAction extends Table {
  /**
   * Calls a constant method of the flatbuffers runtime, so a runtime that lacks that method fails
   * on this call.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_23_5_26(); }
  public static GoToAction getRootAsGoToAction(ByteBuffer _bb) { return getRootAsGoToAction(_bb, new GoToAction()); }
  public static GoToAction getRootAsGoToAction(ByteBuffer _bb, GoToAction obj) { int rootOffset = _bb.order(ByteOrder.LITTLE_ENDIAN).getInt(_bb.position()); return (obj.__assign(_bb.position() + rootOffset, _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public GoToAction __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * __offset(4) looks up vtable slot 0 and returns 0 when the slot is absent. Each accessor uses
   * the vtable offset 4 + 2 × id, so type() at 6 matches id 1 in addType.
   */
  public long pageIndex() { int o = __offset(4); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public short type() { int o = __offset(6); return o != 0 ? bb.getShort(o + bb_pos) : (short)0; }
  public float left() { int o = __offset(8); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
  public float top() { int o = __offset(10); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
  public float width() { int o = __offset(12); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
  public float height() { int o = __offset(14); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
  public float zoom() { int o = __offset(16); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }

  public static int createGoToAction(FlatBufferBuilder builder,
      long page_index,
      short type,
      float left,
      float top,
      float width,
      float height,
      float zoom) {
    builder.startTable(7);
    // Adds the 8-byte field first, then the 4-byte fields, then the 2-byte one, so larger fields
    // are laid down before smaller ones and need less alignment padding.
    GoToAction.addPageIndex(builder, page_index);
    GoToAction.addZoom(builder, zoom);
    GoToAction.addHeight(builder, height);
    GoToAction.addWidth(builder, width);
    GoToAction.addTop(builder, top);
    GoToAction.addLeft(builder, left);
    GoToAction.addType(builder, type);
    return GoToAction.endGoToAction(builder);
  }

  public static void startGoToAction(FlatBufferBuilder builder) { builder.startTable(7); }
  /**
   * With 0L as the default, a zero page index is not written unless the builder forces defaults,
   * and the reader then returns 0 from its fallback.
   */
  public static void addPageIndex(FlatBufferBuilder builder, long pageIndex) { builder.addLong(0, pageIndex, 0L); }
  public static void addType(FlatBufferBuilder builder, short type) { builder.addShort(1, type, (short)0); }
  public static void addLeft(FlatBufferBuilder builder, float left) { builder.addFloat(2, left, 0.0f); }
  public static void addTop(FlatBufferBuilder builder, float top) { builder.addFloat(3, top, 0.0f); }
  public static void addWidth(FlatBufferBuilder builder, float width) { builder.addFloat(4, width, 0.0f); }
  public static void addHeight(FlatBufferBuilder builder, float height) { builder.addFloat(5, height, 0.0f); }
  public static void addZoom(FlatBufferBuilder builder, float zoom) { builder.addFloat(6, zoom, 0.0f); }
  public static int endGoToAction(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public GoToAction get(int j) { return get(new GoToAction(), j); }
    public GoToAction get(GoToAction obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
}
