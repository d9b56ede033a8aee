/*
 * Converts the fields that an AnnotationPropertyMap reports through getDirtyFields into
 * AnnotationProperties FlatBuffers tables, with each integer field key mapped to one table field.
 * A writer is obtained from readFrom and used through one of two entry points.
 * writeUpdatedPropertiesTo writes the current value of each dirty key that has a case.
 * writeDeletedPropertiesTo writes an empty string or a zero date for dirty keys the map no longer
 * contains. FlatBuffers cannot create strings, vectors or nested tables while a table is open, so
 * the update path first builds those objects in preCreateNecessaryObjects and records their
 * offsets by field key; only then does it start the table and add the fields. Both entry points
 * return the offset of the table they end, and finishing the buffer is left to the caller.
 */
package com.pspdfkit.internal.annotations;

import android.util.SparseArray;

import android.graphics.PointF;
import android.graphics.RectF;

import com.pspdfkit.annotations.BlendMode;
import com.pspdfkit.annotations.BorderEffect;
import com.pspdfkit.annotations.BorderStyle;
import com.pspdfkit.annotations.LineEndType;
import com.pspdfkit.annotations.MediaWindowType;
import com.pspdfkit.annotations.actions.Action;
import com.pspdfkit.annotations.measurements.MeasurementPrecision;
import com.pspdfkit.annotations.measurements.Scale;
import com.pspdfkit.annotations.note.AuthorState;
import com.pspdfkit.annotations.sound.AudioEncoding;
import com.pspdfkit.internal.annotations.actions.AdditionalActions;
import com.pspdfkit.internal.annotations.actions.flatbuffers.ActionFlatbufferConverters;
import com.pspdfkit.internal.core.FlatbufferConverters;
import com.pspdfkit.internal.datastructures.Quadrilateral;
import com.pspdfkit.internal.fbs.AnnotationProperties;
import com.pspdfkit.internal.fbs.Date;
import com.pspdfkit.internal.fbs.DrawingPoint;
import com.pspdfkit.internal.fbs.JsonObject;
import com.pspdfkit.internal.fbs.Line;
import com.pspdfkit.internal.fbs.Point;
import com.google.flatbuffers.FlatBufferBuilder;
import com.pspdfkit.utils.EdgeInsets;
import com.pspdfkit.utils.PdfLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state besides the map it reads, so each write call works from the map's dirty fields as
 * they are at the moment of the call.
 */
public final class AnnotationFlatbufferWriter {

    /** Tag used for logging. */
    private final String LOG_TAG = "PSPDF.AnnotFlatbuffWrt";

    /** Source map to write values from. */
    private final AnnotationPropertyMap propertyMap;

    private AnnotationFlatbufferWriter(final AnnotationPropertyMap propertyMap) {
        this.propertyMap = propertyMap;
    }

    /**
     * The only way to create a writer, since the constructor is private; creating one does no
     * work, and all serialization happens in the write methods.
     */
    public static AnnotationFlatbufferWriter readFrom(final AnnotationPropertyMap propertyMap) {
        return new AnnotationFlatbufferWriter(propertyMap);
    }

