// Stand-in for the PSPDFKit SDK's FlatBuffers table com.pspdfkit.internal.fbs.ResetFormAction (an action that
// resets form fields: the fields it names and its flags), in the form FlatBuffers generates.
package com.pspdfkit.internal.fbs;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

@SuppressWarnings("unused")
public final class ResetFormAction extends Table {
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public ResetFormAction __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public AnnotationReference fields(int j) { return fields(new AnnotationReference(), j); }
  public AnnotationReference fields(AnnotationReference obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  public int fieldsLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public long flags() { int o = __offset(6); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }

  public static int createResetFormAction(FlatBufferBuilder builder,
      int fieldsOffset,
      long flags) {
    builder.startTable(2);
    ResetFormAction.addFlags(builder, flags);
    ResetFormAction.addFields(builder, fieldsOffset);
    return builder.endTable();
  }

  public static void addFields(FlatBufferBuilder builder, int fieldsOffset) { builder.addOffset(0, fieldsOffset, 0); }
  public static int createFieldsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void addFlags(FlatBufferBuilder builder, long flags) { builder.addLong(1, flags, 0L); }
}
