// Stand-in for the PSPDFKit SDK's FlatBuffers table com.pspdfkit.internal.fbs.AnnotationReference (a
// reference from an action to an annotation or form field: the field's name, or the annotation's PDF
// object and generation numbers), in the form FlatBuffers generates.
package com.pspdfkit.internal.fbs;

import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

@SuppressWarnings("unused")
public final class AnnotationReference extends Table {
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public AnnotationReference __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String fieldName() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public int objectNumber() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public int genNumber() { int o = __offset(8); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public int flags() { int o = __offset(10); return o != 0 ? bb.getInt(o + bb_pos) : 0; }

  public static int createAnnotationReference(FlatBufferBuilder builder,
      int field_nameOffset,
      int object_number,
      int gen_number,
      int flags) {
    builder.startTable(4);
    AnnotationReference.addFlags(builder, flags);
    AnnotationReference.addGenNumber(builder, gen_number);
    AnnotationReference.addObjectNumber(builder, object_number);
    AnnotationReference.addFieldName(builder, field_nameOffset);
    return AnnotationReference.endAnnotationReference(builder);
  }

  public static void addFieldName(FlatBufferBuilder builder, int fieldNameOffset) { builder.addOffset(0, fieldNameOffset, 0); }
  public static void addObjectNumber(FlatBufferBuilder builder, int objectNumber) { builder.addInt(1, objectNumber, 0); }
  public static void addGenNumber(FlatBufferBuilder builder, int genNumber) { builder.addInt(2, genNumber, 0); }
  public static void addFlags(FlatBufferBuilder builder, int flags) { builder.addInt(3, flags, 0); }
  public static int endAnnotationReference(FlatBufferBuilder builder) { return builder.endTable(); }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public AnnotationReference get(int j) { return get(new AnnotationReference(), j); }
    public AnnotationReference get(AnnotationReference obj, int j) { return obj.__assign(__indirect(__element(j), bb), bb); }
  }
}