    /**
     * Some properties need to be preprocessed, by writing data to the builder, before they can be written to the annotation.
     * FlatBuffers do not allow serializing objects on the fly.
     *
     * @param builder The builder used to write strings/arrays to.
     */
    @SuppressWarnings("unchecked")
    private SparseArray preCreateNecessaryObjects(final FlatBufferBuilder builder) {
        // Maps each dirty field key to a builder offset held as a boxed Integer;
        // writeUpdatedPropertiesTo later casts entries back to Integer, so only int offsets may be
        // stored here.
        final SparseArray offsets = new SparseArray();

        // Iterates the same key set that writeUpdatedPropertiesTo iterates afterwards, so every
        // key it looks up in this array has an entry.
        for (Integer fieldKey : propertyMap.getDirtyFields()) {
            switch (fieldKey) {
                // String types.
                case 3:
                case 2:
                case 4:
                case 4000:
                case 8002:
                case 6:
                case 1001:
                case 6001:
                case 6002:
                case 26:
                case 27:
                case 5:
                case 7002:
                case 20:
                case 21: {
                    String string = propertyMap.getString(fieldKey);
                    if (string != null) {
                        offsets.put(fieldKey, builder.createString(string));
                    }
                    break;
                }
                // Arrays.
                case 15: {
                    // A missing dash array becomes an empty list, so this key always gets a real
                    // vector offset, possibly for a vector of length zero.
                    List<Integer> dashArray = propertyMap.get(fieldKey, List.class, Collections.<Integer>emptyList());
                    offsets.put(fieldKey, toFbsDashArrayOffset(dashArray, builder));
                    break;
                }
                case 100: {
                    // The unchecked cast only verifies that the value is a List; the element types
                    // are checked only when the helper reads each element.
                    List<List<PointF>> lines = (List<List<PointF>>) propertyMap.get(fieldKey, Object.class);
                    if (lines != null) {
                        offsets.put(fieldKey, toFbsLinesOffset(lines, builder));
                    }
                    break;
                }
                case 102: {
                    List<LineEndType> lineEndTypes = propertyMap.get(fieldKey, ArrayList.class);
                    if (lineEndTypes != null) {
                        offsets.put(fieldKey, toFbsLineEndsOffset(lineEndTypes, builder));
                    }
                    break;
                }
                case 103: {
                    List<PointF> pointFList = (List<PointF>) propertyMap.get(fieldKey, Object.class);
                    if (pointFList != null) {
                        offsets.put(fieldKey, toFbsPointsOffset(pointFList, builder));
                    }
                    break;
                }
                // Bounding box and content size share one rectangle conversion; if the converter
                // returns null, that null is stored and then replaced with 0 by the check after
                // the switch.
                case 9:
                case 22: {
                    offsets.put(fieldKey, FlatbufferConverters.toFbsRectOffset(
                            propertyMap.get(fieldKey, RectF.class), builder));
                    break;
                }
                case 5001: {
                    // Array of quads.
                    List<Quadrilateral> quadrilateralList = (List<Quadrilateral>) propertyMap.get(fieldKey, Object.class);
                    if (quadrilateralList != null) {
                        offsets.put(fieldKey, toFbsQuadsOffset(quadrilateralList, builder));
                    }
                    break;
                }
                case 3000: {
                    // Actions and additional actions become nested tables through
                    // ActionFlatbufferConverters, which must happen now, before the properties
                    // table is opened; absent values keep offset 0.
                    Action action = propertyMap.get(fieldKey, Action.class);
                    if (action != null) {
                        offsets.put(fieldKey, ActionFlatbufferConverters.toFbsActionOffset(action, builder));
                    }
                    break;
                }
                case 3001: {
                    AdditionalActions annotActions = propertyMap.get(fieldKey, AdditionalActions.class);
                    if (annotActions != null) {
                        offsets.put(fieldKey, ActionFlatbufferConverters.toFbsAnnotationActionsOffset(annotActions, builder));
                    }
                    break;
                }
                case 9001: {
                    // Custom data is written as compact JSON text (indent factor 0) wrapped in a
                    // JsonObject table, and the string is created before the JsonObject table that
                    // references it.
                    JSONObject customData = propertyMap.get(fieldKey, JSONObject.class);
                    if (customData != null) {
                        try {
                            String customDataString = customData.toString(0);
                            if (customDataString != null) {
                                offsets.put(fieldKey, JsonObject.createJsonObject(builder, builder.createString(customDataString)));
                            }
                        } catch (JSONException exception) {
                            // A serialization failure is only logged; the key then falls back to
                            // offset 0 like any other key without a value.
                            PdfLog.d(LOG_TAG, exception, "Can't serialize annotation custom data to string");
                        }
                    }
                    break;
                }
                default:
                    break;
            }

            // If no offset has been set, store a default offset of 0.
            if (offsets.indexOfKey(fieldKey) < 0 || offsets.get(fieldKey) == null) {
                offsets.put(fieldKey, 0);
            }
        }

        return offsets;
    }

