// Stand-in for the PDF SDK's FlatBuffers table com.pspdfkit.internal.fbs.RichMediaExecuteAction (an action sending a
// command to a rich media annotation), in the form FlatBuffers generates.
package com.pspdfkit.internal.fbs;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

@SuppressWarnings("unused")
public final class RichMediaExecuteAction extends Table {
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public RichMediaExecuteAction __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /** The rich media command by number. */
  public short command() { int o = __offset(4); return o != 0 ? (short) (bb.get(o + bb_pos) & 0xFF) : 0; }
  public AnnotationReference annotationReference() { return annotationReference(new AnnotationReference()); }
  public AnnotationReference annotationReference(AnnotationReference obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(o + bb_pos), bb) : null; }
}
