/*
 * Gathers stateless helpers that turn annotations, tools and documents into what the UI shows and
 * edits: default colors, thickness and text-size ranges, color palettes, icons, titles and
 * localized descriptions. Most methods branch on Annotation.type and then hard-cast to the
 * matching subclass, so they depend on each type value always coming with its subclass; a mismatch
 * throws ClassCastException. Getters here pair with setters for thickness, text size, font, line
 * ends, points and redaction overlay. The setters return false for types they don't handle instead
 * of throwing. Free-text setters re-run updateFollowingConfiguration only when both a page size
 * and a configuration registry are passed.
 */
package com.pspdfkit.internal.utilities

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.core.util.Pair
import androidx.core.content.ContextCompat
import com.pspdfkit.R
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationFlags
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.BaseLineAnnotation
import com.pspdfkit.annotations.FileAnnotation
import com.pspdfkit.annotations.FreeTextAnnotation
import com.pspdfkit.annotations.InkAnnotation
import com.pspdfkit.annotations.LineAnnotation
import com.pspdfkit.annotations.LineEndType
import com.pspdfkit.annotations.NoteAnnotation
import com.pspdfkit.annotations.PolygonAnnotation
import com.pspdfkit.annotations.PolylineAnnotation
import com.pspdfkit.annotations.RedactionAnnotation
import com.pspdfkit.annotations.SoundAnnotation
import com.pspdfkit.annotations.StampAnnotation
import com.pspdfkit.annotations.TextMarkupAnnotation
import com.pspdfkit.annotations.configuration.AnnotationConfigurationRegistry
import com.pspdfkit.annotations.configuration.AnnotationProperty
import com.pspdfkit.annotations.defaults.AnnotationPreferencesManager
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.forms.FormElement
import com.pspdfkit.internal.Modules
import com.pspdfkit.internal.annotations.drawing.StampDrawableUtils
import com.pspdfkit.internal.model.title
import com.pspdfkit.internal.model.InternalPdfDocument
import com.pspdfkit.ui.fonts.Font
import com.pspdfkit.ui.overlay.OverlayLayoutParams
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant
import com.pspdfkit.ui.special_mode.controller.ContentEditingStylingBarItem
import com.pspdfkit.utils.Size
import java.util.Collections
import java.util.Arrays

object PresentationUtils {

    /**
     * Alpha on the 0..255 integer scale, so 128 dims an item to about half opacity and 255 leaves
     * it opaque.
     */
    const val DISABLED_ITEM_ALPHA = 128
    const val ENABLED_ITEM_ALPHA = 255

    /**
     * The same two alpha levels on the 0..1 float scale, for APIs that take a float alpha.
     */
    const val DISABLED_ITEM_ALPHA_FLOAT = 0.5f
    const val ENABLED_ITEM_ALPHA_FLOAT = 1.0f

    /**
     * Annotation opacity range on the 0..1 scale; the default sits at the top of the range.
     */
    const val DEFAULT_ANNOTATION_ALPHA = 1.0f
    const val DEFAULT_MIN_ANNOTATION_ALPHA = 0.0f
    const val DEFAULT_MAX_ANNOTATION_ALPHA = 1.0f

    /**
     * Default stroke widths in PDF points, chosen per tool kind: highlighter, general drawing,
     * eraser and measurement.
     */
    const val DEFAULT_HIGHLIGHTER_THICKNESS_PT = 30f
    const val DEFAULT_THICKNESS_PT = 5f
    const val DEFAULT_THICKNESS_ERASER_PT = 13f
    const val DEFAULT_THICKNESS_MEASUREMENTS_PT = 2f

    /**
     * Upper bounds for thickness pickers; measurement tools get a narrower range than other tools
     * (20 vs 40 pt).
     */
    const val DEFAULT_MAX_THICKNESS_PT = 40f
    const val DEFAULT_MAX_THICKNESS_MEASUREMENTS_PT = 20f

    /**
     * Lower bounds for thickness pickers, in points.
     */
    const val DEFAULT_MIN_THICKNESS_PT = 1f
    const val DEFAULT_MIN_THICKNESS_ERASER_PT = 1f

    /**
     * Highlighter opacity on the 0..1 scale.
     */
    const val DEFAULT_HIGHLIGHTER_ALPHA = 0.35f

    /**
     * Sentinel returned by getAnnotationThickness and getAnnotationTextSize when the annotation
     * type has no such value; callers must test for -1 before using the result.
     */
    private const val INVALID_THICKNESS = -1

    /**
     * Text-size bounds are the first and last entries of FONT_SIZE_STEPS, so they depend on that
     * list's order.
     */
    const val DEFAULT_TEXT_SIZE_PT = 18f
    val DEFAULT_MIN_TEXT_SIZE_PT = FONT_SIZE_STEPS.first()
    val DEFAULT_MAX_TEXT_SIZE_PT = FONT_SIZE_STEPS.last()

    /**
     * Shared by the measurement tools and by both picker palettes, so the measurement default
     * always appears among the picker choices.
     */
    @JvmField
    val DEFAULT_MEASUREMENT_COLOR = Color.rgb(192, 39, 76)

    /** Size of a note annotation on the PDF canvas surface. */
    const val NOTE_ANNOTATION_PDF_SIZE = 32f

    /** Name of the default note annotation icon. */
    const val DEFAULT_NOTE_ANNOTATION_ICON_NAME: String = "Note"

    /** Standard annotation picker colors. */
    @JvmField
    val ANNOTATION_PICKER_DEFAULT_COLORS: List<Int> = Collections.unmodifiableList(
        Arrays.asList(
            Color.rgb(0xFF, 0xFF, 0xFF),
            Color.rgb(0xBC, 0xC6, 0xCB),
            Color.rgb(0x82, 0x8D, 0x93),
            Color.rgb(0x55, 0x5D, 0x61),
            Color.rgb(0x00, 0x00, 0x00),
            Color.rgb(0x6D, 0x50, 0x34),
            DEFAULT_MEASUREMENT_COLOR,
            Color.rgb(0xDF, 0x47, 0x4F),
            Color.rgb(0xF5, 0xA4, 0x2A),
            Color.rgb(0xFE, 0xE8, 0x31),
            Color.rgb(0x9E, 0xD6, 0x00),
            Color.rgb(0x3F, 0xB3, 0x3C),
            Color.rgb(0x08, 0xCC, 0xB4),
            Color.rgb(0x22, 0x93, 0xFB),
            Color.rgb(0x4B, 0x64, 0xE3),
            Color.rgb(0x8F, 0x5B, 0xFF),
            Color.rgb(0xE2, 0x43, 0xFC),
            Color.rgb(0xFD, 0x63, 0x91)
        )
    )

