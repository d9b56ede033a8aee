/*
 * Reads and builds a FlatBuffers table holding one annotation's properties, such as geometry,
 * colors, text, dates, flags, sound and media settings, inside a little-endian ByteBuffer. A
 * reader is positioned through getRootAsAnnotationProperties or __assign, and its accessors then
 * look up a field's slot in the table's vtable and decode the bytes in place. Absent fields yield
 * 0, false or null. Writing runs in a fixed order on one FlatBufferBuilder: create strings,
 * vectors and child tables first, then call startAnnotationProperties, the add methods,
 * endAnnotationProperties and one of the finish methods. The nested Vector type reads a vector
 * whose elements are offsets to tables of this type.
 */
package com.pspdfkit.internal.fbs;


import com.google.flatbuffers.BaseVector;
import com.google.flatbuffers.Constants;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.IntVector;
import com.google.flatbuffers.ShortVector;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The accessor keeps no state of its own beyond the buffer and table position inherited from
 * Table. One instance can be re-pointed at different tables through __assign, which avoids
 * allocating when walking many records.
 */
@SuppressWarnings("unused")
public final class AnnotationProperties extends Table {
  /**
   * Calls a method on the library's Constants class. If the FlatBuffers runtime on the classpath
   * lacks that method, the call fails with a linkage error instead of misreading buffers built
   * against a different runtime.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_23_5_26(); }
  public static AnnotationProperties getRootAsAnnotationProperties(ByteBuffer _bb) { return getRootAsAnnotationProperties(_bb, new AnnotationProperties()); }
  /**
   * Sets the passed buffer's byte order to little-endian, which changes that buffer for later
   * users too. It then reads the 32-bit root offset at the current position and adds it to that
   * position. For example, at position 0 a leading int of 12 places the table at byte 12. A
   * size-prefixed buffer must have its position moved past the prefix first, or the size would be
   * taken as the offset.
   */
  public static AnnotationProperties getRootAsAnnotationProperties(ByteBuffer _bb, AnnotationProperties obj) { int rootOffset = _bb.order(ByteOrder.LITTLE_ENDIAN).getInt(_bb.position()); return (obj.__assign(_bb.position() + rootOffset, _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  /**
   * Re-targets this accessor and returns it, so callers can chain the call or reuse one object
   * across many tables.
   */
  public AnnotationProperties __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Field lookups go through __offset, which takes the vtable byte offset of the field's slot (4 +
   * 2 × slot; slot 0 gives 4). It returns 0 when the field was not written, and then the default
   * is returned. Because the builder skips values equal to their default, a stored 0 and a missing
   * field read the same.
   */
  public short type() { int o = __offset(4); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public int pageIndex() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public int rotation() { int o = __offset(8); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Follows the stored offset to a length-prefixed UTF-8 string and decodes a new String on every
   * call, so callers that read it repeatedly should keep the result.
   */
  public String uuid() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns a view of the raw UTF-8 bytes of the uuid string without decoding, or null when the
   * field is absent. The 1 is the element size in bytes.
   */
  public ByteBuffer uuidAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  /**
   * Same as the AsByteBuffer form, but places the bytes into the caller-supplied buffer instead of
   * creating a new view.
   */
  public ByteBuffer uuidInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }
  /**
   * The getters are not in slot order. This one reads slot 3 (offset 10) while uuid above reads
   * slot 4 (offset 12), matching addPdfObjectId and addUuid below.
   */
  public long pdfObjectId() { int o = __offset(10); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public JsonObject customData() { return customData(new JsonObject()); }
  /**
   * customData is a separate table, so __indirect follows the stored 32-bit offset from the field
   * to that table before the JsonObject accessor is positioned.
   */
  public JsonObject customData(JsonObject obj) { int o = __offset(14); return o != 0 ? obj.__assign(__indirect(o + bb_pos), bb) : null; }
  public String webId() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer webIdAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
  public ByteBuffer webIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 16, 1); }
  public Rect bbox() { return bbox(new Rect()); }
  /**
   * Rect is a struct stored inline in this table, so the accessor is placed directly at the field
   * position with no __indirect step. The returned object reads from this buffer rather than
   * holding a copy.
   */
  public Rect bbox(Rect obj) { int o = __offset(18); return o != 0 ? obj.__assign(o + bb_pos, bb) : null; }
  public Rect contentSize() { return contentSize(new Rect()); }
  public Rect contentSize(Rect obj) { int o = __offset(20); return o != 0 ? obj.__assign(o + bb_pos, bb) : null; }
  public Quadrilateral quadrilaterals(int j) { return quadrilaterals(new Quadrilateral(), j); }
  /**
   * Quadrilateral structs sit back to back in the vector, 32 bytes each, so element j starts at
   * the vector's data start plus j × 32 (j = 2 starts 64 bytes in). No bounds check is done here,
   * so j must stay below quadrilateralsLength().
   */
  public Quadrilateral quadrilaterals(Quadrilateral obj, int j) { int o = __offset(22); return o != 0 ? obj.__assign(__vector(o) + j * 32, bb) : null; }
  /**
   * Returns the element count stored before the vector's data, or 0 when the field is absent. An
   * absent vector and an empty one both give 0.
   */
  public int quadrilateralsLength() { int o = __offset(22); return o != 0 ? __vector_len(o) : 0; }
  public Quadrilateral.Vector quadrilateralsVector() { return quadrilateralsVector(new Quadrilateral.Vector()); }
  /**
   * Wraps the whole vector with its 32-byte stride so callers can index it through the Vector type
   * instead of repeating the offset lookup.
   */
  public Quadrilateral.Vector quadrilateralsVector(Quadrilateral.Vector obj) { int o = __offset(22); return o != 0 ? obj.__assign(__vector(o), 32, bb) : null; }
  public Line lines(int j) { return lines(new Line(), j); }
  /**
   * lines is a vector of tables, so each 4-byte element holds an offset. Element j is found at
   * start + j × 4 (j = 3 gives 12) and then followed by __indirect to the Line table.
   */
  public Line lines(Line obj, int j) { int o = __offset(26); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  public int linesLength() { int o = __offset(26); return o != 0 ? __vector_len(o) : 0; }
  public Line.Vector linesVector() { return linesVector(new Line.Vector()); }
  public Line.Vector linesVector(Line.Vector obj) { int o = __offset(26); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }
  public Point points(int j) { return points(new Point(), j); }
  /**
   * Point structs take 8 bytes each in the vector, so element j begins j × 8 bytes after the data
   * start. The index must be below pointsLength().
   */
  public Point points(Point obj, int j) { int o = __offset(24); return o != 0 ? obj.__assign(__vector(o) + j * 8, bb) : null; }
  public int pointsLength() { int o = __offset(24); return o != 0 ? __vector_len(o) : 0; }
  public Point.Vector pointsVector() { return pointsVector(new Point.Vector()); }
  public Point.Vector pointsVector(Point.Vector obj) { int o = __offset(24); return o != 0 ? obj.__assign(__vector(o), 8, bb) : null; }
  public Action action() { return action(new Action()); }
  public Action action(Action obj) { int o = __offset(28); return o != 0 ? obj.__assign(__indirect(o + bb_pos), bb) : null; }
  public AnnotationAction additionalActions(int j) { return additionalActions(new AnnotationAction(), j); }
  /**
   * Like lines, each 4-byte element is an offset that is followed to its AnnotationAction table.
   */
  public AnnotationAction additionalActions(AnnotationAction obj, int j) { int o = __offset(30); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  public int additionalActionsLength() { int o = __offset(30); return o != 0 ? __vector_len(o) : 0; }
  public AnnotationAction.Vector additionalActionsVector() { return additionalActionsVector(new AnnotationAction.Vector()); }
  public AnnotationAction.Vector additionalActionsVector(AnnotationAction.Vector obj) { int o = __offset(30); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }
  public String iconName() { int o = __offset(32); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer iconNameAsByteBuffer() { return __vector_as_bytebuffer(32, 1); }
  public ByteBuffer iconNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 32, 1); }
  public Color color() { return color(new Color()); }
  public Color color(Color obj) { int o = __offset(34); return o != 0 ? obj.__assign(o + bb_pos, bb) : null; }
  public Color borderColor() { return borderColor(new Color()); }
  public Color borderColor(Color obj) { int o = __offset(36); return o != 0 ? obj.__assign(o + bb_pos, bb) : null; }
  public Color fillColor() { return fillColor(new Color()); }
  public Color fillColor(Color obj) { int o = __offset(38); return o != 0 ? obj.__assign(o + bb_pos, bb) : null; }
  public Color fontColor() { return fontColor(new Color()); }
  public Color fontColor(Color obj) { int o = __offset(40); return o != 0 ? obj.__assign(o + bb_pos, bb) : null; }
  public Color fontStrokeColor() { return fontStrokeColor(new Color()); }
  public Color fontStrokeColor(Color obj) { int o = __offset(42); return o != 0 ? obj.__assign(o + bb_pos, bb) : null; }
  public float lineWidth() { int o = __offset(44); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
  public Float alpha() { return alpha(new Float()); }
  /**
   * Float here resolves to the struct accessor type in this package, which takes precedence over
   * java.lang.Float. It is positioned inline like the color structs, and null means the alpha
   * field was not written.
   */
  public Float alpha(Float obj) { int o = __offset(46); return o != 0 ? obj.__assign(o + bb_pos, bb) : null; }
  public short blendMode() { int o = __offset(48); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  /**
   * Reads the 32-bit int at element j of the dash vector. An absent vector gives 0 for any j, so
   * the index should be checked against dashArrayLength() to tell absence from a stored zero.
   */
  public int dashArray(int j) { int o = __offset(50); return o != 0 ? bb.getInt(__vector(o) + j * 4) : 0; }
  public int dashArrayLength() { int o = __offset(50); return o != 0 ? __vector_len(o) : 0; }
  public IntVector dashArrayVector() { return dashArrayVector(new IntVector()); }
  public IntVector dashArrayVector(IntVector obj) { int o = __offset(50); return o != 0 ? obj.__assign(__vector(o), bb) : null; }
  /**
   * Exposes the dash ints as raw little-endian bytes, 4 per element, for bulk reading without a
   * per-element call.
   */
  public ByteBuffer dashArrayAsByteBuffer() { return __vector_as_bytebuffer(50, 4); }
  public ByteBuffer dashArrayInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 50, 4); }
  public short borderStyle() { int o = __offset(52); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public short borderEffect() { int o = __offset(54); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public float borderEffectIntensity() { int o = __offset(56); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
  public float verticalCornerRadius() { int o = __offset(58); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
  public float horizontalCornerRadius() { int o = __offset(60); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
  public String fontName() { int o = __offset(62); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer fontNameAsByteBuffer() { return __vector_as_bytebuffer(62, 1); }
  public ByteBuffer fontNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 62, 1); }
  public float fontSize() { int o = __offset(64); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
  /**
   * Single-byte fields are read as signed Java bytes, so values above 127 come back negative and
   * need masking with 0xFF if treated as unsigned.
   */
  public byte textVerticalAlignment() { int o = __offset(66); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public byte textJustification() { int o = __offset(68); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public byte fontStyle() { int o = __offset(70); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public byte textDecoration() { int o = __offset(72); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public EdgeInsets textEdgeInsets() { return textEdgeInsets(new EdgeInsets()); }
  public EdgeInsets textEdgeInsets(EdgeInsets obj) { int o = __offset(74); return o != 0 ? obj.__assign(o + bb_pos, bb) : null; }
  /**
   * Line ends are 2-byte shorts, so element j is at start + j × 2.
   */
  public short lineEnds(int j) { int o = __offset(76); return o != 0 ? bb.getShort(__vector(o) + j * 2) : 0; }
  public int lineEndsLength() { int o = __offset(76); return o != 0 ? __vector_len(o) : 0; }
  public ShortVector lineEndsVector() { return lineEndsVector(new ShortVector()); }
  public ShortVector lineEndsVector(ShortVector obj) { int o = __offset(76); return o != 0 ? obj.__assign(__vector(o), bb) : null; }
  public ByteBuffer lineEndsAsByteBuffer() { return __vector_as_bytebuffer(76, 2); }
  public ByteBuffer lineEndsInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 76, 2); }
  public byte lineIntent() { int o = __offset(80); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public byte polylineIntent() { int o = __offset(82); return o != 0 ? bb.get(o + bb_pos) : 0; }
  /**
   * The three intent getters are listed out of slot order. Polygon is slot 37 (offset 78), line is
   * slot 38 (80) and polyline is slot 39 (82), matching the add methods.
   */
  public byte polygonIntent() { int o = __offset(78); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public String variant() { int o = __offset(84); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer variantAsByteBuffer() { return __vector_as_bytebuffer(84, 1); }
  public ByteBuffer variantInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 84, 1); }
  public String group() { int o = __offset(86); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer groupAsByteBuffer() { return __vector_as_bytebuffer(86, 1); }
  public ByteBuffer groupInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 86, 1); }
  public String typeString() { int o = __offset(88); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer typeStringAsByteBuffer() { return __vector_as_bytebuffer(88, 1); }
  public ByteBuffer typeStringInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 88, 1); }
  public String contents() { int o = __offset(90); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer contentsAsByteBuffer() { return __vector_as_bytebuffer(90, 1); }
  public ByteBuffer contentsInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 90, 1); }
  public String richTextContents() { int o = __offset(92); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer richTextContentsAsByteBuffer() { return __vector_as_bytebuffer(92, 1); }
  public ByteBuffer richTextContentsInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 92, 1); }
  public String subject() { int o = __offset(94); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer subjectAsByteBuffer() { return __vector_as_bytebuffer(94, 1); }
  public ByteBuffer subjectInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 94, 1); }
  public String stampTitle() { int o = __offset(96); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer stampTitleAsByteBuffer() { return __vector_as_bytebuffer(96, 1); }
  public ByteBuffer stampTitleInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 96, 1); }
  public String subText() { int o = __offset(98); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer subTextAsByteBuffer() { return __vector_as_bytebuffer(98, 1); }
  public ByteBuffer subTextInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 98, 1); }
  public String name() { int o = __offset(100); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer nameAsByteBuffer() { return __vector_as_bytebuffer(100, 1); }
  public ByteBuffer nameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 100, 1); }
  public Date creationDate() { return creationDate(new Date()); }
  public Date creationDate(Date obj) { int o = __offset(102); return o != 0 ? obj.__assign(o + bb_pos, bb) : null; }
  public Date lastModifiedDate() { return lastModifiedDate(new Date()); }
  public Date lastModifiedDate(Date obj) { int o = __offset(104); return o != 0 ? obj.__assign(o + bb_pos, bb) : null; }
  /**
   * flags is an 8-byte integer field. As with the other scalars, an absent field and an explicit 0
   * both return 0L.
   */
  public long flags() { int o = __offset(106); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public String creator() { int o = __offset(108); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer creatorAsByteBuffer() { return __vector_as_bytebuffer(108, 1); }
  public ByteBuffer creatorInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 108, 1); }
  /**
   * Booleans take one byte, and any nonzero byte reads as true.
   */
  public boolean isNaturalDrawing() { int o = __offset(110); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public boolean isSignature() { int o = __offset(112); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public byte freeTextIntent() { int o = __offset(114); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public boolean noteIsOpen() { int o = __offset(116); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * soundChannels reads slot 58 and soundRate reads slot 57, which is why their offsets appear
   * swapped relative to the order of the getters.
   */
  public int soundChannels() { int o = __offset(120); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public int soundRate() { int o = __offset(118); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public int soundBits() { int o = __offset(122); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public int soundEncoding() { int o = __offset(124); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public String assetName() { int o = __offset(126); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer assetNameAsByteBuffer() { return __vector_as_bytebuffer(126, 1); }
  public ByteBuffer assetNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 126, 1); }
  public String assetResourceReference() { int o = __offset(128); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer assetResourceReferenceAsByteBuffer() { return __vector_as_bytebuffer(128, 1); }
  public ByteBuffer assetResourceReferenceInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 128, 1); }
  public int mediaWindowType() { int o = __offset(130); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public int mediaOptions() { int o = __offset(132); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public String formAppearanceState() { int o = __offset(134); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer formAppearanceStateAsByteBuffer() { return __vector_as_bytebuffer(134, 1); }
  public ByteBuffer formAppearanceStateInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 134, 1); }
  public String inReplyToUuid() { int o = __offset(136); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer inReplyToUuidAsByteBuffer() { return __vector_as_bytebuffer(136, 1); }
  public ByteBuffer inReplyToUuidInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 136, 1); }
  public int inReplyTo() { int o = __offset(138); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public short authorState() { int o = __offset(140); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public short authorStateModel() { int o = __offset(142); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public Color outlineColor() { return outlineColor(new Color()); }
  public Color outlineColor(Color obj) { int o = __offset(144); return o != 0 ? obj.__assign(o + bb_pos, bb) : null; }
  public String overlayText() { int o = __offset(146); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer overlayTextAsByteBuffer() { return __vector_as_bytebuffer(146, 1); }
  public ByteBuffer overlayTextInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 146, 1); }
  public boolean repeatOverlayText() { int o = __offset(148); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public MeasurementScale measurementScale() { return measurementScale(new MeasurementScale()); }
  public MeasurementScale measurementScale(MeasurementScale obj) { int o = __offset(150); return o != 0 ? obj.__assign(o + bb_pos, bb) : null; }
  public MeasurementPrecision measurementPrecision() { return measurementPrecision(new MeasurementPrecision()); }
  /**
   * Like the other struct getters, this returns null when the field is absent. Callers must check
   * for null before reading from the result.
   */
  public MeasurementPrecision measurementPrecision(MeasurementPrecision obj) { int o = __offset(152); return o != 0 ? obj.__assign(o + bb_pos, bb) : null; }

  /**
   * Opens a table with room for 75 field slots, numbered 0 to 74. Strings, vectors and child
   * tables it refers to must already be built, because the builder rejects creating them while
   * this table is open. Add calls may come in any order until endAnnotationProperties.
   */
  public static void startAnnotationProperties(FlatBufferBuilder builder) { builder.startTable(75); }
  /**
   * Each add call passes the slot number, the value and the default. A value equal to the default
   * is not written unless the builder is set to force defaults, which keeps buffers small but
   * makes zero read back as absent.
   */
  public static void addType(FlatBufferBuilder builder, short type) { builder.addShort(0, type, 0); }
  public static void addPageIndex(FlatBufferBuilder builder, int pageIndex) { builder.addInt(1, pageIndex, 0); }
  public static void addRotation(FlatBufferBuilder builder, int rotation) { builder.addInt(2, rotation, 0); }
  /**
   * Takes an offset returned earlier by the builder, such as from createString. Passing 0 equals
   * the default, so nothing is recorded and uuid() reads null.
   */
  public static void addUuid(FlatBufferBuilder builder, int uuidOffset) { builder.addOffset(4, uuidOffset, 0); }
  public static void addPdfObjectId(FlatBufferBuilder builder, long pdfObjectId) { builder.addLong(3, pdfObjectId, 0L); }
  public static void addCustomData(FlatBufferBuilder builder, int customDataOffset) { builder.addOffset(5, customDataOffset, 0); }
  public static void addWebId(FlatBufferBuilder builder, int webIdOffset) { builder.addOffset(6, webIdOffset, 0); }
  /**
   * Struct fields must be written into the builder right before this call, while the table is
   * open. The builder checks that the given offset is the current write position and throws
   * otherwise.
   */
  public static void addBbox(FlatBufferBuilder builder, int bboxOffset) { builder.addStruct(7, bboxOffset, 0); }
  public static void addContentSize(FlatBufferBuilder builder, int contentSizeOffset) { builder.addStruct(8, contentSizeOffset, 0); }
  public static void addQuadrilaterals(FlatBufferBuilder builder, int quadrilateralsOffset) { builder.addOffset(9, quadrilateralsOffset, 0); }
  /**
   * Starts a vector of 32-byte structs with 4-byte alignment. The caller then writes numElems
   * Quadrilateral structs from last to first and calls builder.endVector(), because the builder
   * grows toward the front.
   */
  public static void startQuadrilateralsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(32, numElems, 4); }
  public static void addLines(FlatBufferBuilder builder, int linesOffset) { builder.addOffset(11, linesOffset, 0); }
  /**
   * Builds a vector of Line table offsets. It loops from the last element down to the first
   * because each add prepends, which leaves data[0] first in the finished vector. Every Line table
   * must already be finished.
   */
  public static int createLinesVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startLinesVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static void addPoints(FlatBufferBuilder builder, int pointsOffset) { builder.addOffset(10, pointsOffset, 0); }
  /**
   * Points are 8-byte structs, so this sets that element size. The caller writes them in reverse
   * order and ends with builder.endVector().
   */
  public static void startPointsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(8, numElems, 4); }
  public static void addAction(FlatBufferBuilder builder, int actionOffset) { builder.addOffset(12, actionOffset, 0); }
  public static void addAdditionalActions(FlatBufferBuilder builder, int additionalActionsOffset) { builder.addOffset(13, additionalActionsOffset, 0); }
  /**
   * Same reverse loop as for lines, storing offsets to finished AnnotationAction tables.
   */
  public static int createAdditionalActionsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startAdditionalActionsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static void addIconName(FlatBufferBuilder builder, int iconNameOffset) { builder.addOffset(14, iconNameOffset, 0); }
  public static void addColor(FlatBufferBuilder builder, int colorOffset) { builder.addStruct(15, colorOffset, 0); }
  public static void addBorderColor(FlatBufferBuilder builder, int borderColorOffset) { builder.addStruct(16, borderColorOffset, 0); }
  public static void addFillColor(FlatBufferBuilder builder, int fillColorOffset) { builder.addStruct(17, fillColorOffset, 0); }
  public static void addFontColor(FlatBufferBuilder builder, int fontColorOffset) { builder.addStruct(18, fontColorOffset, 0); }
  public static void addFontStrokeColor(FlatBufferBuilder builder, int fontStrokeColorOffset) { builder.addStruct(19, fontStrokeColorOffset, 0); }
  public static void addLineWidth(FlatBufferBuilder builder, float lineWidth) { builder.addFloat(20, lineWidth, 0.0f); }
  /**
   * The alpha struct must be created inline just before this call, like the other struct fields.
   */
  public static void addAlpha(FlatBufferBuilder builder, int alphaOffset) { builder.addStruct(21, alphaOffset, 0); }
  public static void addBlendMode(FlatBufferBuilder builder, short blendMode) { builder.addShort(22, blendMode, 0); }
  public static void addDashArray(FlatBufferBuilder builder, int dashArrayOffset) { builder.addOffset(23, dashArrayOffset, 0); }
  /**
   * Copies the ints in reverse so that data[0] ends up at index 0. An empty array yields a valid
   * empty vector, not an absent field.
   */
  public static int createDashArrayVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static void startDashArrayVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static void addBorderStyle(FlatBufferBuilder builder, short borderStyle) { builder.addShort(24, borderStyle, 0); }
  public static void addBorderEffect(FlatBufferBuilder builder, short borderEffect) { builder.addShort(25, borderEffect, 0); }
  public static void addBorderEffectIntensity(FlatBufferBuilder builder, float borderEffectIntensity) { builder.addFloat(26, borderEffectIntensity, 0.0f); }
  public static void addVerticalCornerRadius(FlatBufferBuilder builder, float verticalCornerRadius) { builder.addFloat(27, verticalCornerRadius, 0.0f); }
  public static void addHorizontalCornerRadius(FlatBufferBuilder builder, float horizontalCornerRadius) { builder.addFloat(28, horizontalCornerRadius, 0.0f); }
  public static void addFontName(FlatBufferBuilder builder, int fontNameOffset) { builder.addOffset(29, fontNameOffset, 0); }
  public static void addFontSize(FlatBufferBuilder builder, float fontSize) { builder.addFloat(30, fontSize, 0.0f); }
  public static void addTextVerticalAlignment(FlatBufferBuilder builder, byte textVerticalAlignment) { builder.addByte(31, textVerticalAlignment, 0); }
  public static void addTextJustification(FlatBufferBuilder builder, byte textJustification) { builder.addByte(32, textJustification, 0); }
  public static void addFontStyle(FlatBufferBuilder builder, byte fontStyle) { builder.addByte(33, fontStyle, 0); }
  public static void addTextDecoration(FlatBufferBuilder builder, byte textDecoration) { builder.addByte(34, textDecoration, 0); }
  public static void addTextEdgeInsets(FlatBufferBuilder builder, int textEdgeInsetsOffset) { builder.addStruct(35, textEdgeInsetsOffset, 0); }
  public static void addLineEnds(FlatBufferBuilder builder, int lineEndsOffset) { builder.addOffset(36, lineEndsOffset, 0); }
  /**
   * Uses a 2-byte element size and alignment for shorts. The loop runs backward for the same
   * reason as the other create methods.
   */
  public static int createLineEndsVector(FlatBufferBuilder builder, short[] data) { builder.startVector(2, data.length, 2); for (int i = data.length - 1; i >= 0; i--) builder.addShort(data[i]); return builder.endVector(); }
  /**
   * After this, the caller adds numElems shorts in reverse order and then calls
   * builder.endVector().
   */
  public static void startLineEndsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(2, numElems, 2); }
  public static void addPolygonIntent(FlatBufferBuilder builder, byte polygonIntent) { builder.addByte(37, polygonIntent, 0); }
  public static void addLineIntent(FlatBufferBuilder builder, byte lineIntent) { builder.addByte(38, lineIntent, 0); }
  public static void addPolylineIntent(FlatBufferBuilder builder, byte polylineIntent) { builder.addByte(39, polylineIntent, 0); }
  public static void addVariant(FlatBufferBuilder builder, int variantOffset) { builder.addOffset(40, variantOffset, 0); }
  public static void addGroup(FlatBufferBuilder builder, int groupOffset) { builder.addOffset(41, groupOffset, 0); }
  public static void addTypeString(FlatBufferBuilder builder, int typeStringOffset) { builder.addOffset(42, typeStringOffset, 0); }
  public static void addContents(FlatBufferBuilder builder, int contentsOffset) { builder.addOffset(43, contentsOffset, 0); }
  public static void addRichTextContents(FlatBufferBuilder builder, int richTextContentsOffset) { builder.addOffset(44, richTextContentsOffset, 0); }
  public static void addSubject(FlatBufferBuilder builder, int subjectOffset) { builder.addOffset(45, subjectOffset, 0); }
  public static void addStampTitle(FlatBufferBuilder builder, int stampTitleOffset) { builder.addOffset(46, stampTitleOffset, 0); }
  public static void addSubText(FlatBufferBuilder builder, int subTextOffset) { builder.addOffset(47, subTextOffset, 0); }
  public static void addName(FlatBufferBuilder builder, int nameOffset) { builder.addOffset(48, nameOffset, 0); }
  public static void addCreationDate(FlatBufferBuilder builder, int creationDateOffset) { builder.addStruct(49, creationDateOffset, 0); }
  public static void addLastModifiedDate(FlatBufferBuilder builder, int lastModifiedDateOffset) { builder.addStruct(50, lastModifiedDateOffset, 0); }
  public static void addFlags(FlatBufferBuilder builder, long flags) { builder.addLong(51, flags, 0L); }
  public static void addCreator(FlatBufferBuilder builder, int creatorOffset) { builder.addOffset(52, creatorOffset, 0); }
  /**
   * Booleans are written as one byte, and false is the default, so only true is stored unless
   * defaults are forced.
   */
  public static void addIsNaturalDrawing(FlatBufferBuilder builder, boolean isNaturalDrawing) { builder.addBoolean(53, isNaturalDrawing, false); }
  public static void addIsSignature(FlatBufferBuilder builder, boolean isSignature) { builder.addBoolean(54, isSignature, false); }
  public static void addFreeTextIntent(FlatBufferBuilder builder, byte freeTextIntent) { builder.addByte(55, freeTextIntent, 0); }
  public static void addNoteIsOpen(FlatBufferBuilder builder, boolean noteIsOpen) { builder.addBoolean(56, noteIsOpen, false); }
  /**
   * Slot 57 is the sound rate and slot 58 the channel count. The reader uses offsets 118 and 120
   * for these.
   */
  public static void addSoundRate(FlatBufferBuilder builder, int soundRate) { builder.addInt(57, soundRate, 0); }
  public static void addSoundChannels(FlatBufferBuilder builder, int soundChannels) { builder.addInt(58, soundChannels, 0); }
  public static void addSoundBits(FlatBufferBuilder builder, int soundBits) { builder.addInt(59, soundBits, 0); }
  public static void addSoundEncoding(FlatBufferBuilder builder, int soundEncoding) { builder.addInt(60, soundEncoding, 0); }
  public static void addAssetName(FlatBufferBuilder builder, int assetNameOffset) { builder.addOffset(61, assetNameOffset, 0); }
  public static void addAssetResourceReference(FlatBufferBuilder builder, int assetResourceReferenceOffset) { builder.addOffset(62, assetResourceReferenceOffset, 0); }
  public static void addMediaWindowType(FlatBufferBuilder builder, int mediaWindowType) { builder.addInt(63, mediaWindowType, 0); }
  public static void addMediaOptions(FlatBufferBuilder builder, int mediaOptions) { builder.addInt(64, mediaOptions, 0); }
  public static void addFormAppearanceState(FlatBufferBuilder builder, int formAppearanceStateOffset) { builder.addOffset(65, formAppearanceStateOffset, 0); }
  public static void addInReplyToUuid(FlatBufferBuilder builder, int inReplyToUuidOffset) { builder.addOffset(66, inReplyToUuidOffset, 0); }
  public static void addInReplyTo(FlatBufferBuilder builder, int inReplyTo) { builder.addInt(67, inReplyTo, 0); }
  public static void addAuthorState(FlatBufferBuilder builder, short authorState) { builder.addShort(68, authorState, 0); }
  public static void addAuthorStateModel(FlatBufferBuilder builder, short authorStateModel) { builder.addShort(69, authorStateModel, 0); }
  public static void addOutlineColor(FlatBufferBuilder builder, int outlineColorOffset) { builder.addStruct(70, outlineColorOffset, 0); }
  public static void addOverlayText(FlatBufferBuilder builder, int overlayTextOffset) { builder.addOffset(71, overlayTextOffset, 0); }
  public static void addRepeatOverlayText(FlatBufferBuilder builder, boolean repeatOverlayText) { builder.addBoolean(72, repeatOverlayText, false); }
  public static void addMeasurementScale(FlatBufferBuilder builder, int measurementScaleOffset) { builder.addStruct(73, measurementScaleOffset, 0); }
  public static void addMeasurementPrecision(FlatBufferBuilder builder, int measurementPrecisionOffset) { builder.addStruct(74, measurementPrecisionOffset, 0); }
  /**
   * Closes the open table and writes its vtable, which the builder may share with an identical
   * earlier one. The returned offset is what a parent table or finishAnnotationPropertiesBuffer
   * needs. No field is checked for presence here.
   */
  public static int endAnnotationProperties(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
  /**
   * Writes the root offset that points at the given table, so getRootAsAnnotationProperties can
   * find it. It must be called once, after the table and everything it refers to have been built.
   */
  public static void finishAnnotationPropertiesBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
  /**
   * Also writes a 4-byte length before the root offset. Readers must skip those 4 bytes before
   * calling getRootAsAnnotationProperties.
   */
  public static void finishSizePrefixedAnnotationPropertiesBuffer(FlatBufferBuilder builder, int offset) { builder.finishSizePrefixed(offset); }

  /**
   * Read-only view over a vector whose 4-byte elements are offsets to AnnotationProperties tables.
   */
  public static final class Vector extends BaseVector {
    /**
     * Records the vector's start, its element size and the buffer. Later get calls compute element
     * positions from these.
     */
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public AnnotationProperties get(int j) { return get(new AnnotationProperties(), j); }
    /**
     * __element(j) gives the slot at start + j × element size. Following the offset stored there
     * yields the table that obj is pointed at. As with the other vector reads, j is not checked
     * against the length.
     */
    public AnnotationProperties get(AnnotationProperties obj, int j) {  return obj.__assign(Table.__indirect(__element(j), bb), bb); }
  }
}
