/*
 * Reads and writes a one-field FlatBuffers table whose single field is a string named value.
 * Reading starts at getRootAsJsonObject or at an element of a containing vector, and the string is
 * decoded on each call to value(). Writing needs the string offset first, then createJsonObject or
 * the start, add and end sequence.
 */
package com.pspdfkit.internal.fbs;


import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.Constants;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JsonObject extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_23_5_26(); }
  public static JsonObject getRootAsJsonObject(ByteBuffer _bb) { return getRootAsJsonObject(_bb, new JsonObject()); }
  /**
   * Reads a little-endian offset at the buffer's position and adds it to that position to locate
   * the table. The caller's buffer order is left set to little-endian.
   */
  public static JsonObject getRootAsJsonObject(ByteBuffer _bb, JsonObject obj) { int rootOffset = _bb.order(ByteOrder.LITTLE_ENDIAN).getInt(_bb.position()); return (obj.__assign(_bb.position() + rootOffset, _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JsonObject __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * An absent field gives null. The content is not parsed here, only returned as text.
   */
  public String value() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Gives the raw bytes with element size 1 and no decoding. Returns null when the field is
   * absent.
   */
  public ByteBuffer valueAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer valueInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJsonObject(FlatBufferBuilder builder,
      int valueOffset) {
    // The value string must already be in the builder, since nested creation is refused while a
    // table is open.
    builder.startTable(1);
    JsonObject.addValue(builder, valueOffset);
    return JsonObject.endJsonObject(builder);
  }

  public static void startJsonObject(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addValue(FlatBufferBuilder builder, int valueOffset) { builder.addOffset(0, valueOffset, 0); }
  public static int endJsonObject(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JsonObject get(int j) { return get(new JsonObject(), j); }
    /**
     * Vector elements are table offsets, hence the __indirect before assigning.
     */
    public JsonObject get(JsonObject obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
}
