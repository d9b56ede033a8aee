/*
 * Builds the property inspector views that edit annotation properties such as font, size, colors,
 * opacity, line styling, overlay text, measurement scale and units, and z-order. Most create
 * methods take an optional configuration, a current value and a listener. Most gated ones return
 * null when the configuration is absent or offers nothing to pick; otherwise they construct the
 * view with a localized title and, for most, a fixed view id. The context, configuration registry,
 * preferences and measurement editor are read through the controller's fragment on every access,
 * not cached. So every call that touches context needs a fragment attached to one, since
 * requireContext throws otherwise.
 */
package com.pspdfkit.internal.views.inspector

import android.content.Context
import com.pspdfkit.R
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.LineAnnotation
import com.pspdfkit.annotations.LineEndType
import com.pspdfkit.annotations.configuration.AnnotationAlphaConfiguration
import com.pspdfkit.annotations.configuration.AnnotationBorderStyleConfiguration
import com.pspdfkit.annotations.configuration.AnnotationColorConfiguration
import com.pspdfkit.annotations.configuration.AnnotationConfiguration
import com.pspdfkit.annotations.configuration.AnnotationConfigurationRegistry
import com.pspdfkit.annotations.configuration.AnnotationFillColorConfiguration
import com.pspdfkit.annotations.configuration.AnnotationFontConfiguration
import com.pspdfkit.annotations.configuration.AnnotationLineEndsConfiguration
import com.pspdfkit.annotations.configuration.AnnotationOutlineColorConfiguration
import com.pspdfkit.annotations.configuration.AnnotationOverlayTextConfiguration
import com.pspdfkit.annotations.configuration.AnnotationTextSizeConfiguration
import com.pspdfkit.annotations.configuration.AnnotationThicknessConfiguration
import com.pspdfkit.annotations.defaults.AnnotationPreferencesManager
import com.pspdfkit.annotations.measurements.MeasurementPrecision
import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration
import com.pspdfkit.annotations.measurements.MeasurementValueConfigurationEditor
import com.pspdfkit.annotations.measurements.Scale
import com.pspdfkit.annotations.measurements.Scale.UnitTo
import com.pspdfkit.annotations.measurements.ScaleAndPrecision
import com.pspdfkit.internal.utilities.ColorUtils
import com.pspdfkit.internal.utilities.LocalizationUtils.getString
import com.pspdfkit.ui.fonts.Font
import com.pspdfkit.ui.inspector.PropertyInspectorView
import com.pspdfkit.ui.inspector.views.BorderStylePickerInspectorView
import com.pspdfkit.ui.inspector.views.BorderStylePickerInspectorView.BorderStylePickerListener
import com.pspdfkit.ui.inspector.views.BorderStylePreset
import com.pspdfkit.ui.inspector.views.ColorPickerInspectorDetailView
import com.pspdfkit.ui.inspector.views.ColorPickerInspectorView
import com.pspdfkit.ui.inspector.views.ColorPickerInspectorView.ColorPickerListener
import com.pspdfkit.ui.inspector.views.CustomColorPickerInspectorDetailView
import com.pspdfkit.ui.inspector.views.FontPickerInspectorView
import com.pspdfkit.ui.inspector.views.FontPickerInspectorView.FontPickerListener
import com.pspdfkit.ui.inspector.views.LineEndTypePickerInspectorView
import com.pspdfkit.ui.inspector.views.LineEndTypePickerInspectorView.LineEndTypePickerListener
import com.pspdfkit.ui.inspector.views.MeasurementValueConfigurationPickerListener
import com.pspdfkit.ui.inspector.views.PrecisionPickerInspectorView
import com.pspdfkit.ui.inspector.views.PrecisionPickerInspectorView.PrecisionPickerListener
import com.pspdfkit.ui.inspector.views.ScaleCalibrationPickerInspectorView
import com.pspdfkit.ui.inspector.views.ScaleCalibrationPickerInspectorView.CalibrationPickerListener
import com.pspdfkit.ui.inspector.views.ScaleNameInspectorView
import com.pspdfkit.ui.inspector.views.ScaleNameInspectorView.NameChangeListener
import com.pspdfkit.ui.inspector.views.ScalePickerInspectorView
import com.pspdfkit.ui.inspector.views.ScalePickerInspectorView.ScalePickerListener
import com.pspdfkit.ui.inspector.views.ScaleSelectPickerInspectorView
import com.pspdfkit.ui.inspector.views.SliderPickerInspectorView
import com.pspdfkit.ui.inspector.views.SliderPickerInspectorView.SliderPickerListener
import com.pspdfkit.ui.inspector.views.SwitchInspectorView
import com.pspdfkit.ui.inspector.views.SwitchInspectorView.SwitchListener
import com.pspdfkit.ui.inspector.views.TextInputInspectorView
import com.pspdfkit.ui.inspector.views.TextInputInspectorView.TextInputListener
import com.pspdfkit.ui.inspector.views.TogglePickerInspectorView
import com.pspdfkit.ui.inspector.views.TogglePickerInspectorView.TogglePickerListener
import com.pspdfkit.ui.inspector.views.UnitsPickerInspectorView
import com.pspdfkit.ui.inspector.views.UnitsPickerInspectorView.UnitPickerListener
import com.pspdfkit.ui.inspector.views.ZIndexInspectorView
import com.pspdfkit.ui.inspector.views.ZIndexInspectorView.ZIndexChangeListener
import com.pspdfkit.ui.special_mode.controller.base.FragmentSpecialModeController

