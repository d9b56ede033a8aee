/*
 * Reads and writes a two-field FlatBuffers table that holds an action name string and a short
 * action type. A reader locates the table with getRootAsNamedAction or through a vector, then
 * reads each field through the vtable, with defaults applied when a field is absent. A writer
 * creates the name string first, then calls createNamedAction or startNamedAction, the add methods
 * and endNamedAction.
 */
package com.pspdfkit.internal.fbs;


import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.Constants;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class NamedAction extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_23_5_26(); }
  public static NamedAction getRootAsNamedAction(ByteBuffer _bb) { return getRootAsNamedAction(_bb, new NamedAction()); }
  /**
   * Resolves the root table from a little-endian offset at the buffer's position, relative to that
   * position. The caller's buffer is left set to little-endian order.
   */
  public static NamedAction getRootAsNamedAction(ByteBuffer _bb, NamedAction obj) { int rootOffset = _bb.order(ByteOrder.LITTLE_ENDIAN).getInt(_bb.position()); return (obj.__assign(_bb.position() + rootOffset, _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public NamedAction __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * The string and its type are separate fields, so either one can be present without the other.
   * The string reads null when absent.
   */
  public String namedAction() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer namedActionAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer namedActionInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Slot 6 is the second field. Absence reads as 0, which matches the default in
   * addNamedActionType, so a stored 0 and an omitted field read back the same.
   */
  public short namedActionType() { int o = __offset(6); return o != 0 ? bb.getShort(o + bb_pos) : 0; }

  public static int createNamedAction(FlatBufferBuilder builder,
      int named_actionOffset,
      short named_action_type) {
    // The name string must be created before this call. Each value fills the vtable entry given by
    // its slot index, not by the order of the add calls.
    builder.startTable(2);
    NamedAction.addNamedAction(builder, named_actionOffset);
    NamedAction.addNamedActionType(builder, named_action_type);
    return NamedAction.endNamedAction(builder);
  }

  public static void startNamedAction(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addNamedAction(FlatBufferBuilder builder, int namedActionOffset) { builder.addOffset(0, namedActionOffset, 0); }
  /**
   * A type of 0 equals the default and may be left out of the table.
   */
  public static void addNamedActionType(FlatBufferBuilder builder, short namedActionType) { builder.addShort(1, namedActionType, 0); }
  public static int endNamedAction(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public NamedAction get(int j) { return get(new NamedAction(), j); }
    /**
     * Elements are offsets to NamedAction tables and are resolved with __indirect.
     */
    public NamedAction get(NamedAction obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
}