    /**
     * Fill palette with 18 entries. It starts with Color.TRANSPARENT, and otherwise has the same
     * entries in the same order as ANNOTATION_PICKER_DEFAULT_COLORS, except that it lacks the
     * 0x6D5034 entry.
     */
    val ANNOTATION_PICKER_DEFAULT_FILL_COLORS = Collections.unmodifiableList(
        Arrays.asList(
            // No fill
            Color.TRANSPARENT,
            Color.rgb(0xFF, 0xFF, 0xFF),
            Color.rgb(0xBC, 0xC6, 0xCB),
            Color.rgb(0x82, 0x8D, 0x93),
            Color.rgb(0x55, 0x5D, 0x61),
            Color.rgb(0x00, 0x00, 0x00),
            DEFAULT_MEASUREMENT_COLOR,
            Color.rgb(0xDF, 0x47, 0x4F),
            Color.rgb(0xF5, 0xA4, 0x2A),
            Color.rgb(0xFE, 0xE8, 0x31),
            Color.rgb(0x9E, 0xD6, 0x00),
            Color.rgb(0x3F, 0xB3, 0x3C),
            Color.rgb(0x08, 0xCC, 0xB4),
            Color.rgb(0x22, 0x93, 0xFB),
            Color.rgb(0x4B, 0x64, 0xE3),
            Color.rgb(0x8F, 0x5B, 0xFF),
            Color.rgb(0xE2, 0x43, 0xFC),
            Color.rgb(0xFD, 0x63, 0x91)
        )
    )

    /**
     * The same list instance as the annotation fill palette, not a copy, so both pickers always
     * offer identical fills.
     */
    val CONTENT_EDITING_PICKER_DEFAULT_FILL_COLORS = ANNOTATION_PICKER_DEFAULT_FILL_COLORS

    /** Default colors for note annotations. */
    @JvmField
    val ANNOTATION_PICKER_DEFAULT_NOTE_COLORS = Collections.unmodifiableList(
        Arrays.asList(
            Color.rgb(0xFF, 0xEE, 0x58),
            Color.rgb(0xFF, 0xA7, 0x26),
            Color.rgb(0xEF, 0x53, 0x50),
            Color.rgb(0xEC, 0x40, 0x7A),
            Color.rgb(0x42, 0xA5, 0xF5),
            Color.rgb(0x66, 0xBB, 0x6A)
        )
    )

    /** Standard highlight colors. */
    val ANNOTATION_PICKER_DEFAULT_HIGHLIGHT_COLORS = Collections.unmodifiableList(
        Arrays.asList(
            Color.rgb(0xF4, 0x43, 0x36),
            Color.rgb(0x8B, 0xC3, 0x4A),
            Color.rgb(0x21, 0x96, 0xF3),
            Color.rgb(0xFC, 0xED, 0x8C),
            Color.rgb(0xE9, 0x1E, 0x63),
            Color.rgb(0xFA, 0xFA, 0xFA),
            Color.rgb(0xE0, 0xE0, 0xE0),
            Color.rgb(0x9E, 0x9E, 0x9E),
            Color.rgb(0x42, 0x42, 0x42),
            Color.rgb(0x21, 0x21, 0x21)
        )
    )

    /** Default colors for custom stamps. */
    @JvmField
    val ANNOTATION_PICKER_DEFAULT_CUSTOM_STAMP_COLORS = Collections.unmodifiableList(
        Arrays.asList(
            0xFF7A000E.toInt(),
            0xFF35581A.toInt(),
            0xFF141B4F.toInt(),
            0xFF32246D.toInt(),
            0xFFC9A043.toInt(),
            Color.rgb(0xF4, 0x43, 0x36),
            Color.rgb(0x8B, 0xC3, 0x4A),
            Color.rgb(0x21, 0x96, 0xF3),
            Color.rgb(0xFC, 0xED, 0x8C),
            Color.rgb(0xE9, 0x1E, 0x63),
            0xFF58000A.toInt(),
            Color.rgb(0xE0, 0xE0, 0xE0),
            Color.rgb(0x9E, 0x9E, 0x9E),
            Color.rgb(0x42, 0x42, 0x42),
            Color.BLACK
        )
    )

    /** Types of annotations which can be added using a stylus. */
    @JvmField
    val STYLUS_SUPPORTED_ANNOTATION_TYPES = Collections.unmodifiableList(
        Arrays.asList(
            AnnotationType.HIGHLIGHT,
            AnnotationType.STRIKEOUT,
            AnnotationType.UNDERLINE,
            AnnotationType.SQUIGGLY,
            AnnotationType.INK,
            AnnotationType.SQUARE,
            AnnotationType.CIRCLE,
            AnnotationType.LINE,
            AnnotationType.POLYGON,
            AnnotationType.POLYLINE
        )
    )

    /**
     * Twelve icon names offered by default. "Key" is not in this list, although
     * noteAnnotationIconResources and getNoteAnnotationIconDisplayNameRes both handle it.
     */
    val DEFAULT_NOTE_ANNOTATION_ICON_NAMES = Collections.unmodifiableList(
        Arrays.asList(
            "Comment", "RightPointer", "RightArrow", "Check", "Circle", "Cross", "Insert", "NewParagraph", "Note",
            "Paragraph", "Help", "Star"
        )
    )

    /**
     * Maps each note icon name to its drawable; it has 13 entries, including "Key". Lookups are
     * case-sensitive exact string matches, and getNoteAnnotationIconRes sends any miss to the
     * default note drawable.
     */
    private val noteAnnotationIconResources: Map<String, Int> = Utilities.unmodifiableMap(
        Utilities.MapEntry.put("Comment", R.drawable.pspdf__note_icon_comment),
        Utilities.MapEntry.put("RightPointer", R.drawable.pspdf__note_icon_right_pointer),
        Utilities.MapEntry.put("RightArrow", R.drawable.pspdf__note_icon_right_arrow),
        Utilities.MapEntry.put("Check", R.drawable.pspdf__note_icon_check),
        Utilities.MapEntry.put("Circle", R.drawable.pspdf__note_icon_circle),
        Utilities.MapEntry.put("Cross", R.drawable.pspdf__note_icon_cross),
        Utilities.MapEntry.put("Insert", R.drawable.pspdf__note_icon_insert),
        Utilities.MapEntry.put("NewParagraph", R.drawable.pspdf__note_icon_new_paragraph),
        Utilities.MapEntry.put("Note", R.drawable.pspdf__note_icon_note),
        Utilities.MapEntry.put("Paragraph", R.drawable.pspdf__note_icon_paragraph),
        Utilities.MapEntry.put("Help", R.drawable.pspdf__note_icon_help),
        Utilities.MapEntry.put("Star", R.drawable.pspdf__note_icon_star),
        Utilities.MapEntry.put("Key", R.drawable.pspdf__note_icon_key)
    )

    /**
     * Fallback drawable used for note icon names not found in noteAnnotationIconResources.
     */
    private val defaultNoteAnnotationIconResource = R.drawable.pspdf__note_icon_note
    /**
     * Used instead of the note's own icon whenever the note has instant comments (see
     * getAnnotationIconRes).
     */
    private val instantCommentIconResource = R.drawable.pspdf__note_icon_instant_comment

    /**
     * Drawables for the four file attachment icon names; any other name falls back to
     * defaultFileAnnotationIconResource.
     */
    private val fileAnnotationIconResources = Utilities.unmodifiableMap(
        Utilities.MapEntry.put("Graph", R.drawable.pspdf__file_icon_graph),
        Utilities.MapEntry.put("Paperclip", R.drawable.pspdf__file_icon_paperclip),
        Utilities.MapEntry.put("PushPin", R.drawable.pspdf__file_icon_push_pin),
        Utilities.MapEntry.put("Tag", R.drawable.pspdf__file_icon_tag)
    )

