/*
 * Reads and writes a one-field FlatBuffers table that holds a file path string. A reader locates
 * the table with getRootAsLaunchAction or through a vector of these tables, then reads the path on
 * demand through the vtable. A writer creates the string first and passes its offset to
 * createLaunchAction, or to startLaunchAction, addFilePath and endLaunchAction in that order.
 */
package com.pspdfkit.internal.fbs;


import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.Constants;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class LaunchAction extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_23_5_26(); }
  public static LaunchAction getRootAsLaunchAction(ByteBuffer _bb) { return getRootAsLaunchAction(_bb, new LaunchAction()); }
  /**
   * The first int at the buffer's position is a little-endian offset from that position to the
   * table. For example, position 8 holding 16 places the table at byte 24. This call also changes
   * the caller's buffer order.
   */
  public static LaunchAction getRootAsLaunchAction(ByteBuffer _bb, LaunchAction obj) { int rootOffset = _bb.order(ByteOrder.LITTLE_ENDIAN).getInt(_bb.position()); return (obj.__assign(_bb.position() + rootOffset, _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public LaunchAction __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Returns null, not an empty string, when no path was written.
   */
  public String filePath() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer filePathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  /**
   * Copies nothing into a new allocation but fills the given buffer with a view of the path bytes.
   * Returns null when the field is absent.
   */
  public ByteBuffer filePathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createLaunchAction(FlatBufferBuilder builder,
      int file_pathOffset) {
    builder.startTable(1);
    LaunchAction.addFilePath(builder, file_pathOffset);
    return LaunchAction.endLaunchAction(builder);
  }

  public static void startLaunchAction(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * Offset 0 equals the default, so passing it omits the field.
   */
  public static void addFilePath(FlatBufferBuilder builder, int filePathOffset) { builder.addOffset(0, filePathOffset, 0); }
  public static int endLaunchAction(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public LaunchAction get(int j) { return get(new LaunchAction(), j); }
    /**
     * Each element is an offset to a LaunchAction table, followed by __indirect.
     */
    public LaunchAction get(LaunchAction obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
}
