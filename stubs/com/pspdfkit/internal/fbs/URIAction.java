// Stand-in for the PDF SDK's FlatBuffers table com.pspdfkit.internal.fbs.URIAction (an action opening a URI), in the
// form FlatBuffers generates.
package com.pspdfkit.internal.fbs;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

@SuppressWarnings("unused")
public final class URIAction extends Table {
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public URIAction __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String uri() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }

  public static int createURIAction(FlatBufferBuilder builder, int uriOffset) {
    builder.startTable(1);
    builder.addOffset(0, uriOffset, 0);
    return builder.endTable();
  }
}
