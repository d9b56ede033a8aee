// Stand-in for the PDF SDK's FlatBuffers table com.pspdfkit.internal.fbs.Action (a PDF action: its type, the
// type's own table as a union, and the actions that follow it), in the form FlatBuffers generates.
package com.pspdfkit.internal.fbs;

import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class Action extends Table {
  public static Action getRootAsAction(ByteBuffer _bb) { return getRootAsAction(_bb, new Action()); }
  public static Action getRootAsAction(ByteBuffer _bb, Action obj) { int rootOffset = _bb.order(ByteOrder.LITTLE_ENDIAN).getInt(_bb.position()); return (obj.__assign(_bb.position() + rootOffset, _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public Action __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /** The ActionType of the union (0 = none). */
  public short type() { int o = __offset(4); return o != 0 ? (short) (bb.get(o + bb_pos) & 0xFF) : 0; }
  /** Reads the union's table into [obj]; its layout must match type(). */
  public Table action(Table obj) { int o = __offset(6); return o != 0 ? __union(obj, o + bb_pos) : null; }
  public Action subActions(int j) { return subActions(new Action(), j); }
  public Action subActions(Action obj, int j) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  public int subActionsLength() { int o = __offset(8); return o != 0 ? __vector_len(o) : 0; }

  public static int createAction(FlatBufferBuilder builder, short type, int actionOffset, int subActionsOffset) {
    builder.startTable(3);
    Action.addSubActions(builder, subActionsOffset);
    Action.addAction(builder, actionOffset);
    Action.addType(builder, type);
    return Action.endAction(builder);
  }

  public static void startAction(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addType(FlatBufferBuilder builder, short type) { builder.addByte(0, (byte) type, 0); }
  public static void addAction(FlatBufferBuilder builder, int actionOffset) { builder.addOffset(1, actionOffset, 0); }
  public static void addSubActions(FlatBufferBuilder builder, int subActionsOffset) { builder.addOffset(2, subActionsOffset, 0); }
  public static int createSubActionsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static int endAction(FlatBufferBuilder builder) { return builder.endTable(); }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public Action get(int j) { return get(new Action(), j); }
    public Action get(Action obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
}
