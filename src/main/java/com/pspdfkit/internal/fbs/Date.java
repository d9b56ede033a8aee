/*
 * Wraps an 8-byte signed long stored inline as a flatbuffer struct. createDate aligns the builder
 * to 8 bytes and writes the value, unixtime() reads it at the position bound by __assign, and
 * Vector finds element j inside an array of these structs.
 */
package com.pspdfkit.internal.fbs;

import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Struct;

import java.nio.ByteBuffer;

/**
 * Date structure holding a unix time value.
 */
@SuppressWarnings("unused")
public final class Date extends Struct {
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public Date __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public long unixtime() { return bb.getLong(bb_pos + 0); }

  public static int createDate(FlatBufferBuilder builder, long unixtime) {
    builder.prep(8, 8);
    builder.putLong(unixtime);
    return builder.offset();
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public Date get(int j) { return get(new Date(), j); }
    /**
     * Rebinds the given object instead of allocating one, so a caller looping over a vector can
     * reuse a single instance.
     */
    public Date get(Date obj, int j) {  return obj.__assign(__element(j), bb); }
  }
}