    /**
     * The paperclip drawable serves both as the fallback and as the drawable mapped to
     * "Paperclip".
     */
    private val defaultFileAnnotationIconResource = R.drawable.pspdf__file_icon_paperclip

    /**
     * Only fills in a missing creator: an annotation that already has one, even an empty string,
     * keeps it. When the preferences return no creator, the annotation is left untouched.
     */
    @JvmStatic
    fun applyAnnotationCreator(annotationPreferences: AnnotationPreferencesManager, annotation: Annotation) {
        if (annotation.creator == null) {
            annotationPreferences.getAnnotationCreator()?.let { annotation.creator = it }
        }
    }

    /**
     * Stamps derive their display color through StampDrawableUtils instead of the plain color
     * property. The cast assumes every STAMP-typed annotation is a StampAnnotation.
     */
    @JvmStatic
    fun getAnnotationColor(annotation: Annotation): Int {
        return if (annotation.type == AnnotationType.STAMP) {
            StampDrawableUtils.getStampColor(annotation as StampAnnotation)
        } else {
            annotation.color
        }
    }

    /**
     * Branches on the runtime class rather than the type field. A note with instant comments shows
     * the instant-comment drawable no matter what its iconName is. Any annotation that is not a
     * note, file or sound annotation throws IllegalArgumentException, so callers must filter
     * first.
     */
    @JvmStatic
    fun getAnnotationIconRes(annotation: Annotation): Int {
        return when (annotation) {
            is NoteAnnotation -> {
                if (annotation.internal.hasInstantComments()) {
                    instantCommentIconResource
                } else {
                    getNoteAnnotationIconRes(annotation.iconName)
                }
            }
            is FileAnnotation -> getFileAnnotationIconRes(annotation.iconName)
            is SoundAnnotation -> getSoundAnnotationIconRes()
            else -> throw IllegalArgumentException("Only note and file annotations are supported.")
        }
    }

    /**
     * Finds the tool that would create this annotation, paired with the annotation's stored
     * variant. Types whose tool depends on the measurement state or callout state are resolved
     * explicitly. Every other type takes the first AnnotationTool, in declaration order, whose
     * toAnnotationType equals the annotation's type, or NONE if no tool matches.
     */
    @JvmStatic
    fun getAnnotationToolForAnnotation(annotation: Annotation): Pair<AnnotationTool, AnnotationToolVariant> {
        val annotationTool: AnnotationTool = when (annotation.type) {
            AnnotationType.FREETEXT -> {
                // Safe cast: a FREETEXT-typed annotation that is not a FreeTextAnnotation maps to
                // NONE instead of throwing.
                val freeTextAnnotation = annotation as? FreeTextAnnotation
                when {
                    freeTextAnnotation == null -> AnnotationTool.NONE
                    // A free text with at least one callout point counts as a callout, whatever
                    // its intent says.
                    freeTextAnnotation.callOutPoints.isNotEmpty() -> AnnotationTool.FREETEXT_CALLOUT
                    else -> AnnotationTool.FREETEXT
                }
            }
            AnnotationType.SQUARE -> when {
                annotation.isMeasurement -> AnnotationTool.MEASUREMENT_AREA_RECT
                else -> AnnotationTool.SQUARE
            }
            AnnotationType.LINE -> when {
                annotation.isMeasurement -> {
                    val lineAnnotation = annotation as? LineAnnotation
                    // The comparison with true also covers a null from the safe cast. Example: a
                    // measurement line that is not a LineAnnotation, or has isCalibration false,
                    // maps to MEASUREMENT_DISTANCE.
                    if (lineAnnotation?.isCalibration == true) {
                        AnnotationTool.MEASUREMENT_SCALE_CALIBRATION
                    } else {
                        AnnotationTool.MEASUREMENT_DISTANCE
                    }
                }
                else -> AnnotationTool.LINE
            }
            AnnotationType.CIRCLE -> when {
                annotation.isMeasurement -> AnnotationTool.MEASUREMENT_AREA_ELLIPSE
                else -> AnnotationTool.CIRCLE
            }
            AnnotationType.POLYGON -> when {
                annotation.isMeasurement -> AnnotationTool.MEASUREMENT_AREA_POLYGON
                else -> AnnotationTool.POLYGON
            }
            AnnotationType.POLYLINE -> when {
                annotation.isMeasurement -> AnnotationTool.MEASUREMENT_PERIMETER
                else -> AnnotationTool.POLYLINE
            }
            else -> AnnotationTool.values().firstOrNull { it.toAnnotationType() == annotation.type } ?: AnnotationTool.NONE
        }

        // The variant comes from the annotation's internal state, so two ink annotations can map
        // to the same tool with different variants.
        return Pair(annotationTool, annotation.internal.variant)
    }

    /**
     * Returns the default color setting for the tool.
     */
    @JvmStatic
    fun getDefaultAnnotationColorSetting(context: Context, annotationTool: AnnotationTool): Int {
        // Same as the three-argument overload with the default variant, which means the
        // highlighter special case never applies here.
        return getDefaultAnnotationColorSetting(context, annotationTool, AnnotationToolVariant.defaultVariant())
    }

    /**
     * Keys on AnnotationTool.ordinal, so reordering or inserting AnnotationTool constants silently
     * changes which color each tool gets. Any ordinal not listed falls through to the highlight
     * default color.
     */
    @JvmStatic
    fun getDefaultAnnotationColorSetting(context: Context, annotationTool: AnnotationTool, annotationToolVariant: AnnotationToolVariant): Int {
        // Branches by the ordinal of the annotation tool.
        return when (annotationTool.ordinal) {
            26 -> Color.TRANSPARENT
            1 -> ContextCompat.getColor(context, R.color.pspdf__color_default_highlight)
            2 -> ContextCompat.getColor(context, R.color.pspdf__color_default_strikeout)
            3 -> ContextCompat.getColor(context, R.color.pspdf__color_default_underline)
            4 -> ContextCompat.getColor(context, R.color.pspdf__color_default_squiggle)
            5 -> ContextCompat.getColor(context, R.color.pspdf__color_default_freetext)
            // The when subject is compared with equals, so only a variant equal to the HIGHLIGHTER
            // preset gets the highlight color; every other variant of this tool, including the
            // default, gets the ink color.
            7 -> when (annotationToolVariant) {
                AnnotationToolVariant.fromPreset(AnnotationToolVariant.Preset.HIGHLIGHTER) ->
                    ContextCompat.getColor(context, R.color.pspdf__color_default_highlight) // special case for highlighter
                else -> ContextCompat.getColor(context, R.color.pspdf__color_default_ink)
            }
            // Six ordinals share the ink default.
            8, 11, 12, 13, 14, 15 -> ContextCompat.getColor(context, R.color.pspdf__color_default_ink)
            27 -> ContextCompat.getColor(context, R.color.pspdf__color_default_redaction)
            else -> ContextCompat.getColor(context, R.color.pspdf__color_default_highlight)
        }
    }