    /**
     * Copies the boxed list into the int array the generated vector helper needs; null entries
     * stay 0, so [3, null, 2] is written as [3, 0, 2].
     */
    private int toFbsDashArrayOffset(List<Integer> dashArray, FlatBufferBuilder builder) {
        int[] dashArrayInts = new int[dashArray.size()];
        for (int i = 0; i < dashArray.size(); i++) {
            if (dashArray.get(i) != null) {
                dashArrayInts[i] = dashArray.get(i);
            }
        }
        return AnnotationProperties.createDashArrayVector(builder, dashArrayInts);
    }

    /**
     * Builds the inline EdgeInsets value in top, left, bottom, right order. It is called as the
     * argument of addTextEdgeInsets, so the value is created immediately before it is added to the
     * open table, as FlatBuffers inline values must be.
     */
    private int toFbsEdgeInsetOffset(EdgeInsets edgeInset, FlatBufferBuilder builder) {
        return com.pspdfkit.internal.fbs.EdgeInsets.createEdgeInsets(builder, edgeInset.top, edgeInset.left,
                edgeInset.bottom, edgeInset.right);
    }

    /**
     * Stores each line end as its enum ordinal in a short, so reordering LineEndType constants
     * changes the numbers written; a null element throws when ordinal() is called on it.
     */
    private int toFbsLineEndsOffset(List<LineEndType> lineEndTypes, FlatBufferBuilder builder) {
        short[] endTypes = new short[lineEndTypes.size()];
        for (int i = 0; i < lineEndTypes.size(); i++) {
            endTypes[i] = (short) lineEndTypes.get(i).ordinal();
        }
        return AnnotationProperties.createLineEndsVector(builder, endTypes);
    }

    /**
     * Builds one Line table per inner list. Each point vector must be ended before Line.startLine,
     * because the builder allows only one open object at a time. The Line offsets are collected in
     * list order so the outer vector can be created after all of them; for example, [[a, b], [c]]
     * yields two Line tables, the first holding a and b, the second holding c.
     */
    private int toFbsLinesOffset(List<List<PointF>> lines, FlatBufferBuilder builder) {
        int[] linesInt = new int[lines.size()];
        int j = 0;
        for (List<PointF> pointFList : lines) {
            Line.startDrawingPointsVector(builder, pointFList.size());
            // Points are pushed last to first because the builder writes back to front, so the
            // finished vector reads in list order; the third DrawingPoint component is written as
            // 0 for every point.
            for (int i = pointFList.size() - 1; i >= 0; i--) {
                PointF point = pointFList.get(i);
                DrawingPoint.createDrawingPoint(builder, point.x, point.y, 0.0f);
            }
            int pointsVector = builder.endVector();
            Line.startLine(builder);
            Line.addDrawingPoints(builder, pointsVector);
            linesInt[j] = Line.endLine(builder);
            j++;
        }
        return AnnotationProperties.createLinesVector(builder, linesInt);
    }

    /**
     * Uses the same reverse push as the line helper: [p0, p1, p2] is pushed as p2, p1, p0 and
     * reads back as p0, p1, p2.
     */
    private int toFbsPointsOffset(List<PointF> pointFs, FlatBufferBuilder builder) {
        AnnotationProperties.startPointsVector(builder, pointFs.size());
        for (int i = pointFs.size() - 1; i >= 0; i--) {
            PointF point = pointFs.get(i);
            Point.createPoint(builder, point.x, point.y);
        }
        return builder.endVector();
    }

