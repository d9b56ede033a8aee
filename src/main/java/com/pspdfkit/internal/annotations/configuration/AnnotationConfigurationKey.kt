package com.pspdfkit.internal.annotations.configuration

import app.pool.ObjectPair
import com.pspdfkit.annotations.LineEndType
import com.pspdfkit.annotations.configuration.AnnotationProperty
import com.pspdfkit.annotations.measurements.MeasurementPrecision
import com.pspdfkit.annotations.measurements.Scale
import com.pspdfkit.annotations.stamps.StampPickerItem
import com.pspdfkit.configuration.annotations.AnnotationAggregationStrategy
import com.pspdfkit.ui.fonts.Font
import com.pspdfkit.ui.inspector.views.BorderStylePreset
import java.util.EnumSet

/**
 * Typed key into an AnnotationConfigurationMap, where T is the value type stored under it. No
 * equals or hashCode is declared, so keys compare by identity and each companion instance is a
 * distinct map slot; a second key with the same T never matches an existing one.
 */
class AnnotationConfigurationKey<T> {

    /**
     * Unchecked: because of erasure this cast is not checked against T here. A wrong type only
     * fails later, with a ClassCastException where the caller uses the value as T.
     */
    @Suppress("UNCHECKED_CAST")
    fun cast(obj: Any): T = obj as T

    /**
     * Each constant is created once and shared, and identity makes it the entry's key. Replacing
     * one with a fresh instance would miss every value already stored under the old one.
     */
    companion object {
        /** Set of [AnnotationProperty]. */
        @JvmField
        val SUPPORTED_PROPERTIES = AnnotationConfigurationKey<EnumSet<AnnotationProperty>>()

        /** Boolean value that determines whether default values are forced. */
        @JvmField
        val FORCE_DEFAULTS = AnnotationConfigurationKey<Boolean>()

        /** Boolean value that determines if editing the z-index is enabled. */
        @JvmField
        val Z_INDEX_EDITING_ENABLED = AnnotationConfigurationKey<Boolean>()

        /** Color integer value. */
        @JvmField
        val DEFAULT_COLOR = AnnotationConfigurationKey<Int>()

        /** Available color values as a list of color integers. */
        @JvmField
        val AVAILABLE_COLORS = AnnotationConfigurationKey<List<Int>>()

        /** Color integer value. */
        @JvmField
        val DEFAULT_FILL_COLOR = AnnotationConfigurationKey<Int>()

        /** Available color values as a list of color integers. */
        @JvmField
        val AVAILABLE_FILL_COLORS = AnnotationConfigurationKey<List<Int>>()

        /**
         * Color integer used for the outline, separate from DEFAULT_COLOR and DEFAULT_FILL_COLOR.
         */
        @JvmField
        val DEFAULT_OUTLINE_COLOR = AnnotationConfigurationKey<Int>()

        /**
         * Available outline colors as a list of color integers.
         */
        @JvmField
        val AVAILABLE_OUTLINE_COLORS = AnnotationConfigurationKey<List<Int>>()

        /**
         * Boolean value that determines whether the custom color picker is enabled.
         */
        @JvmField
        val CUSTOM_COLOR_PICKER_ENABLED = AnnotationConfigurationKey<Boolean>()

        /** Thickness value. */
        @JvmField
        val DEFAULT_THICKNESS = AnnotationConfigurationKey<Float>()

        /** Minimum thickness value. */
        @JvmField
        val MIN_THICKNESS = AnnotationConfigurationKey<Float>()

        /** Maximum thickness value. */
        @JvmField
        val MAX_THICKNESS = AnnotationConfigurationKey<Float>()

        /** Text size value. */
        @JvmField
        val DEFAULT_TEXT_SIZE = AnnotationConfigurationKey<Float>()

        /** Minimum text size value. */
        @JvmField
        val MIN_TEXT_SIZE = AnnotationConfigurationKey<Float>()

        /** Maximum text size value. */
        @JvmField
        val MAX_TEXT_SIZE = AnnotationConfigurationKey<Float>()

        /** Default alpha (opacity) value. */
        @JvmField
        val DEFAULT_ALPHA = AnnotationConfigurationKey<Float>()

        /** Minimum alpha (opacity) value. */
        @JvmField
        val MIN_ALPHA = AnnotationConfigurationKey<Float>()

        /** Maximum alpha (opacity) value. */
        @JvmField
        val MAX_ALPHA = AnnotationConfigurationKey<Float>()

        /** An indicator whether an annotation preview view should be shown. */
        @JvmField
        val IS_PREVIEW_ENABLED = AnnotationConfigurationKey<Boolean>()

        /** A strategy used for combining annotations properties from multiple selected annotations. */
        @JvmField
        val AGGREGATION_STRATEGY = AnnotationConfigurationKey<AnnotationAggregationStrategy>()

        /** Default border style. */
        @JvmField
        val DEFAULT_BORDER_STYLE = AnnotationConfigurationKey<BorderStylePreset>()

        /** A list of available border style presets. */
        @JvmField
        val BORDER_STYLE_PRESETS = AnnotationConfigurationKey<List<BorderStylePreset>>()

        /** Default line ends. */
        @JvmField
        val DEFAULT_LINE_ENDS = AnnotationConfigurationKey<ObjectPair>()

        /** Available [LineEndType] values as a list. */
        @JvmField
        val AVAILABLE_LINE_ENDS = AnnotationConfigurationKey<List<LineEndType>>()

        /** The default [Font] that will be selected in the font picker. */
        @JvmField
        val DEFAULT_FONT = AnnotationConfigurationKey<Font>()

        /** The available fonts displayed in the font picker. */
        @JvmField
        val AVAILABLE_FONTS = AnnotationConfigurationKey<List<Font>>()

        /** A list containing the different [StampPickerItem]s that can be selected in stamp picker. */
        @JvmField
        val STAMP_PICKER_ITEMS = AnnotationConfigurationKey<List<StampPickerItem>>()

        /** Whether the overlay text is repeated. */
        @JvmField
        val DEFAULT_REPEAT_OVERLAY_TEXT = AnnotationConfigurationKey<Boolean>()

        /** The default overlay text. */
        @JvmField
        val DEFAULT_OVERLAY_TEXT = AnnotationConfigurationKey<String>()

        /** The default string value for the icon name of an annotation. */
        @JvmField
        val DEFAULT_ICON_NAME = AnnotationConfigurationKey<String>()

        /** A list of string representations of the icons that can be selected when changing the icon for an annotation. */
        @JvmField
        val AVAILABLE_ICON_NAMES = AnnotationConfigurationKey<List<String>>()

        /** The time limit for audio recording. */
        @JvmField
        val AUDIO_RECORDING_TIME_LIMIT = AnnotationConfigurationKey<Int>()

        /** The sample rate that will be used for the audio recording. */
        @JvmField
        val AUDIO_RECORDING_SAMPLE_RATE = AnnotationConfigurationKey<Int>()

        /** Whether vertical resizing is enabled. */
        @JvmField
        val VERTICAL_RESIZING_ENABLED = AnnotationConfigurationKey<Boolean>()

        /** Whether horizontal resizing is enabled. */
        @JvmField
        val HORIZONTAL_RESIZING_ENABLED = AnnotationConfigurationKey<Boolean>()

        /** [Scale] which will be used for new measurement annotations. */
        @JvmField
        val DEFAULT_SCALE = AnnotationConfigurationKey<Scale>()

        /** [MeasurementPrecision] which will be used for new measurement annotations. */
        @JvmField
        val DEFAULT_MEASUREMENT_PRECISION = AnnotationConfigurationKey<MeasurementPrecision>()
    }
}