/** Responsible for creating annotation inspector views. */
abstract class AnnotationInspectorFactoryBase(open val controller: FragmentSpecialModeController) {

    /** Retrieves [Context] used during methods that need [Context]. */
    val context: Context
        get() = controller.fragment.requireContext()

    /** Retrieves [AnnotationConfigurationRegistry] from [PdfFragment] */
    val annotationConfiguration: AnnotationConfigurationRegistry
        get() = controller.fragment.annotationConfiguration

    /** Retrieves [AnnotationPreferencesManager] from [PdfFragment] */
    val annotationPreferences: AnnotationPreferencesManager
        get() = controller.fragment.annotationPreferences

    /** Retrieves [MeasurementValueConfigurationEditor] from [PdfFragment] */
    val measurementValueConfigurationEditor: MeasurementValueConfigurationEditor?
        get() = controller.fragment.measurementValueConfigurationEditor

    fun createFontPicker(
        fontConfiguration: AnnotationFontConfiguration?,
        defaultFont: Font?,
        listener: FontPickerListener?
    ): PropertyInspectorView? {
        // A null configuration or an empty font list gives null, so the caller gets no picker
        // instead of one with nothing to choose.
        if (fontConfiguration == null) return null
        if (fontConfiguration.getAvailableFonts().isEmpty()) return null

        // A non-null defaultFont takes priority; passing null falls back to the configuration's
        // own default font.
        val selectedFont = defaultFont ?: fontConfiguration.defaultFont
        val fontPickerView = FontPickerInspectorView(context, fontConfiguration.getAvailableFonts(), selectedFont, listener)
        // The fixed resource id identifies this picker among the inspector's views; each picker
        // type below gets its own id in the same way.
        fontPickerView.id = R.id.pspdf__annotation_inspector_view_font_picker
        return fontPickerView
    }

    /**
     * Builds an integer slider for text size in points, or returns null when the configured size
     * range is missing or has no width.
     */
    fun createTextSizePicker(
        textSizeConfiguration: AnnotationTextSizeConfiguration?,
        defaultTextSize: Float,
        listener: SliderPickerListener?
    ): PropertyInspectorView? {
        // Equal bounds count as unusable here because the test is >=, whereas createAlphaPicker
        // rejects only min > max and so accepts a single-value range.
        if (textSizeConfiguration == null || textSizeConfiguration.getMinTextSize() >= textSizeConfiguration.getMaxTextSize()) {
            return null
        }

        // Bounds and start value are truncated toward zero by toInt; for example, a range of 8.5
        // to 72.9 with default 12.7 becomes a slider from 8 to 72 starting at 12.
        val sliderPickerView = SliderPickerInspectorView(
            context,
            getString(context, R.string.pspdf__size),
            getString(context, R.string.pspdf__unit_pt),
            textSizeConfiguration.getMinTextSize().toInt(),
            textSizeConfiguration.getMaxTextSize().toInt(),
            defaultTextSize.toInt(),
            listener
        )
        sliderPickerView.id = R.id.pspdf__annotation_inspector_view_text_size_picker
        return sliderPickerView
    }

