// Stand-in for the PDF SDK's FlatBuffers table com.pspdfkit.internal.fbs.OutlineElement (one entry of a document's
// outline as the engine sends it: title, colour, style, expanded flag, action and children), in the form FlatBuffers
// generates.
package com.pspdfkit.internal.fbs;

import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class OutlineElement extends Table {
  public static OutlineElement getRootAsOutlineElement(ByteBuffer _bb) { return getRootAsOutlineElement(_bb, new OutlineElement()); }
  public static OutlineElement getRootAsOutlineElement(ByteBuffer _bb, OutlineElement obj) { int rootOffset = _bb.order(ByteOrder.LITTLE_ENDIAN).getInt(_bb.position()); return (obj.__assign(_bb.position() + rootOffset, _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public OutlineElement __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String title() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public Color color() { return color(new Color()); }
  public Color color(Color obj) { int o = __offset(6); return o != 0 ? obj.__assign(o + bb_pos, bb) : null; }
  public boolean isBoldStyle() { int o = __offset(8); return o != 0 && 0 != bb.get(o + bb_pos); }
  public boolean isItalicStyle() { int o = __offset(10); return o != 0 && 0 != bb.get(o + bb_pos); }
  public boolean isExpanded() { int o = __offset(12); return o != 0 && 0 != bb.get(o + bb_pos); }
  public Action action() { return action(new Action()); }
  public Action action(Action obj) { int o = __offset(14); return o != 0 ? obj.__assign(__indirect(o + bb_pos), bb) : null; }
  public OutlineElement children(int j) { return children(new OutlineElement(), j); }
  public OutlineElement children(OutlineElement obj, int j) { int o = __offset(16); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  public int childrenLength() { int o = __offset(16); return o != 0 ? __vector_len(o) : 0; }

  public static void startOutlineElement(FlatBufferBuilder builder) { builder.startTable(7); }
  public static void addTitle(FlatBufferBuilder builder, int titleOffset) { builder.addOffset(0, titleOffset, 0); }
  public static void addColor(FlatBufferBuilder builder, int colorOffset) { builder.addStruct(1, colorOffset, 0); }
  public static void addIsBoldStyle(FlatBufferBuilder builder, boolean isBoldStyle) { builder.addBoolean(2, isBoldStyle, false); }
  public static void addIsItalicStyle(FlatBufferBuilder builder, boolean isItalicStyle) { builder.addBoolean(3, isItalicStyle, false); }
  public static void addIsExpanded(FlatBufferBuilder builder, boolean isExpanded) { builder.addBoolean(4, isExpanded, false); }
  public static void addAction(FlatBufferBuilder builder, int actionOffset) { builder.addOffset(5, actionOffset, 0); }
  public static void addChildren(FlatBufferBuilder builder, int childrenOffset) { builder.addOffset(6, childrenOffset, 0); }
  public static int createChildrenVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static int endOutlineElement(FlatBufferBuilder builder) { return builder.endTable(); }
  public static void finishOutlineElementBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public OutlineElement get(int j) { return get(new OutlineElement(), j); }
    public OutlineElement get(OutlineElement obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
}
