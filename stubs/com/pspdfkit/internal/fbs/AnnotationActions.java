// Stand-in for the PDF SDK's FlatBuffers table com.pspdfkit.internal.fbs.AnnotationActions (the additional actions
// of an annotation or form field), in the form FlatBuffers generates.
package com.pspdfkit.internal.fbs;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

@SuppressWarnings("unused")
public final class AnnotationActions extends Table {
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public AnnotationActions __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public AnnotationAction actions(int j) { return actions(new AnnotationAction(), j); }
  public AnnotationAction actions(AnnotationAction obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  public int actionsLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
}