    /**
     * Chooses the detail panel attached to a ColorPickerInspectorView: the custom picker when the
     * configuration enables it, otherwise the preset-only detail view with its last flag false. It
     * receives the same palette and default as the summary view, so both show the same colors.
     */
    private fun createColorPickerDetailView(
        enableCustomColorPicker: Boolean,
        availableFillColors: List<Int>,
        defaultColor: Int
    ): ColorPickerInspectorView.ColorPickerDetailView {
        return if (enableCustomColorPicker) {
            CustomColorPickerInspectorDetailView(context, availableFillColors, defaultColor)
        } else {
            ColorPickerInspectorDetailView(context, availableFillColors, defaultColor, false)
        }
    }

    /**
     * @throws IllegalArgumentException if any of specified colors is transparent and is not [Color.TRANSPARENT].
     */
    private fun checkColorsAreFullyOpaque(defaultColor: Int, availableColors: List<Int>) {
        // Allow Color.TRANSPARENT but no other colors with alpha part set to zero.
        if (!ColorUtils.areFullyOpaque(availableColors) || !ColorUtils.isFullyOpaque(defaultColor)) {
            // Thrown before any color view is constructed, so an invalid palette or default aborts
            // the create call with this exception instead of producing a picker.
            throw IllegalArgumentException("Annotation inspector does not support transparent colors other than android.graphics.Color.TRANSPARENT")
        }
    }

    /**
     * Null and empty lists are treated alike; either makes the color picker factories return null.
     */
    private fun hasColors(availableColors: List<Int>?): Boolean {
        return availableColors != null && !availableColors.isEmpty()
    }

    /**
     * Create [ColorPickerInspectorView] for selecting fill colors.
     */
    fun createFillColorPicker(
        colorConfiguration: AnnotationFillColorConfiguration?,
        defaultColor: Int,
        listener: ColorPickerListener?
    ): PropertyInspectorView? {
        // The null and empty check runs before validation, so an empty palette returns null
        // without ever reaching checkColorsAreFullyOpaque; only a non-empty palette can throw.
        if (colorConfiguration == null || !hasColors(colorConfiguration.getAvailableFillColors())) return null

        checkColorsAreFullyOpaque(defaultColor, colorConfiguration.getAvailableFillColors())

        // The palette is read from the configuration separately for validation, the summary view
        // and the detail view; they agree only as long as the getter returns the same colors on
        // each call.
        val colorPickerInspectorView = ColorPickerInspectorView(
            context,
            getString(context, R.string.pspdf__edit_menu_fill_color),
            colorConfiguration.getAvailableFillColors(),
            defaultColor,
            (createColorPickerDetailView(colorConfiguration.customColorPickerEnabled(), colorConfiguration.getAvailableFillColors(), defaultColor)),
            listener
        )
        colorPickerInspectorView.id = R.id.pspdf__annotation_inspector_view_fill_color_picker
        return colorPickerInspectorView
    }