    /**
     * Returns the default fill color for the tool.
     */
    @ColorInt
    @JvmStatic
    fun getDefaultAnnotationFillColorSetting(annotationTool: AnnotationTool): Int {
        // Only REDACTION defaults to a black fill; every other tool has no fill (transparent).
        return when (annotationTool) {
            AnnotationTool.REDACTION -> Color.BLACK
            else -> Color.TRANSPARENT
        }
    }

    /**
     * A null or empty name both fall back to the given default, so an empty name never reaches the
     * UI.
     */
    private fun getDefaultDescription(annotation: Annotation, defaultDescription: String): String {
        val name = annotation.name?.takeIf { it.isNotEmpty() }
        return name ?: defaultDescription
    }

    /**
     * A comment root gets the instant-comments label for any annotation type. Types not listed
     * below, such as CARET or WIDGET, yield an empty string.
     */
    private fun getDefaultStringForAnnotation(context: Context, annotationType: AnnotationType, isCommentRoot: Boolean): String {
        return when {
            isCommentRoot -> LocalizationUtils.getString(context, R.string.pspdf__annotation_type_instantComments)
            else -> when (annotationType) {
                AnnotationType.NOTE -> LocalizationUtils.getString(context, R.string.pspdf__annotation_type_note)
                AnnotationType.HIGHLIGHT -> LocalizationUtils.getString(context, R.string.pspdf__annotation_type_highlight)
                AnnotationType.STRIKEOUT -> LocalizationUtils.getString(context, R.string.pspdf__annotation_type_strikeout)
                AnnotationType.UNDERLINE -> LocalizationUtils.getString(context, R.string.pspdf__annotation_type_underline)
                AnnotationType.FREETEXT -> LocalizationUtils.getString(context, R.string.pspdf__annotation_type_freetext)
                AnnotationType.SQUIGGLY -> LocalizationUtils.getString(context, R.string.pspdf__annotation_type_squiggly)
                AnnotationType.INK -> LocalizationUtils.getString(context, R.string.pspdf__annotation_type_ink)
                AnnotationType.LINK -> LocalizationUtils.getString(context, R.string.pspdf__annotation_type_link)
                AnnotationType.CIRCLE -> LocalizationUtils.getString(context, R.string.pspdf__annotation_type_circle)
                AnnotationType.LINE -> LocalizationUtils.getString(context, R.string.pspdf__annotation_type_line)
                AnnotationType.STAMP -> LocalizationUtils.getString(context, R.string.pspdf__annotation_type_stamp)
                AnnotationType.RICHMEDIA -> LocalizationUtils.getString(context, R.string.pspdf__annotation_type_rich_media)
                AnnotationType.SCREEN -> LocalizationUtils.getString(context, R.string.pspdf__annotation_type_screen)
                AnnotationType.FILE -> LocalizationUtils.getString(context, R.string.pspdf__annotation_type_file)
                AnnotationType.SQUARE -> LocalizationUtils.getString(context, R.string.pspdf__annotation_type_square)
                AnnotationType.SOUND -> LocalizationUtils.getString(context, R.string.pspdf__annotation_type_sound)
                AnnotationType.POLYGON -> LocalizationUtils.getString(context, R.string.pspdf__annotation_type_polygon)
                AnnotationType.POLYLINE -> LocalizationUtils.getString(context, R.string.pspdf__annotation_type_polyline)
                AnnotationType.REDACT -> LocalizationUtils.getString(context, R.string.pspdf__annotation_type_redaction)
                else -> ""
            }
        }
    }

    /**
     * Casts to InternalPdfDocument, so any other PdfDocument implementation throws
     * ClassCastException.
     */
    @JvmStatic
    fun getDocumentTitle(context: Context, document: PdfDocument): String {
        val internalDocument = document as InternalPdfDocument
        // Image documents take their title from the image source. There only null triggers the
        // fallback, so an empty image title is returned as is. The PDF branch uses
        // TextUtils.isEmpty, which treats null and "" alike.
        if (internalDocument.imageDocumentSource == null) {
            val documentTitle = document.title
            if (TextUtils.isEmpty(documentTitle)) {
                return LocalizationUtils.getString(context, R.string.pspdf__activity_title_unnamed_document)
            } else {
                return documentTitle
            }
        } else {
            val title = internalDocument.imageDocumentSource?.title
            return title ?: LocalizationUtils.getString(context, R.string.pspdf__unnamed_image_document)
        }
    }

    /**
     * Estimates the bitmap memory an overlay view needs: the clamped screen width times the
     * clamped height times 4 bytes. Example: a 100.7 x 50.2 screen rect truncates to 100 x 50,
     * which gives 20000 bytes if neither side is clamped. Layout params that are not
     * OverlayLayoutParams give 0.
     */
    @JvmStatic
    fun getExpectedRenderingSize(layoutParams: ViewGroup.LayoutParams): Int {
        if (layoutParams is OverlayLayoutParams) {
            val rect = layoutParams.pageRect.screenRect
            val width = DrawingUtils.clampImageWidthToMaximum(rect.width().toInt(), -1, null)
            val height = DrawingUtils.clampImageHeightToMaximum(rect.height().toInt(), -1, null)
            // Four bytes per pixel.
            return width * height * 4

        } else {
            return 0
        }
    }

    /**
     * An unknown or unmapped icon name falls back to the paperclip drawable.
     */
    private fun getFileAnnotationIconRes(iconName: String): Int {
        return fileAnnotationIconResources[iconName] ?: defaultFileAnnotationIconResource
    }

    /**
     * Non-empty contents win outright and are returned alone. Otherwise the result is the default
     * string, and for a real InkAnnotation also ", " and a pluralized line count. Example: no
     * contents and three lines gives the default, then ", " and the plural string for 3.
     */
    private fun getInkDescription(context: Context, annotation: Annotation, defaultDescription: String): String {
        val builder = StringBuilder()
        // append returns the non-null builder, so the run block executes only when contents is
        // null or empty.
        annotation.contents?.takeIf { it.isNotEmpty() }?.let { builder.append(it) } ?: run {
            builder.append(defaultDescription)
            if (annotation is InkAnnotation) {
                annotation.lines.size.let { size ->
                    builder.append(", ")
                    builder.append(LocalizationUtils.getQuantityString(context, R.plurals.pspdf__lines_number, null, size, size))
                }
            }
        }
        return builder.toString()
    }

    /**
     * Returns the line end types of an annotation if it is a [FreeTextAnnotation] with callout intent,
     * [LineAnnotation], or [PolylineAnnotation], else return null.
     */
    @JvmStatic
    fun getLineEnds(annotation: Annotation): Pair<LineEndType, LineEndType>? {
        // For a callout free text, the first element is its single lineEnd and the second is fixed
        // at NONE, because a callout has only one end. Hard casts here throw ClassCastException if
        // the type and the subclass disagree.
        return when (annotation.type) {
            AnnotationType.FREETEXT -> {
                val freeTextAnnotation = annotation as FreeTextAnnotation
                if (freeTextAnnotation.intent == FreeTextAnnotation.FreeTextAnnotationIntent.FREE_TEXT_CALLOUT) {
                    Pair(freeTextAnnotation.lineEnd, LineEndType.NONE)
                } else {
                    null
                }
            }
            // Line and polyline annotations return their own start and end pair directly.
            AnnotationType.LINE -> (annotation as LineAnnotation).lineEnds
            AnnotationType.POLYLINE -> (annotation as PolylineAnnotation).lineEnds
            else -> null
        }
    }

