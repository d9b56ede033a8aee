// Stand-in for the PDF SDK's FlatBuffers table com.pspdfkit.internal.fbs.AnnotationAction (an additional action of
// an annotation: the trigger event and the action), in the form FlatBuffers generates.
package com.pspdfkit.internal.fbs;

import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

@SuppressWarnings("unused")
public final class AnnotationAction extends Table {
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public AnnotationAction __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public short triggerEvent() { int o = __offset(4); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public Action action() { return action(new Action()); }
  public Action action(Action obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(o + bb_pos), bb) : null; }

  public static int createAnnotationAction(FlatBufferBuilder builder, short triggerEvent, int actionOffset) {
    builder.startTable(2);
    AnnotationAction.addAction(builder, actionOffset);
    AnnotationAction.addTriggerEvent(builder, triggerEvent);
    return AnnotationAction.endAnnotationAction(builder);
  }

  public static void startAnnotationAction(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addTriggerEvent(FlatBufferBuilder builder, short triggerEvent) { builder.addShort(0, triggerEvent, 0); }
  public static void addAction(FlatBufferBuilder builder, int actionOffset) { builder.addOffset(1, actionOffset, 0); }
  public static int endAnnotationAction(FlatBufferBuilder builder) { return builder.endTable(); }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public AnnotationAction get(int j) { return get(new AnnotationAction(), j); }
    public AnnotationAction get(AnnotationAction obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
}
