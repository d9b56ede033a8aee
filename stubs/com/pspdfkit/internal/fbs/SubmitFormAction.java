// Stand-in for the PSPDFKit SDK's FlatBuffers table com.pspdfkit.internal.fbs.SubmitFormAction (an action that
// submits form fields to a URI: the fields it names and its flags), in the form FlatBuffers generates.
package com.pspdfkit.internal.fbs;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

@SuppressWarnings("unused")
public final class SubmitFormAction extends Table {
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public SubmitFormAction __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String uri() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public AnnotationReference fields(int j) { return fields(new AnnotationReference(), j); }
  public AnnotationReference fields(AnnotationReference obj, int j) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  public int fieldsLength() { int o = __offset(6); return o != 0 ? __vector_len(o) : 0; }
  public long flags() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }

  public static int createSubmitFormAction(FlatBufferBuilder builder,
      int uriOffset,
      int fieldsOffset,
      long flags) {
    builder.startTable(3);
    SubmitFormAction.addFlags(builder, flags);
    SubmitFormAction.addFields(builder, fieldsOffset);
    SubmitFormAction.addUri(builder, uriOffset);
    return builder.endTable();
  }

  public static void addUri(FlatBufferBuilder builder, int uriOffset) { builder.addOffset(0, uriOffset, 0); }
  public static void addFields(FlatBufferBuilder builder, int fieldsOffset) { builder.addOffset(1, fieldsOffset, 0); }
  public static int createFieldsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void addFlags(FlatBufferBuilder builder, long flags) { builder.addLong(2, flags, 0L); }
}