    /**
     * Create [ColorPickerInspectorView] for selecting foreground colors.
     */
    fun createForegroundColorPicker(colorConfiguration: AnnotationColorConfiguration?, defaultColor: Int, isTextColor: Boolean, listener: ColorPickerListener?): PropertyInspectorView? {
        // Same gate as the fill picker, applied to the general color list: null configuration or
        // no colors gives null, and only a non-empty palette is validated.
        if (colorConfiguration == null || !hasColors(colorConfiguration.getAvailableColors())) return null

        checkColorsAreFullyOpaque(defaultColor, colorConfiguration.getAvailableColors())

        // isTextColor changes only the title; palette, detail view, id and listener are identical
        // for both cases.
        val title = if (isTextColor) getString(context, R.string.pspdf__edit_menu_text_color) else getString(context, R.string.pspdf__edit_menu_color)

        val colorPickerInspectorView = ColorPickerInspectorView(
            context,
            title,
            colorConfiguration.getAvailableColors(),
            defaultColor,
            (createColorPickerDetailView(colorConfiguration.customColorPickerEnabled(), colorConfiguration.getAvailableColors(), defaultColor)),
            listener
        )
        // createDetailedForegroundColorPicker assigns this same id to its view, so either variant
        // is found under one id.
        colorPickerInspectorView.id = R.id.pspdf__annotation_inspector_view_foreground_color_picker
        return colorPickerInspectorView
    }

    /**
     * Create [ColorPickerInspectorDetailView] for selecting detailed foreground colors.
     */
    fun createDetailedForegroundColorPicker(colorConfiguration: AnnotationColorConfiguration?, defaultColor: Int, listener: ColorPickerListener?): PropertyInspectorView? {
        // Gated and validated exactly like createForegroundColorPicker.
        if (colorConfiguration == null || !hasColors(colorConfiguration.getAvailableColors())) return null

        checkColorsAreFullyOpaque(defaultColor, colorConfiguration.getAvailableColors())

        // Builds the detail view on its own, without a summary row, and always the preset variant:
        // customColorPickerEnabled is not consulted here.
        val detailedColorPickerInspectorView = ColorPickerInspectorDetailView(
            context,
            colorConfiguration.getAvailableColors(),
            defaultColor,
            false
        )

        // The listener is attached through a setter because this view's constructor, as called
        // here, takes none.
        detailedColorPickerInspectorView.setOnColorPickedListener(listener)
        detailedColorPickerInspectorView.id = R.id.pspdf__annotation_inspector_view_foreground_color_picker

        return detailedColorPickerInspectorView
    }

    /**
     * Create [ColorPickerInspectorView] for selecting outline colors.
     */
    fun createOutlineColorPicker(colorConfiguration: AnnotationOutlineColorConfiguration?, defaultColor: Int, listener: ColorPickerListener?): PropertyInspectorView? {
        // Outline colors come from their own list in the outline configuration; null or empty
        // gives null before validation.
        if (colorConfiguration == null || !hasColors(colorConfiguration.getAvailableOutlineColors())) return null

        checkColorsAreFullyOpaque(defaultColor, colorConfiguration.getAvailableOutlineColors())

        val colorPickerInspectorView = ColorPickerInspectorView(
            context,
            getString(context, R.string.pspdf__edit_menu_outline_color),
            colorConfiguration.getAvailableOutlineColors(),
            defaultColor,
            (createColorPickerDetailView(colorConfiguration.customColorPickerEnabled(), colorConfiguration.getAvailableOutlineColors(), defaultColor)),
            listener
        )
        colorPickerInspectorView.id = R.id.pspdf__annotation_inspector_view_outline_color_picker
        return colorPickerInspectorView
    }

    /**
     * Create [ColorPickerInspectorView] for selecting line end fill colors.
     */
    fun createLineEndFillColorPicker(colorConfiguration: AnnotationFillColorConfiguration?, defaultColor: Int, listener: ColorPickerListener?): PropertyInspectorView? {
        // Reads the same fill color list as createFillColorPicker but uses a different title and
        // id, so a line end fill picker and a fill picker built from one configuration can
        // coexist.
        if (colorConfiguration == null || !hasColors(colorConfiguration.getAvailableFillColors())) return null

        checkColorsAreFullyOpaque(defaultColor, colorConfiguration.getAvailableFillColors())

        val colorPickerInspectorView = ColorPickerInspectorView(
            context,
            getString(context, R.string.pspdf__picker_line_ends_fill_color),
            colorConfiguration.getAvailableFillColors(),
            defaultColor,
            (createColorPickerDetailView(colorConfiguration.customColorPickerEnabled(), colorConfiguration.getAvailableFillColors(), defaultColor)),
            listener
        )
        colorPickerInspectorView.id = R.id.pspdf__annotation_inspector_view_line_end_fill_color_picker
        return colorPickerInspectorView
    }

