/*
 * Reads and writes a two-field FlatBuffers table that holds a vector of AnnotationReference tables
 * and a boolean hide flag. A reader gets an instance from getRootAsHideAction or from a containing
 * vector, which points it at a table position in a shared ByteBuffer. Each accessor then looks its
 * field up through the table's vtable on every call. A writer finishes the reference vector first,
 * then calls createHideAction or runs startHideAction, the add methods and endHideAction in that
 * order.
 */
package com.pspdfkit.internal.fbs;


import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.Constants;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class HideAction extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_23_5_26(); }
  public static HideAction getRootAsHideAction(ByteBuffer _bb) { return getRootAsHideAction(_bb, new HideAction()); }
  /**
   * The four bytes at the buffer's current position hold a little-endian offset to the root table,
   * counted from that position. For example, position 0 holding 12 puts the table at byte 12. This
   * call also switches the caller's buffer to little-endian order.
   */
  public static HideAction getRootAsHideAction(ByteBuffer _bb, HideAction obj) { int rootOffset = _bb.order(ByteOrder.LITTLE_ENDIAN).getInt(_bb.position()); return (obj.__assign(_bb.position() + rootOffset, _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public HideAction __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public AnnotationReference annotationReference(int j) { return annotationReference(new AnnotationReference(), j); }
  /**
   * Each vector slot is a 4-byte relative offset, so __indirect follows it to the element table. j
   * is not range-checked, so callers must keep it below annotationReferenceLength. Returns null
   * when the field was never written.
   */
  public AnnotationReference annotationReference(AnnotationReference obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  public int annotationReferenceLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public AnnotationReference.Vector annotationReferenceVector() { return annotationReferenceVector(new AnnotationReference.Vector()); }
  public AnnotationReference.Vector annotationReferenceVector(AnnotationReference.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }
  /**
   * An absent field reads as true, which matches the default passed to addHide. A stored true and
   * an omitted field therefore read back the same.
   */
  public boolean hide() { int o = __offset(6); return o == 0 ? true : 0!=bb.get(o + bb_pos); }

  public static int createHideAction(FlatBufferBuilder builder,
      int annotation_referenceOffset,
      boolean hide) {
    // The reference vector must already be finished, because the builder refuses to start another
    // object while a table is open.
    builder.startTable(2);
    HideAction.addAnnotationReference(builder, annotation_referenceOffset);
    HideAction.addHide(builder, hide);
    return HideAction.endHideAction(builder);
  }

  public static void startHideAction(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addAnnotationReference(FlatBufferBuilder builder, int annotationReferenceOffset) { builder.addOffset(0, annotationReferenceOffset, 0); }
  /**
   * The builder fills its buffer from back to front, so offsets are added from the last element
   * down and data[0] ends up first in the vector.
   */
  public static int createAnnotationReferenceVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startAnnotationReferenceVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  /**
   * Passing true equals the default, so the builder may leave the field out and hide() still
   * returns true.
   */
  public static void addHide(FlatBufferBuilder builder, boolean hide) { builder.addBoolean(1, hide, true); }
  public static int endHideAction(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public HideAction get(int j) { return get(new HideAction(), j); }
    /**
     * Elements are offsets to HideAction tables, so __indirect resolves each one before the
     * instance is assigned.
     */
    public HideAction get(HideAction obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
}