    /**
     * Starts from the localized type label (or the instant-comments label) and then lets each type
     * family override it with content-based text. Example: a highlight without instant comments
     * whose contents are "abc" returns "abc"; with empty contents it returns the highlighted text,
     * or the "highlight" label if that is empty too.
     */
    @JvmStatic
    fun getLocalizedDescriptionForAnnotation(context: Context, annotation: Annotation): String {
        val annotationType = annotation.type
        // The default is computed before the type switch because several branches use it as their
        // fallback.
        var defaultString = getDefaultStringForAnnotation(context, annotationType, annotation.internal.hasInstantComments())
        when (annotationType) {
            AnnotationType.NOTE,
            AnnotationType.FREETEXT,
            AnnotationType.CIRCLE,
            AnnotationType.LINE,
            AnnotationType.FILE,
            AnnotationType.SQUARE,
            AnnotationType.SOUND,
            AnnotationType.POLYGON,
            AnnotationType.POLYLINE,
            AnnotationType.REDACT -> {
                // For these shape, note and redaction types, non-empty contents replace the type
                // label; null or empty contents keep the label.
                defaultString = annotation.contents?.takeIf { it.isNotEmpty() } ?: defaultString
            }

            AnnotationType.HIGHLIGHT,
            AnnotationType.STRIKEOUT,
            AnnotationType.UNDERLINE,
            AnnotationType.SQUIGGLY -> {
                defaultString = getMarkupTextDescription(annotation, defaultString)
            }

            AnnotationType.INK -> {
                defaultString = getInkDescription(context, annotation, defaultString)
            }

            AnnotationType.LINK -> {
                defaultString = getDefaultDescription(annotation, defaultString)
            }

            AnnotationType.STAMP -> {
                defaultString = getStampDescription(annotation, defaultString)
            }

            // These types discard the type label and use the annotation's name, or an empty string
            // when the name is missing or empty.
            AnnotationType.CARET,
            AnnotationType.WIDGET,
            AnnotationType.POPUP,
            AnnotationType.WATERMARK,
            AnnotationType.TRAPNET,
            AnnotationType.TYPE3D -> {
                defaultString = getDefaultDescription(annotation, "")
            }

            // Rich media and screen annotations always show their type label, even if they have
            // contents or a name.
            AnnotationType.RICHMEDIA,
            AnnotationType.SCREEN -> {
                // Keep the default description.
            }

            else -> {
                // Types not named above also end up with the name or an empty string.
                defaultString = getDefaultDescription(annotation, "")
            }
        }
        return defaultString
    }

    /**
     * Contents are used only if the annotation has no instant comments. Otherwise, or when
     * contents are empty, the text under a TextMarkupAnnotation is used, and then the default.
     * Example: instant comments plus contents "note" plus highlighted text "word" gives "word".
     */
    private fun getMarkupTextDescription(annotation: Annotation, defaultDescription: String): String {
        val contents = annotation.contents?.takeIf { it.isNotEmpty() }
        return when {
            // Only use the contents as description if the annotation doesn't have instant comments.
            !annotation.internal.hasInstantComments() && contents != null -> {
                contents
            }
            else -> {
                (annotation as? TextMarkupAnnotation)?.highlightedText?.takeIf { it.isNotEmpty() } ?: defaultDescription
            }
        }
    }

    /**
     * Returns 0 for any unknown name, which is not a valid string resource, so callers must check
     * for 0 before resolving it.
     */
    @StringRes
    @JvmStatic
    fun getNoteAnnotationIconDisplayNameRes(iconName: String): Int {
        return when (iconName) {
            "Insert" -> R.string.pspdf__note_icon_insert_text
            "NewParagraph" -> R.string.pspdf__note_icon_new_paragraph
            "Comment" -> R.string.pspdf__note_icon_comment
            "Paragraph" -> R.string.pspdf__note_icon_paragraph
            "Key" -> R.string.pspdf__note_icon_key
            "Help" -> R.string.pspdf__note_icon_help
            "Note" -> R.string.pspdf__note_icon_text_note
            "Star" -> R.string.pspdf__note_icon_star
            "Check" -> R.string.pspdf__note_icon_checkmark
            "Cross" -> R.string.pspdf__note_icon_cross
            "RightArrow" -> R.string.pspdf__note_icon_right_arrow
            "RightPointer" -> R.string.pspdf__note_icon_right_pointer
            "Circle" -> R.string.pspdf__note_icon_circle
            else -> 0
        }
    }

    /**
     * Lookup is case-sensitive; any name not in the map, including null-like or misspelled values,
     * shows the default note drawable.
     */
    @JvmStatic
    fun getNoteAnnotationIconRes(iconName: String): Int {
        return noteAnnotationIconResources[iconName] ?: defaultNoteAnnotationIconResource
    }

    /**
     * A line's two endpoints are wrapped in a fixed-size two-element list from Arrays.asList.
     * Callout, polygon and polyline annotations return their own point lists. Every other type
     * gets an empty list.
     */
    @JvmStatic
    fun getPoints(annotation: Annotation): List<PointF> {
        return when (annotation.type) {
            AnnotationType.LINE -> with((annotation as LineAnnotation).points) { Arrays.asList(first, second) }
            AnnotationType.FREETEXT -> (annotation as FreeTextAnnotation).callOutPoints
            AnnotationType.POLYGON -> (annotation as PolygonAnnotation).points
            AnnotationType.POLYLINE -> (annotation as PolylineAnnotation).points
            else -> emptyList()
        }
    }

    /**
     * Sound annotations have a single drawable, with no per-icon-name variants.
     */
    private fun getSoundAnnotationIconRes(): Int {
        return R.drawable.pspdf__ic_sound
    }

    /**
     * Joins a stamp's title and contents with ": " only when both are present. Examples: title
     * "Approved" with contents "ok" gives "Approved: ok"; contents alone gives "ok"; neither gives
     * the default. Annotations that are not StampAnnotation only contribute contents.
     */
    private fun getStampDescription(annotation: Annotation, defaultDescription: String): String {
        val builder = StringBuilder()
        var hasTitle = false
        (annotation as? StampAnnotation)?.let { stampAnnotation ->
            if (stampAnnotation.title.let { (it?.length ?: 0) > 0 }) {
                builder.append(stampAnnotation.title)
                hasTitle = true
            }
        }
        annotation.contents?.takeIf { it.isNotEmpty() }?.let { contents ->
            if (hasTitle) {
                builder.append(": ")
            }
            builder.append(contents)
        }
        return builder.toString().takeIf { it.isNotEmpty() } ?: defaultDescription
    }