    /**
     * Create [SliderPickerInspectorView] for selecting alpha.
     */
    fun createAlphaPicker(alphaConfiguration: AnnotationAlphaConfiguration?, defaultAlpha: Float, listener: SliderPickerListener?): PropertyInspectorView? {
        // Only min > max is rejected, so min == max still yields a slider with a single position.
        if (alphaConfiguration == null || alphaConfiguration.getMinAlpha() > alphaConfiguration.getMaxAlpha()) return null

        // Alpha fractions are scaled to percent and truncated; min 0.1, max 1.0 and default 0.505
        // give 10, 100 and 50. The unit format shows the value followed by a literal percent sign.
        val sliderPickerView = SliderPickerInspectorView(context,
            getString(context, R.string.pspdf__picker_opacity),
            "%1\$s %%",
            (alphaConfiguration.getMinAlpha() * 100f).toInt(),
            (alphaConfiguration.getMaxAlpha() * 100f).toInt(),
            (defaultAlpha * 100f).toInt(),
            listener)
        sliderPickerView.id = R.id.pspdf__annotation_inspector_view_alpha_picker
        return sliderPickerView
    }

    /**
     * Create [SliderPickerInspectorView] for selecting line thickness.
     */
    fun createThicknessPicker(thicknessConfiguration: AnnotationThicknessConfiguration?, defaultThickness: Float, listener: SliderPickerListener?): PropertyInspectorView? {
        // Like the text size picker, equal bounds are rejected; bounds and default are truncated
        // to whole points.
        if (thicknessConfiguration == null || thicknessConfiguration.getMinThickness() >= thicknessConfiguration.getMaxThickness()) return null

        val sliderPickerView = SliderPickerInspectorView(
            context,
            getString(context, R.string.pspdf__picker_thickness),
            getString(context, R.string.pspdf__unit_pt),
            thicknessConfiguration.getMinThickness().toInt(),
            thicknessConfiguration.getMaxThickness().toInt(),
            defaultThickness.toInt(),
            listener)
        sliderPickerView.id = R.id.pspdf__annotation_inspector_view_thickness_picker
        return sliderPickerView
    }

    /**
     * Create [LineEndTypePickerInspectorView] for selecting line end type.
     */
    fun createLineEndPicker(defaults: AnnotationLineEndsConfiguration?, defaultType: LineEndType, label: String, isLineStart: Boolean, listener: LineEndTypePickerListener?): PropertyInspectorView? {
        // No configuration or no available line end types gives null.
        if (defaults == null || defaults.getAvailableLineEnds().isEmpty()) return null

        // isLineStart is both passed to the view and used to choose the id, so start and end
        // pickers built from one configuration get distinct ids.
        val lineEndTypePickerView = LineEndTypePickerInspectorView(context, label, defaults.getAvailableLineEnds(), defaultType, isLineStart, listener)
        lineEndTypePickerView.id = if (isLineStart) R.id.pspdf__annotation_inspector_view_line_start_picker else R.id.pspdf__annotation_inspector_view_line_end_picker
        return lineEndTypePickerView
    }

    /**
     * Create [BorderStylePickerInspectorView] for selecting border style.
     */
    fun createBorderStylePicker(borderStyleConfiguration: AnnotationBorderStyleConfiguration?, defaultBorderStylePreset: BorderStylePreset, listener: BorderStylePickerListener?): PropertyInspectorView? {
        if (borderStyleConfiguration == null || borderStyleConfiguration.getBorderStylePresets().isEmpty()) return null

        // The check above guarantees this list is non-empty, so the fallback to
        // availablePresets[0] below cannot index out of range.
        val availablePresets = borderStyleConfiguration.getBorderStylePresets()
        // If the default preset is not present in configured available presets, use the first configuration preset.
        val selectedPreset = availablePresets.firstOrNull { it == defaultBorderStylePreset } ?: availablePresets[0]

        val borderStylePickerView = BorderStylePickerInspectorView(context, getString(context, R.string.pspdf__picker_line_style), availablePresets, selectedPreset, listener)
        borderStylePickerView.id = R.id.pspdf__annotation_inspector_view_border_style_picker
        return borderStylePickerView
    }

