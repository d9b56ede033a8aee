// Stand-in for the PDF SDK's FlatBuffers table com.pspdfkit.internal.fbs.RenditionAction (an action controlling the
// media of a screen annotation), in the form FlatBuffers generates.
package com.pspdfkit.internal.fbs;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

@SuppressWarnings("unused")
public final class RenditionAction extends Table {
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public RenditionAction __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /** The rendition operation (play, stop, pause, resume, play after stop) by number. */
  public int operationType() { int o = __offset(4); return o != 0 ? bb.get(o + bb_pos) & 0xFF : 0; }
  public AnnotationReference annotationReference() { return annotationReference(new AnnotationReference()); }
  public AnnotationReference annotationReference(AnnotationReference obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(o + bb_pos), bb) : null; }
  public String javaScript() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
}