    /**
     * Returns the title string resource for the given annotation tool.
     */
    @StringRes
    @JvmStatic
    fun getTitleForAnnotationTool(annotationTool: AnnotationTool): Int {
        // Tools that share an annotation type with other tools (eraser, instant comments,
        // measurement and calibration) get dedicated titles; every other tool uses the title of
        // the type returned by its toAnnotationType.
        return when (annotationTool) {
            AnnotationTool.ERASER -> R.string.pspdf__annotation_type_eraser
            AnnotationTool.INSTANT_COMMENT_MARKER,
            AnnotationTool.INSTANT_HIGHLIGHT_COMMENT -> R.string.pspdf__annotation_type_instantComments
            AnnotationTool.MEASUREMENT_DISTANCE -> R.string.pspdf__annotation_type_measure_distance
            AnnotationTool.MEASUREMENT_PERIMETER -> R.string.pspdf__annotation_type_measure_perimeter
            AnnotationTool.MEASUREMENT_AREA_ELLIPSE -> R.string.pspdf__annotation_type_measure_elliptical_area
            AnnotationTool.MEASUREMENT_AREA_POLYGON -> R.string.pspdf__annotation_type_measure_polygonal_area
            AnnotationTool.MEASUREMENT_AREA_RECT -> R.string.pspdf__annotation_type_measure_rectangular_area

            AnnotationTool.MEASUREMENT_SCALE_CALIBRATION -> R.string.pspdf__calibrate_scale
            else -> getTitleForAnnotationType(annotationTool.toAnnotationType())
        }
    }

    /**
     * Types not listed get the generic annotations title.
     */
    @StringRes
    @JvmStatic
    fun getTitleForAnnotationType(annotationType: AnnotationType): Int {
        return when (annotationType) {
            AnnotationType.HIGHLIGHT -> R.string.pspdf__edit_menu_highlight
            AnnotationType.STRIKEOUT -> R.string.pspdf__edit_menu_strikeout
            AnnotationType.UNDERLINE -> R.string.pspdf__edit_menu_underline
            AnnotationType.FREETEXT -> R.string.pspdf__edit_menu_freetext
            AnnotationType.SQUIGGLY -> R.string.pspdf__edit_menu_squiggly
            AnnotationType.INK -> R.string.pspdf__edit_menu_ink
            AnnotationType.CIRCLE -> R.string.pspdf__annotation_type_circle
            AnnotationType.LINE -> R.string.pspdf__annotation_type_line
            AnnotationType.STAMP -> R.string.pspdf__annotation_type_stamp
            AnnotationType.SQUARE -> R.string.pspdf__annotation_type_square
            AnnotationType.POLYGON -> R.string.pspdf__annotation_type_polygon
            AnnotationType.POLYLINE -> R.string.pspdf__annotation_type_polyline
            AnnotationType.REDACT -> R.string.pspdf__annotation_type_redaction
            else -> R.string.pspdf__annotations
        }
    }

    /**
     * Returns the title for available editor in a component from [com.pspdfkit.ui.special_mode.controller.ContentEditingController].
     * To be used in title of content editing styling sheet.
     *
     * @param context in which the title is displayed
     * @param activeContentEditingStylingItem active styling item
     *
     * @return title of styling editor
     */
    @JvmStatic
    fun getTitleForContentEditingStylingSheet(
        context: Context,
        activeContentEditingStylingItem: ContentEditingStylingBarItem,
    ): String {
        // An exhaustive when used as an expression over the enum, so adding a
        // ContentEditingStylingBarItem constant fails compilation until it gets a title here.
        return when (activeContentEditingStylingItem) {
            ContentEditingStylingBarItem.FONT_COLOR -> context.getString(R.string.pspdf__edit_menu_text_color)
            ContentEditingStylingBarItem.FONT_NAME -> context.getString(R.string.pspdf__picker_font)
            ContentEditingStylingBarItem.FONT_SIZE -> context.getString(R.string.pspdf__size)
            ContentEditingStylingBarItem.LINE_SPACING -> context.getString(R.string.pspdf__content_editing_line_spacing)
        }
    }

    /**
     * Editable means non-null, rendered by isAnnotationRendered (so not hidden, not no-view and
     * not a reply) and without the READONLY flag.
     */
    @JvmStatic
    fun isAnnotationEditable(annotation: Annotation?): Boolean {
        return annotation != null && isAnnotationRendered(annotation) && !annotation.hasFlag(AnnotationFlags.READONLY)
    }

    /**
     * Returns whether a note can be attached to a given annotation.
     * Free text and note annotations cannot have an attached note. Annotations without instant comments also
     * cannot have one if they are AutoCAD SHX text, or if they are not editable and have empty contents.
     */
    @JvmStatic
    fun isAnnotationNoteSupported(annotation: Annotation): Boolean {
        // The order matters: free text and notes are always rejected first. An annotation with
        // instant comments skips both remaining checks, so it is supported even if read-only or
        // matching the creator string checked by isAutoCadShxText.
        if (
            annotation.type == AnnotationType.FREETEXT ||
            annotation.type == AnnotationType.NOTE
        ) {
            return false
        }
        if (!annotation.internal.hasInstantComments()) {
            if (!isAnnotationEditable(annotation) && annotation.contents.isNullOrEmpty()) {
                return false
            }
            if (isAutoCadShxText(annotation)) {
                return false
            }
        }
        return true
    }

    /**
     * Checks whether the annotation is visible.
     */
    @JvmStatic
    fun isAnnotationRendered(annotation: Annotation?): Boolean {
        // Replies count as not rendered even without the hidden flags, so isAnnotationEditable
        // also rejects them.
        return annotation != null &&
            !annotation.hasFlag(AnnotationFlags.HIDDEN) &&
            !annotation.hasFlag(AnnotationFlags.NOVIEW) &&
            !annotation.isReply
    }

    @JvmStatic
    fun isAutoCadShxText(annotation: Annotation): Boolean {
        // Compares the creator against a fixed string, ignoring case; a null creator gives false.
        return "AutoCAD SHX Text".equals(annotation.creator, ignoreCase = true)
    }

    @JvmStatic
    fun isFormElementFillable(formElement: FormElement?): Boolean {
        // A form element is fillable only if it exists, is not read-only, and its widget
        // annotation doesn't have locked contents.
        return formElement != null && !formElement.isReadOnly && !formElement.annotation.hasLockedContents()
    }

    /**
     * Applies default properties to a text annotation used for measurements.
     * @param annotation The measurement annotation to apply properties to.
     */
    @JvmStatic
    fun setDefaultMeasurementTextProperties(annotation: Annotation) {
        // Property keys for font name, font size and text justification.
        annotation.internal.properties.apply {
            // blockingGet blocks the calling thread until the system font manager delivers its
            // default annotation font.
            put(1001, Modules.getSystemFontManager().defaultAnnotationFont.blockingGet().name)
            // The default text size is stored as a Float.
            put(1002, DEFAULT_TEXT_SIZE_PT)
            // Justification is stored as the enum ordinal narrowed to a byte, so it depends on the
            // declaration order of FreeTextTextJustification.
            put(
                1005,
                FreeTextAnnotation.FreeTextTextJustification.CENTER.ordinal.toByte()
            )
        }
    }

