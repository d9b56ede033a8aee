/*
 * Reads and writes a one-field FlatBuffers table that holds a script string. A reader gets the
 * instance from getRootAsJavaScriptAction or a containing vector and reads the string through the
 * vtable. A writer creates the string in the builder first and then passes its offset to
 * createJavaScriptAction or to the start, add and end sequence.
 */
package com.pspdfkit.internal.fbs;


import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.Constants;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JavaScriptAction extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_23_5_26(); }
  public static JavaScriptAction getRootAsJavaScriptAction(ByteBuffer _bb) { return getRootAsJavaScriptAction(_bb, new JavaScriptAction()); }
  /**
   * The root offset is a little-endian int read at the buffer's position and added to that
   * position. The call also sets the caller's buffer to little-endian order.
   */
  public static JavaScriptAction getRootAsJavaScriptAction(ByteBuffer _bb, JavaScriptAction obj) { int rootOffset = _bb.order(ByteOrder.LITTLE_ENDIAN).getInt(_bb.position()); return (obj.__assign(_bb.position() + rootOffset, _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JavaScriptAction __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable slot 4 is the first field. An entry of 0 means the string was never written, so the
   * method returns null rather than an empty string.
   */
  public String script() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns the stored UTF-8 bytes as a buffer view with element size 1, skipping the decode that
   * script() performs. Returns null when the field is absent.
   */
  public ByteBuffer scriptAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer scriptInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJavaScriptAction(FlatBufferBuilder builder,
      int scriptOffset) {
    // The script string must be created before this call, because nothing else can be built while
    // the table is open.
    builder.startTable(1);
    JavaScriptAction.addScript(builder, scriptOffset);
    return JavaScriptAction.endJavaScriptAction(builder);
  }

  public static void startJavaScriptAction(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * The default is 0, so an offset of 0 leaves the field out and script() then returns null.
   */
  public static void addScript(FlatBufferBuilder builder, int scriptOffset) { builder.addOffset(0, scriptOffset, 0); }
  public static int endJavaScriptAction(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JavaScriptAction get(int j) { return get(new JavaScriptAction(), j); }
    public JavaScriptAction get(JavaScriptAction obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
}