    /**
     * Create [TextInputInspectorView] for setting overlay texts.
     */
    fun createOverlayTextPicker(textConfiguration: AnnotationOverlayTextConfiguration?, defaultOverlayText: String?, listener: TextInputListener?): PropertyInspectorView? {
        // A null text becomes an empty string so the view always starts with non-null text; it is
        // computed before the null check but unused when that check returns null.
        val overlayText = defaultOverlayText ?: ""

        if (textConfiguration == null) return null

        val textInputInspectorView = TextInputInspectorView(context, getString(context, R.string.pspdf__edit_menu_overlay_text), overlayText, listener)
        textInputInspectorView.id = R.id.pspdf__annotation_inspector_view_overlay_text_picker
        return textInputInspectorView
    }

    /**
     * Builds an on/off toggle for repeating overlay text. Only the presence of a configuration is
     * checked; none of its values are read.
     */
    fun createRepeatOverlayTextPicker(repeatConfiguration: AnnotationOverlayTextConfiguration?, defaultRepeatState: Boolean, listener: TogglePickerListener?): PropertyInspectorView? {
        if (repeatConfiguration == null) return null

        // Empty strings are passed for the toggle's two extra labels; only the title is localized.
        val repeatOverlayTextPicker = TogglePickerInspectorView(context, getString(context, R.string.pspdf__edit_menu_repeat_overlay_text), "", "", defaultRepeatState, listener)
        repeatOverlayTextPicker.id = R.id.pspdf__annotation_inspector_view_repeat_overlay_text_picker
        return repeatOverlayTextPicker
    }

    /**
     * Create [PrecisionPickerInspectorView] for selecting measurement precision.
     */
    fun createPrecisionPicker(defaultPrecision: MeasurementPrecision, unitTo: UnitTo, listener: PrecisionPickerListener?): PrecisionPickerInspectorView {
        // Unlike the configuration-gated pickers, this one has no null result: the picker is
        // always built for the given precision and target unit.
        val precisionPickerView = PrecisionPickerInspectorView(context, getString(context, R.string.pspdf__picker_precision), defaultPrecision, unitTo, listener)
        precisionPickerView.id = R.id.pspdf__annotation_inspector_view_precision_picker
        return precisionPickerView
    }

    /**
     * Create [ScaleSelectPickerInspectorView] for selecting measurement scale.
     */
    fun createScaleSelectionPicker(defaultScale: MeasurementValueConfiguration?, listener: MeasurementValueConfigurationPickerListener?): PropertyInspectorView {
        // Hands this factory and the current measurement editor, which may be null, to the view.
        // No view id is set here, unlike the pickers above.
        return ScaleSelectPickerInspectorView(context, getString(context, R.string.pspdf__picker_scale), defaultScale, this, measurementValueConfigurationEditor, listener)
    }

    /**
     * Create [ScaleNameInspectorView] for editing scale name.
     */
    fun createScaleNameInspectorView(initialName: String?, listener: NameChangeListener): ScaleNameInspectorView {
        // No title lookup and no view id; the initial name may be null and the listener is
        // required.
        return ScaleNameInspectorView(context, initialName, listener)
    }

    /**
     * Create [ScalePickerInspectorView] for selecting measurement scale custom values.
     */
    fun createScalePicker(defaultScale: Scale, listener: ScalePickerListener?): ScalePickerInspectorView {
        // Always built from the given scale; the title string is the same one the scale selection
        // picker uses.
        val scalePickerView = ScalePickerInspectorView(context, getString(context, R.string.pspdf__picker_scale), defaultScale, listener)
        scalePickerView.id = R.id.pspdf__annotation_inspector_view_scale_picker
        return scalePickerView
    }