    /**
     * @return true if start and end line end type could be set.
     */
    @JvmStatic
    fun setLineEnds(annotation: Annotation, lineEndType1: LineEndType, lineEndType2: LineEndType): Boolean {
        // A callout free text uses only lineEndType2, because getLineEnds reports its single end
        // as the first element. Example: setLineEnds(callout, OPEN_ARROW, CIRCLE) sets the
        // callout's end to CIRCLE and ignores OPEN_ARROW. A non-callout free text and any other
        // type return false.
        when (annotation.type) {
            AnnotationType.FREETEXT -> {
                val freeTextAnnotation = annotation as FreeTextAnnotation
                return if (freeTextAnnotation.intent == FreeTextAnnotation.FreeTextAnnotationIntent.FREE_TEXT_CALLOUT) {
                    freeTextAnnotation.lineEnd = lineEndType2
                    true
                } else {
                    false
                }
            }
            AnnotationType.LINE -> {
                (annotation as LineAnnotation).setLineEnds(lineEndType1, lineEndType2)
                return true
            }
            AnnotationType.POLYLINE -> {
                (annotation as PolylineAnnotation).setLineEnds(lineEndType1, lineEndType2)
                return true
            }
            else -> return false
        }
    }

    /**
     * Re-fits the free text's bounds to its current properties; the third argument is passed as
     * null.
     */
    private fun updateFreeTextSize(freeTextAnnotation: FreeTextAnnotation, annotationConfigurationRegistry: AnnotationConfigurationRegistry, pageSize: Size) {
        freeTextAnnotation.updateFollowingConfiguration(annotationConfigurationRegistry, pageSize, null)
    }

    /**
     * Lookup order: a system font with that name; else, for a non-empty name, a new Font built
     * from just the name; else null. Types other than free text always return null.
     */
    @VisibleForTesting
    fun getAnnotationFont(annotation: Annotation): Font? {
        return when (annotation.type) {
            AnnotationType.FREETEXT -> {
                val freeTextAnnotation = annotation as FreeTextAnnotation
                val fontName = freeTextAnnotation.fontName
                val systemFont = Modules.getSystemFontManager().getFontByName(fontName)
                if (systemFont != null) {
                    systemFont
                } else if (!fontName.isNullOrEmpty()) {
                    Font(fontName)
                } else {
                    null
                }
            }
            else -> null
        }
    }

    /**
     * Only redactions carry an outline color; other types report transparent.
     */
    @ColorInt
    fun getAnnotationOutlineColor(annotation: Annotation): Int {
        return when (annotation.type) {
            AnnotationType.REDACT -> (annotation as RedactionAnnotation).outlineColor
            else -> Color.TRANSPARENT
        }
    }

    /**
     * Overlay text exists only on redactions; every other type gives null.
     */
    fun getAnnotationOverlayText(annotation: Annotation): String? {
        return when (annotation.type) {
            AnnotationType.REDACT -> (annotation as RedactionAnnotation).overlayText
            else -> null
        }
    }

    /**
     * Every type other than REDACT reports false.
     */
    fun getAnnotationRepeatOverlayText(annotation: Annotation): Boolean {
        return when (annotation.type) {
            AnnotationType.REDACT -> (annotation as RedactionAnnotation).shouldRepeatOverlayText()
            else -> false
        }
    }

    /**
     * The float text size is truncated toward zero, so 12.9 pt reports 12. Other types return the
     * -1 sentinel.
     */
    fun getAnnotationTextSize(annotation: Annotation): Int {
        return when (annotation.type) {
            AnnotationType.FREETEXT -> (annotation as FreeTextAnnotation).textSize.toInt()
            else -> INVALID_THICKNESS
        }
    }

    /**
     * Returns the thickness or -1 if the given annotation has no thickness.
     */
    fun getAnnotationThickness(annotation: Annotation): Int {
        // The float width is truncated toward zero on return, so 2.7 pt reports 2. Free text,
        // circle and square use borderWidth; ink and base-line types use lineWidth.
        return when (annotation.type) {
            AnnotationType.FREETEXT,
            AnnotationType.CIRCLE,
            AnnotationType.SQUARE -> annotation.borderWidth
            AnnotationType.INK -> (annotation as InkAnnotation).lineWidth
            AnnotationType.LINE,
            AnnotationType.POLYGON,
            AnnotationType.POLYLINE -> (annotation as BaseLineAnnotation).lineWidth
            else -> INVALID_THICKNESS.toFloat()
        }.toInt()
    }

    /**
     * Instant comments override every type-specific icon. Notes use the drawable for their own
     * icon name. Types not listed return null, so callers must handle a missing icon.
     */
    @DrawableRes
    fun getAnnotationTypeIcon(annotation: Annotation): Int? {
        if (annotation.internal.hasInstantComments()) {
            return R.drawable.pspdf__ic_instant_comment
        }

        return when (annotation.type) {
            AnnotationType.NOTE -> {
                val noteAnnotation = annotation as NoteAnnotation
                getNoteAnnotationIconRes(noteAnnotation.iconName)
            }
            AnnotationType.HIGHLIGHT -> R.drawable.pspdf__ic_highlight
            AnnotationType.STRIKEOUT -> R.drawable.pspdf__ic_strikeout
            AnnotationType.UNDERLINE -> R.drawable.pspdf__ic_underline
            AnnotationType.FREETEXT -> {
                val freeTextAnnotation = annotation as FreeTextAnnotation
                if (freeTextAnnotation.intent == FreeTextAnnotation.FreeTextAnnotationIntent.FREE_TEXT_CALLOUT) {
                    R.drawable.pspdf__ic_freetext_callout
                } else {
                    R.drawable.pspdf__ic_freetext
                }
            }
            AnnotationType.SQUIGGLY -> R.drawable.pspdf__ic_squiggly
            AnnotationType.INK -> R.drawable.pspdf__ic_stylus
            AnnotationType.LINK -> R.drawable.pspdf__ic_link
            AnnotationType.CIRCLE -> R.drawable.pspdf__ic_circle
            AnnotationType.LINE -> R.drawable.pspdf__ic_line
            AnnotationType.STAMP -> R.drawable.pspdf__ic_stamp
            AnnotationType.CARET -> R.drawable.pspdf__ic_caret
            AnnotationType.RICHMEDIA,
            AnnotationType.SCREEN -> R.drawable.pspdf__ic_richmedia
            AnnotationType.WIDGET -> R.drawable.pspdf__ic_widget
            AnnotationType.FILE -> R.drawable.pspdf__ic_file
            AnnotationType.SQUARE -> R.drawable.pspdf__ic_square
            AnnotationType.SOUND -> R.drawable.pspdf__ic_sound
            AnnotationType.POLYGON -> R.drawable.pspdf__ic_polygon
            AnnotationType.POLYLINE -> R.drawable.pspdf__ic_polyline
            AnnotationType.REDACT -> R.drawable.pspdf__ic_redaction

            else -> null
        }
    }

    /**
     * Keys on AnnotationType.ordinal, so reordering AnnotationType constants changes the result.
     * Two ordinals never get a selection box, two others get one only when they are not
     * measurements, and every other type always does.
     */
    fun hasSelectionBoundingBox(annotation: Annotation): Boolean {
        // Branches by the ordinal of the annotation type.
        return when (annotation.type.ordinal) {
            11,
            19 -> false
            20,
            21 -> !annotation.isMeasurement
            else -> true
        }
    }

