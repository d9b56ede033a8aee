/*
 * Defines a flatbuffer table with no fields, so its only content is an empty vtable. Builders call
 * startGenericAction and then endGenericAction to get its offset. Readers obtain a view either
 * from the root of a finished buffer or from a vector of such tables.
 */
package com.pspdfkit.internal.fbs;


import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.Constants;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A generic action that doesn't contain any information.
 */
@SuppressWarnings("unused")
public final class GenericAction extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_23_5_26(); }
  public static GenericAction getRootAsGenericAction(ByteBuffer _bb) { return getRootAsGenericAction(_bb, new GenericAction()); }
  /**
   * Reads the little-endian int at the buffer's current position as the distance to the root table
   * and binds this view there. It also switches the passed buffer to little-endian order.
   */
  public static GenericAction getRootAsGenericAction(ByteBuffer _bb, GenericAction obj) { int rootOffset = _bb.order(ByteOrder.LITTLE_ENDIAN).getInt(_bb.position()); return (obj.__assign(_bb.position() + rootOffset, _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public GenericAction __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }


  public static void startGenericAction(FlatBufferBuilder builder) { builder.startTable(0); }
  public static int endGenericAction(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public GenericAction get(int j) { return get(new GenericAction(), j); }
    public GenericAction get(GenericAction obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
}