    /**
     * Create [ScaleCalibrationPickerInspectorView] for selecting measurement calibration scale custom values.
     */
    fun createScaleCalibrationPicker(
        annotation: Annotation,
        defaultUnit: UnitTo?,
        focusScaleValue: Boolean,
        listener: CalibrationPickerListener?
    ): ScaleCalibrationPickerInspectorView? {
        // Calibration is offered only for line annotations; any other annotation type returns
        // null.
        if (annotation !is LineAnnotation) return null
        // When defaultUnit is null, the unit falls back to the unitTo of the default measurement
        // configuration's scale.
        val calibrationPickerView = ScaleCalibrationPickerInspectorView(
            annotation,
            context,
            getString(context, R.string.pspdf__picker_calibrate),
            defaultUnit ?: MeasurementValueConfiguration.defaultConfiguration().scale.unitTo,
            focusScaleValue,
            listener
        )
        calibrationPickerView.id = R.id.pspdf__annotation_inspector_view_scale_calibration_picker
        return calibrationPickerView
    }

    /**
     * Create [UnitsPickerInspectorView] for selecting measurement units.
     */
    fun createSecondaryUnitsPicker(defaultValue: UnitTo, listener: UnitPickerListener?): UnitsPickerInspectorView {
        // No view id is set, so this view is not distinguished by id like the gated pickers.
        return UnitsPickerInspectorView(
            context,
            getString(context, R.string.pspdf__measurement_unit),
            defaultValue,
            listener
        )
    }

    /**
     * Uses the context parameter, not the factory's context property, both for the view and for
     * looking up its title.
     */
    fun createSecondaryUnitsSwitch(context: Context, defaultValue: Boolean, listener: SwitchListener?): SwitchInspectorView {
        val secondaryUnitsSwitch = SwitchInspectorView(
            context,
            getString(context, R.string.pspdf__secondary_units),
            defaultValue,
            listener
        )

        // This id comes from the measurement scale view's set of ids rather than the annotation
        // inspector ones.
        secondaryUnitsSwitch.id = R.id.pspdf__measurement_scale_view_secondary_units_switch

        return secondaryUnitsSwitch
    }

    /**
     * Create Z-index picker.
     */
    fun createZIndexPicker(annotationConfiguration: AnnotationConfiguration?, listener: ZIndexChangeListener?): ZIndexInspectorView? {
        // Returns null when there is no configuration or when z-index editing is disabled in it.
        if (annotationConfiguration == null || !annotationConfiguration.isZIndexEditingEnabled) return null

        val zIndexInspectorView = ZIndexInspectorView(context, getString(context, R.string.pspdf__z_index_order), listener)
        zIndexInspectorView.id = R.id.pspdf__annotation_inspector_view_z_index_picker
        return zIndexInspectorView
    }

    /**
     * Returns the editor's configuration equal to [scaleAndPrecision], or a new unnamed configuration built from it.
     */
    fun findMeasurementValueConfiguration(scaleAndPrecision: ScaleAndPrecision): MeasurementValueConfiguration {
        // The editor is read once into a local, so the fragment is queried a single time for the
        // whole lookup.
        val valueConfigurationEditor = measurementValueConfigurationEditor
        val availableValues = valueConfigurationEditor?.configurations
        // With no editor or no stored configurations, the search is skipped and a new
        // configuration is built.
        if (availableValues != null) {
            // Compares each stored configuration with one of the same name built from
            // scaleAndPrecision, so scale and precision are compared by value through the
            // configuration's equals (Scale defines no equals of its own); if no stored entry
            // matches, the method falls through to building a new configuration.
            val matchingConfiguration = availableValues.firstOrNull {
                // Because each candidate's own name is copied into the comparison object, names
                // never cause a mismatch. For example, with stored entries "A" and "B" both equal
                // in scale and precision to the request, "A" is returned since it comes first in
                // list order.
                it == MeasurementValueConfiguration(it.name, scaleAndPrecision.scale, scaleAndPrecision.precision)
            }
            // A stored match is returned as is, keeping its name.
            if (matchingConfiguration != null) return matchingConfiguration
        }
        // The fallback configuration has a null name and is only returned, not added to the
        // editor's list.
        return MeasurementValueConfiguration(null, scaleAndPrecision.scale, scaleAndPrecision.precision)
    }
}
