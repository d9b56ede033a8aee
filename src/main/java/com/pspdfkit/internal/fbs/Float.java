/*
 * Wraps a single 4-byte float as an inline flatbuffer struct, written by createFloat after
 * aligning to 4 bytes and read at offset 0 of the position bound by __assign. Inside this package
 * the simple name Float refers to this class, not java.lang.Float.
 */
package com.pspdfkit.internal.fbs;

import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Struct;

import java.nio.ByteBuffer;

/**
 * A floating point value.
 */
@SuppressWarnings("unused")
public final class Float extends Struct {
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public Float __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public float value() { return bb.getFloat(bb_pos + 0); }

  public static int createFloat(FlatBufferBuilder builder, float value) {
    builder.prep(4, 4);
    builder.putFloat(value);
    return builder.offset();
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    /**
     * Allocates a new view on each call, whereas the two-argument form reuses the object passed
     * in.
     */
    public Float get(int j) { return get(new Float(), j); }
    public Float get(Float obj, int j) {  return obj.__assign(__element(j), bb); }
  }
}