    /**
     * Text markup and redaction annotations cannot be dragged; every other type can.
     */
    fun isAnnotationDraggable(annotation: Annotation): Boolean {
        return when (annotation.type) {
            AnnotationType.HIGHLIGHT,
            AnnotationType.STRIKEOUT,
            AnnotationType.UNDERLINE,
            AnnotationType.SQUIGGLY,
            AnnotationType.REDACT -> false
            else -> true
        }
    }

    /**
     * The && short-circuits, so the cast only runs when the type is FREETEXT.
     */
    fun isAnnotationStyleCallout(annotation: Annotation): Boolean {
        return annotation.type == AnnotationType.FREETEXT &&
            (annotation as FreeTextAnnotation).intent == FreeTextAnnotation.FreeTextAnnotationIntent.FREE_TEXT_CALLOUT
    }

    /**
     * Every property except ANNOTATION_NOTE is shown in the inspector.
     */
    fun isSupportedByAnnotationInspector(property: AnnotationProperty): Boolean {
        return property != AnnotationProperty.ANNOTATION_NOTE
    }

    /**
     * Stores only the font name. The bounds are re-fitted only when both the page size and the
     * registry are given, and the method returns true for a free text whether or not that
     * happened.
     */
    @VisibleForTesting
    fun setAnnotationFont(
        annotation: Annotation,
        font: Font,
        pageSize: Size?,
        annotationConfigurationRegistry: AnnotationConfigurationRegistry?,
    ): Boolean {
        when (annotation.type) {
            AnnotationType.FREETEXT -> {
                val freeTextAnnotation = annotation as FreeTextAnnotation
                freeTextAnnotation.fontName = font.name
                if (pageSize != null && annotationConfigurationRegistry != null) {
                    updateFreeTextSize(freeTextAnnotation, annotationConfigurationRegistry, pageSize)
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Returns false and changes nothing for any type other than REDACT.
     */
    fun setAnnotationOutlineColor(annotation: Annotation, outlineColor: Int): Boolean {
        return when (annotation.type) {
            AnnotationType.REDACT -> {
                (annotation as RedactionAnnotation).outlineColor = outlineColor
                true
            }
            else -> false
        }
    }

    /**
     * A null overlay text is passed through to the redaction; other types are left unchanged and
     * return false.
     */
    fun setAnnotationOverlayText(annotation: Annotation, overlayText: String?): Boolean {
        return when (annotation.type) {
            AnnotationType.REDACT -> {
                (annotation as RedactionAnnotation).overlayText = overlayText
                true
            }
            else -> false
        }
    }

    /**
     * Only redactions accept this flag; other types return false.
     */
    fun setAnnotationRepeatOverlayText(annotation: Annotation, repeatOverlayText: Boolean): Boolean {
        return when (annotation.type) {
            AnnotationType.REDACT -> {
                (annotation as RedactionAnnotation).setRepeatOverlayText(repeatOverlayText)
                true
            }
            else -> false
        }
    }

    /**
     * The integer point size is stored as a float. The bounds are re-fitted only when both the
     * page size and the registry are non-null.
     */
    fun setAnnotationTextSize(
        annotation: Annotation,
        textSizePt: Int,
        pageSize: Size?,
        annotationConfigurationRegistry: AnnotationConfigurationRegistry?,
    ): Boolean {
        return when (annotation.type) {
            AnnotationType.FREETEXT -> {
                val freeTextAnnotation = annotation as FreeTextAnnotation
                freeTextAnnotation.textSize = textSizePt.toFloat()

                if (pageSize != null && annotationConfigurationRegistry != null) {
                    updateFreeTextSize(freeTextAnnotation, annotationConfigurationRegistry, pageSize)
                }

                true
            }
            else -> false
        }
    }

    /**
     * @return True if the thickness has been applied, false otherwise.
     */
    fun setAnnotationThickness(
        annotation: Annotation,
        thickness: Int,
        pageSize: Size?,
        annotationConfigurationRegistry: AnnotationConfigurationRegistry?,
    ): Boolean {
        // Free text, circle and square all store the value in borderWidth, but only the free text
        // is re-fitted afterwards, and only when both optional arguments are present.
        return when (annotation.type) {
            AnnotationType.FREETEXT, AnnotationType.CIRCLE, AnnotationType.SQUARE -> {
                annotation.borderWidth = thickness.toFloat()

                if (annotation is FreeTextAnnotation) {
                    if (pageSize != null && annotationConfigurationRegistry != null) {
                        updateFreeTextSize(annotation, annotationConfigurationRegistry, pageSize)
                    }
                }

                true
            }
            // Ink width changes don't trigger any relayout here.
            AnnotationType.INK -> {
                (annotation as InkAnnotation).lineWidth = thickness.toFloat()
                true
            }
            AnnotationType.LINE,
            AnnotationType.POLYGON,
            AnnotationType.POLYLINE -> {
                (annotation as BaseLineAnnotation).lineWidth = thickness.toFloat()
                true
            }

            else -> false
        }
    }

    /**
     * When avoidCoreSync is true, points go through the internal setter that skips the core sync;
     * otherwise they go through the public typed setters. Callout points ignore the flag. A line
     * needs at least two points or it returns false. In the synced path only the first two points
     * are used, while the unsynced path passes the whole list.
     */
    fun setPoints(annotation: Annotation, points: List<PointF>, avoidCoreSync: Boolean): Boolean {
        return when (annotation.type) {
            AnnotationType.FREETEXT -> {
                (annotation as FreeTextAnnotation).setCallOutPoints(points)
                true
            }
            AnnotationType.LINE -> {
                // Checked before either path, so a shorter list never reaches points[1].
                if (points.size < 2) {
                    return false
                }
                if (!avoidCoreSync) {
                    (annotation as LineAnnotation).setPoints(points[0], points[1])
                  } else {
                    annotation.internal.setPointsWithoutCoreSync(points)
                }
                return true
            }
            // Unlike lines, polygon and polyline paths accept lists of any size, including empty
            // ones.
            AnnotationType.POLYGON -> {
                if (!avoidCoreSync) {
                    (annotation as PolygonAnnotation).setPoints(points)
                } else {
                    annotation.internal.setPointsWithoutCoreSync(points)
                }
                return true
            }

            AnnotationType.POLYLINE -> {
                if (!avoidCoreSync) {
                    (annotation as PolylineAnnotation).setPoints(points)
                } else {
                    annotation.internal.setPointsWithoutCoreSync(points)
                }
                return true
            }
            else -> false
        }
    }

    /**
     * Only stamps keep their aspect ratio while resizing.
     */
    fun shouldMaintainAnnotationAspectRatio(annotation: Annotation): Boolean {
        return annotation.type == AnnotationType.STAMP
    }

    /**
     * Snapping needs a resizable annotation that is not a measurement and not a line; all three
     * checks must pass.
     */
    fun shouldSnapToResizeGuides(annotation: Annotation): Boolean {
        return annotation.isResizable &&
            !annotation.isMeasurement &&
            // We don't currently support snapping resize guides for line annotations.
            annotation.type != AnnotationType.LINE
    }
}