    /**
     * Each quadrilateral is written inline as eight floats, as x and y pairs for top-left,
     * top-right, bottom-left and bottom-right, pushed last to first so the vector keeps list
     * order.
     */
    private int toFbsQuadsOffset(List<Quadrilateral> quads, FlatBufferBuilder builder) {
        AnnotationProperties.startQuadrilateralsVector(builder, quads.size());
        for (int i = quads.size() - 1; i >= 0; i--) {
            Quadrilateral quad = quads.get(i);
            com.pspdfkit.internal.fbs.Quadrilateral.createQuadrilateral(builder, quad.topLeftX, quad.topLeftY,
                    quad.topRightX, quad.topRightY, quad.bottomLeftX, quad.bottomLeftY, quad.bottomRightX,
                    quad.bottomRightY);
        }
        return builder.endVector();
    }

    /**
     * Writes removed properties to the FlatBufferBuilder.
     *
     * @param builder The builder to write to.
     */
    public int writeDeletedPropertiesTo(final FlatBufferBuilder builder) {
        // Created before the table is started, because no string may be created while a table is
        // open; this one offset is shared by every string-style field cleared below.
        final int emptyString = builder.createString("");
        AnnotationProperties.startAnnotationProperties(builder);
        // Write special field types.
        for (int fieldKey : propertyMap.getDirtyFields()) {
            // If the key still exists in the map, the property was not deleted.
            if (propertyMap.containsKey(fieldKey)) {
                continue;
            }
            // Only the listed keys can be cleared; any other deleted key falls to the default
            // branch and leaves no trace in the table. Most fields are cleared by pointing them at
            // the shared empty string.
            switch (fieldKey) {
                case 2:
                    AnnotationProperties.addName(builder, emptyString);
                    break;
                case 3:
                    AnnotationProperties.addContents(builder, emptyString);
                    break;
                case 4:
                    AnnotationProperties.addSubject(builder, emptyString);
                    break;
                case 7:
                    // Dates are cleared with a date value of 0 rather than the empty string,
                    // created inside the open table right before it is added.
                    AnnotationProperties.addCreationDate(builder, Date.createDate(builder, 0L));
                    break;
                case 8:
                    AnnotationProperties.addLastModifiedDate(builder, Date.createDate(builder, 0L));
                    break;
                case 5:
                    AnnotationProperties.addRichTextContents(builder, emptyString);
                    break;
                case 6:
                    AnnotationProperties.addCreator(builder, emptyString);
                    break;
                case 22:
                    AnnotationProperties.addContentSize(builder, emptyString);
                    break;
                case 9001:
                    AnnotationProperties.addCustomData(builder, emptyString);
                    break;
                case 1001:
                    AnnotationProperties.addFontName(builder, emptyString);
                    break;
                case 6001:
                    AnnotationProperties.addSubText(builder, emptyString);
                    break;
                case 6002:
                    AnnotationProperties.addStampTitle(builder, emptyString);
                    break;
                case 4000:
                    AnnotationProperties.addIconName(builder, emptyString);
                    break;
                case 15:
                    AnnotationProperties.addDashArray(builder, emptyString);
                    break;
                case 8002:
                    AnnotationProperties.addOverlayText(builder, emptyString);
                    break;
                case 11002:
                    AnnotationProperties.addMeasurementScale(builder, emptyString);
                    break;
                case 26:
                    AnnotationProperties.addVariant(builder, emptyString);
                    break;
                case 27:
                    AnnotationProperties.addGroup(builder, emptyString);
                    break;
                case 3000:
                    AnnotationProperties.addAction(builder, emptyString);
                    break;
                case 3001:
                    AnnotationProperties.addAdditionalActions(builder, emptyString);
                    break;
                default:
                    break;
            }
        }
        // Ends the table and returns its offset; if no dirty key was deleted, the table has no
        // fields.
        return AnnotationProperties.endAnnotationProperties(builder);
    }

