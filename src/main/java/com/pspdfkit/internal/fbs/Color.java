/*
 * Reads and writes one 4-byte packed color as an inline flatbuffer struct. createColor writes it
 * into a builder, aarrggbb() reads it back from the position bound by __assign, and Vector indexes
 * arrays of these inline structs.
 */
package com.pspdfkit.internal.fbs;

import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Struct;

import java.nio.ByteBuffer;

/**
 * A color. 0xAARRGGBB
 */
@SuppressWarnings("unused")
public final class Color extends Struct {
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public Color __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Masks the signed int to its unsigned 32-bit value, so stored bits 0xFF0000FF come back as
   * 4278190335 instead of a negative number.
   */
  public long aarrggbb() { return (long)bb.getInt(bb_pos + 0) & 0xFFFFFFFFL; }

  public static int createColor(FlatBufferBuilder builder, long aarrggbb) {
    builder.prep(4, 4);
    builder.putInt((int) aarrggbb);
    return builder.offset();
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public Color get(int j) { return get(new Color(), j); }
    public Color get(Color obj, int j) {  return obj.__assign(__element(j), bb); }
  }
}