    /**
     * Writes changed/created/overwritten properties to the FlatBufferBuilder.
     *
     * @param builder The builder to write to.
     */
    @SuppressWarnings("unchecked")
    public int writeUpdatedPropertiesTo(final FlatBufferBuilder builder) {
        // Must run before startAnnotationProperties, because it creates strings, vectors and
        // nested tables, which cannot be built while the properties table is open.
        final SparseArray fieldOffsets = preCreateNecessaryObjects(builder);

        AnnotationProperties.startAnnotationProperties(builder);
        // Makes the builder store values even when they equal the schema default, so an update
        // that sets, for example, rotation to 0 or a boolean to false is written rather than
        // dropped as if absent.
        builder.forceDefaults(true);
        // Write special field types.
        for (int fieldKey : propertyMap.getDirtyFields()) {
            switch (fieldKey) {
                // Keys 0 and 1 are accepted and written nowhere; without these cases they would
                // reach the default branch and throw.
                case 0:
                case 1:
                    break;
                case 2:
                    // A key that was dirty but is no longer in the map belongs to
                    // writeDeletedPropertiesTo, so it is skipped here even though an offset of 0
                    // was stored for it.
                    if (propertyMap.containsKey(fieldKey)) {
                        AnnotationProperties.addName(builder, (Integer) fieldOffsets.get(fieldKey));
                    }
                    break;
                case 3:
                    if (propertyMap.containsKey(fieldKey)) {
                        AnnotationProperties.addContents(builder, (Integer) fieldOffsets.get(fieldKey));
                    }
                    break;
                case 4:
                    if (propertyMap.containsKey(fieldKey)) {
                        AnnotationProperties.addSubject(builder, (Integer) fieldOffsets.get(fieldKey));
                    }
                    break;
                case 7: {
                    // Dates are converted inside the open table; when the converter returns null,
                    // the field is left unset.
                    Integer createdDate = FlatbufferConverters.toFbsDateOffset(propertyMap.getDate(fieldKey), builder);
                    if (createdDate != null) {
                        AnnotationProperties.addCreationDate(builder, createdDate);
                    }
                    break;
                }
                case 8: {
                    Integer lastModifiedDate = FlatbufferConverters.toFbsDateOffset(
                            propertyMap.getDate(fieldKey), builder);
                    if (lastModifiedDate != null) {
                        AnnotationProperties.addLastModifiedDate(builder, lastModifiedDate);
                    }
                    break;
                }
                case 5:
                    if (propertyMap.containsKey(fieldKey)) {
                        AnnotationProperties.addRichTextContents(builder, (Integer) fieldOffsets.get(fieldKey));
                    }
                    break;
                case 6:
                    if (propertyMap.containsKey(fieldKey)) {
                        AnnotationProperties.addCreator(builder, (Integer) fieldOffsets.get(fieldKey));
                    }
                    break;
                case 22: {
                    // Content size and bounding box are converted again here inside the open
                    // table, and a null result leaves the field unset.
                    Integer contentSize = FlatbufferConverters.toFbsRectOffset(propertyMap.get(fieldKey, RectF.class), builder);
                    if (contentSize != null) {
                        AnnotationProperties.addContentSize(builder, contentSize);
                    }
                    break;
                }
                case 9: {
                    Integer bbox = FlatbufferConverters.toFbsRectOffset(propertyMap.get(fieldKey, RectF.class), builder);
                    if (bbox != null) {
                        AnnotationProperties.addBbox(builder, bbox);
                    }
                    break;
                }
                case 9001:
                    if (propertyMap.containsKey(fieldKey)) {
                        AnnotationProperties.addCustomData(builder, (Integer) fieldOffsets.get(fieldKey));
                    }
                    break;
                case 1000:
                    // The stored Integer is unboxed and then narrowed to a byte, so values outside
                    // -128..127 wrap (200 is written as -56); a missing value writes 0.
                    AnnotationProperties.addFreeTextIntent(builder, (byte) (int) propertyMap.getInteger(fieldKey, 0));
                    break;
                case 1001:
                    if (propertyMap.containsKey(fieldKey)) {
                        AnnotationProperties.addFontName(builder, (Integer) fieldOffsets.get(fieldKey));
                    }
                    break;
                case 5001:
                    // Added without a presence check. The offset comes from
                    // preCreateNecessaryObjects and is 0 when the list was absent; the same
                    // applies to the asset name, lines, line ends, points and dash array cases.
                    AnnotationProperties.addQuadrilaterals(builder, (Integer) fieldOffsets.get(fieldKey));
                    break;
                case 1007: {
                    EdgeInsets edgeInsets = propertyMap.get(fieldKey, EdgeInsets.class);
                    if (edgeInsets != null) {
                        AnnotationProperties.addTextEdgeInsets(builder, toFbsEdgeInsetOffset(edgeInsets, builder));
                    }
                    break;
                }
                case 6001:
                    if (propertyMap.containsKey(fieldKey)) {
                        AnnotationProperties.addSubText(builder, (Integer) fieldOffsets.get(fieldKey));
                    }
                    break;
                case 6002:
                    if (propertyMap.containsKey(fieldKey)) {
                        AnnotationProperties.addStampTitle(builder, (Integer) fieldOffsets.get(fieldKey));
                    }
                    break;
                case 4000:
                    // Presence is judged by a non-null string rather than containsKey, so a key
                    // mapped to null is skipped; this matches preCreateNecessaryObjects, which
                    // created no string for it.
                    if (propertyMap.getString(fieldKey) != null) {
                        AnnotationProperties.addIconName(builder, (Integer) fieldOffsets.get(fieldKey));
                    }
                    break;
                case 23: {
                    // Enum-valued fields go through toFbsEnumOffset, which yields a Short; a null
                    // result leaves the field unset.
                    Short blendMode = FlatbufferConverters.toFbsEnumOffset(propertyMap.get(fieldKey, BlendMode.class));
                    if (blendMode != null) {
                        AnnotationProperties.addBlendMode(builder, blendMode);
                    }
                    break;
                }
                case 24: {
                    Short borderEffect = FlatbufferConverters.toFbsEnumOffset(
                            propertyMap.get(fieldKey, BorderEffect.class));
                    if (borderEffect != null) {
                        AnnotationProperties.addBorderEffect(builder, borderEffect);
                    }
                    break;
                }
                case 25: {
                    Float borderEffectIntensity = propertyMap.get(fieldKey, Float.class);
                    if (borderEffectIntensity != null) {
                        AnnotationProperties.addBorderEffectIntensity(builder, borderEffectIntensity);
                    }
                    break;
                }
                case 7002:
                    AnnotationProperties.addAssetName(builder, (Integer) fieldOffsets.get(fieldKey));
                    break;
                case 100:
                    AnnotationProperties.addLines(builder, (Integer) fieldOffsets.get(fieldKey));
                    break;
                case 101:
                    // A missing line width writes 0f, and because defaults are forced, that 0 is
                    // stored rather than omitted.
                    AnnotationProperties.addLineWidth(builder, propertyMap.getFloat(fieldKey, 0f));
                    break;
                case 102:
                    AnnotationProperties.addLineEnds(builder, (Integer) fieldOffsets.get(fieldKey));
                    break;
                case 103:
                    AnnotationProperties.addPoints(builder, (Integer) fieldOffsets.get(fieldKey));
                    break;
                // Alpha and the colour fields below go through converters that return an Integer,
                // and each field is set only when that result is non-null.
                case 12:
                    Integer alpha = FlatbufferConverters.toFbsFloatOffset(
                            propertyMap.getFloat(fieldKey), builder);
                    if (alpha != null) {
                        AnnotationProperties.addAlpha(builder, alpha);
                    }
                    break;
                case 13:
                    Integer borderColor = FlatbufferConverters.toFbsColorOffset(
                            propertyMap.getInteger(fieldKey), builder);
                    if (borderColor != null) {
                        AnnotationProperties.addBorderColor(builder, borderColor);
                    }
                    break;
                case 11:
                    Integer fillColor = FlatbufferConverters.toFbsColorOffset(
                            propertyMap.getInteger(fieldKey), builder);
                    if (fillColor != null) {
                        AnnotationProperties.addFillColor(builder, fillColor);
                    }
                    break;
                case 10:
                    Integer color = FlatbufferConverters.toFbsColorOffset(
                            propertyMap.getInteger(fieldKey), builder);
                    if (color != null) {
                        AnnotationProperties.addColor(builder, color);
                    }
                    break;
                case 14:
                    Short borderStyle = FlatbufferConverters.toFbsEnumOffset(
                            propertyMap.get(fieldKey, BorderStyle.class));
                    if (borderStyle != null) {
                        AnnotationProperties.addBorderStyle(builder, borderStyle);
                    }
                    break;
                case 15:
                    AnnotationProperties.addDashArray(builder, (Integer) fieldOffsets.get(fieldKey));
                    break;
                case 16:
                    Long flags = FlatbufferConverters.toFbsEnumSetOffset(propertyMap.get(
                            16, EnumSet.class));
                    if (flags != null) {
                        AnnotationProperties.addFlags(builder, flags);
                    }
                    break;
                case 17:
                    // Written unconditionally, so a dirty in-reply-to key with no value stores 0.
                    AnnotationProperties.addInReplyTo(builder, propertyMap.getInteger(fieldKey, 0));
                    break;
                case 18:
                    if (propertyMap.containsKey(fieldKey)) {
                        AnnotationProperties.addRotation(builder, propertyMap.getInteger(fieldKey, 0));
                    }
                    break;
                case 19:
                    // Falls back to AuthorState.NONE when the value is absent, so this field is
                    // written for every dirty author-state key.
                    AnnotationProperties.addAuthorState(builder,
                            FlatbufferConverters.toFbsEnumOffset(
                                    propertyMap.get(fieldKey, AuthorState.class), AuthorState.NONE));
                    break;
                case 4001:
                    AnnotationProperties.addNoteIsOpen(builder, propertyMap.getBoolean(fieldKey, false));
                    break;
                case 20:
                    if (propertyMap.containsKey(fieldKey)) {
                        AnnotationProperties.addUuid(builder, (Integer) fieldOffsets.get(fieldKey));
                    }
                    break;
                case 21:
                    if (propertyMap.containsKey(fieldKey)) {
                        AnnotationProperties.addInReplyToUuid(builder, (Integer) fieldOffsets.get(fieldKey));
                    }
                    break;
                case 10001:
                    // The three sound integers default to 0 when absent and are written
                    // unconditionally.
                    AnnotationProperties.addSoundBits(builder, propertyMap.getInteger(fieldKey, 0));
                    break;
                case 10003:
                    AnnotationProperties.addSoundChannels(builder, propertyMap.getInteger(fieldKey, 0));
                    break;
                case 10002:
                    AnnotationProperties.addSoundRate(builder, propertyMap.getInteger(fieldKey, 0));
                    break;
                case 10004:
                    // Missing audio encoding falls back to AudioEncoding.SIGNED, so the field is
                    // always written for this key.
                    AnnotationProperties.addSoundEncoding(builder,
                            FlatbufferConverters.toFbsEnumOffset(propertyMap.get(fieldKey, AudioEncoding.class),
                                    AudioEncoding.SIGNED));
                    break;
                case 1002:
                    AnnotationProperties.addFontSize(builder, propertyMap.getFloat(fieldKey, 0.0f));
                    break;
                case 1004:
                    Integer fontStrokeColor = FlatbufferConverters.toFbsColorOffset(
                            propertyMap.getInteger(fieldKey), builder);
                    if (fontStrokeColor != null) {
                        AnnotationProperties.addFontStrokeColor(builder, fontStrokeColor);
                    }
                    break;
                case 1005: {
                    // Text field justification.
                    AnnotationProperties.addTextJustification(builder,
                            propertyMap.get(fieldKey, Byte.class, (byte) 0));
                    break;
                }
                case 1006: {
                    // Change text content placement.
                    AnnotationProperties.addTextVerticalAlignment(builder,
                            propertyMap.get(fieldKey, Byte.class, (byte) 0));
                    break;
                }
                case 8002:
                    if (propertyMap.containsKey(fieldKey)) {
                        AnnotationProperties.addOverlayText(builder, (Integer) fieldOffsets.get(fieldKey));
                    }
                    break;
                case 8003:
                    if (propertyMap.containsKey(fieldKey)) {
                        AnnotationProperties.addRepeatOverlayText(builder,
                                propertyMap.getBoolean(fieldKey, false));
                    }
                    break;
                case 7000:
                    AnnotationProperties.addMediaWindowType(builder,
                            propertyMap.getInteger(fieldKey, MediaWindowType.USE_ANNOTATION_RECTANGLE.ordinal()));
                    break;
                case 7001:
                    // The media options are read from their own key and narrowed to int.
                    Long options = FlatbufferConverters.toFbsEnumSetOffset(propertyMap.get(
                            fieldKey, EnumSet.class));
                    if (options != null) {
                        // intValue keeps only the low 32 bits of the Long produced for the option
                        // set.
                        AnnotationProperties.addMediaOptions(builder, options.intValue());
                    }
                    break;
                case 7003: // asset reference
                    AnnotationProperties.addAssetResourceReference(builder,
                            propertyMap.getInteger(fieldKey, 0));
                    break;
                case 8001:
                    Integer outlineColor = FlatbufferConverters.toFbsColorOffset(
                            propertyMap.getInteger(fieldKey), builder);
                    if (outlineColor != null) {
                        AnnotationProperties.addOutlineColor(builder, outlineColor);
                    }
                    break;
                case 11001:
                    Integer measurementPrecision = FlatbufferConverters.toFbsPrecisionOffset(
                            propertyMap.get(fieldKey, MeasurementPrecision.class), builder);
                    if (measurementPrecision != null) {
                        AnnotationProperties.addMeasurementPrecision(builder, measurementPrecision);
                    }
                    break;
                case 11002:
                    Integer measurementScale = FlatbufferConverters.toFbsScaleOffset(
                            propertyMap.get(fieldKey, Scale.class), builder);
                    if (measurementScale != null) {
                        AnnotationProperties.addMeasurementScale(builder, measurementScale);
                    }
                    break;
                case 3000:
                    if (propertyMap.containsKey(fieldKey)) {
                        AnnotationProperties.addAction(builder, (Integer) fieldOffsets.get(fieldKey));
                    }
                    break;
                case 3001:
                    if (propertyMap.containsKey(fieldKey)) {
                        AnnotationProperties.addAdditionalActions(builder, (Integer) fieldOffsets.get(fieldKey));
                    }
                    break;
                case 26:
                    if (propertyMap.containsKey(fieldKey)) {
                        AnnotationProperties.addVariant(builder, (Integer) fieldOffsets.get(fieldKey));
                    }
                    break;
                case 27:
                    if (propertyMap.containsKey(fieldKey)) {
                        AnnotationProperties.addGroup(builder, (Integer) fieldOffsets.get(fieldKey));
                    }
                    break;
                case 2000:
                    AnnotationProperties.addIsSignature(builder, propertyMap.getBoolean(fieldKey, false));
                    break;
                case 104:
                    // Line and polyline intents are stored as bytes, defaulting to 0 when absent.
                    AnnotationProperties.addLineIntent(builder, propertyMap.get(fieldKey, Byte.class, (byte) 0));
                    break;
                case 105:
                    AnnotationProperties.addPolylineIntent(builder, propertyMap.get(fieldKey, Byte.class, (byte) 0));
                    break;
                // Every dirty key must have a case above. An unknown one throws while the table is
                // still open, so adding a property key means adding a case here. If the value is a
                // string, vector or nested object, it also needs a case in
                // preCreateNecessaryObjects.
                default:
                    // Implementation missing.
                    throw new IllegalArgumentException(String.format(Locale.US,
                            "Field implementation missing (%d), implement field conversion!", fieldKey));
            }
        }

        // Ends the table and returns its offset; the caller still has to finish the buffer.
        return AnnotationProperties.endAnnotationProperties(builder);
    }
}
