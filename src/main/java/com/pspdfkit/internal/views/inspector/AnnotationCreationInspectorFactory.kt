/*
 * Builds the ordered list of property inspector views shown while a user creates an annotation
 * with a given tool and tool variant. Each view is wired so that a picked value is saved as that
 * tool's default in the annotation preferences and also applied to the creation controller.
 * getInspectorViews checks the inherited annotation configuration one property at a time. For each
 * supported property it fetches the matching typed configuration and passes it to a base-class
 * overload that builds the view; an unsupported property yields null and is skipped.
 * hasInspectorViews only reports whether any presentable property is supported, and the static
 * companion functions repeat the same store-then-apply handling for listeners that call in from
 * outside.
 */
package com.pspdfkit.internal.views.inspector

import com.pspdfkit.R
import com.pspdfkit.annotations.LineEndType
import com.pspdfkit.annotations.configuration.AnnotationAlphaConfiguration
import com.pspdfkit.annotations.configuration.AnnotationBorderStyleConfiguration
import com.pspdfkit.annotations.configuration.AnnotationColorConfiguration
import com.pspdfkit.annotations.configuration.AnnotationFillColorConfiguration
import com.pspdfkit.annotations.configuration.AnnotationFontConfiguration
import com.pspdfkit.annotations.configuration.AnnotationLineEndsConfiguration
import com.pspdfkit.annotations.configuration.AnnotationOutlineColorConfiguration
import com.pspdfkit.annotations.configuration.AnnotationOverlayTextConfiguration
import com.pspdfkit.annotations.configuration.AnnotationPreviewConfiguration
import com.pspdfkit.annotations.configuration.AnnotationProperty
import com.pspdfkit.annotations.configuration.AnnotationTextSizeConfiguration
import com.pspdfkit.annotations.configuration.AnnotationThicknessConfiguration
import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration
import com.pspdfkit.internal.annotations.measurements.TheSelectedMeasurementValueConfiguration
import com.pspdfkit.internal.annotations.shapes.helpers.isMeasurementTool
import com.pspdfkit.internal.ui.inspector.InspectorViewDivider
import com.pspdfkit.internal.ui.inspector.InspectorViewSpacer
import com.pspdfkit.internal.utilities.LocalizationUtils
import com.pspdfkit.internal.utilities.PresentationUtils
import com.pspdfkit.ui.fonts.Font
import com.pspdfkit.ui.inspector.PropertyInspectorView
import com.pspdfkit.ui.inspector.views.BorderStylePickerInspectorView
import com.pspdfkit.ui.inspector.views.BorderStylePreset
import com.pspdfkit.ui.inspector.views.ColorPickerInspectorView
import com.pspdfkit.ui.inspector.views.EraserPreviewInspectorView
import com.pspdfkit.ui.inspector.views.FontPickerInspectorView
import com.pspdfkit.ui.inspector.views.FreeTextAnnotationPreviewInspectorView
import com.pspdfkit.ui.inspector.views.InkAnnotationPreviewInspectorView
import com.pspdfkit.ui.inspector.views.LineEndTypePickerInspectorView
import com.pspdfkit.ui.inspector.views.RedactionAnnotationPreviewInspectorView
import com.pspdfkit.ui.inspector.views.ShapeAnnotationPreviewInspectorView
import com.pspdfkit.ui.inspector.views.SliderPickerInspectorView
import com.pspdfkit.ui.inspector.views.TextInputInspectorView
import com.pspdfkit.ui.inspector.views.TogglePickerInspectorView
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant

/**
 * The controller overrides the base-class property, so the picker lambdas and the companion
 * functions read and write the current creation state through it. context, annotationConfiguration
 * and annotationPreferences are not declared here and come from the base class.
 */
internal class AnnotationCreationInspectorFactory(override val controller: AnnotationCreationController) :
    AnnotationInspectorFactoryBase(controller) {

  /**
   * Returns false at once for tools that hasInspector rejects. Otherwise it scans every
   * AnnotationProperty and returns true at the first one that the inspector can present and that
   * the configuration supports for this tool and variant. It builds no views.
   */
  fun hasInspectorViews(annotationTool: AnnotationTool, annotationToolVariant: AnnotationToolVariant): Boolean {
    /* Signature and note tools have no inspector. */
    if (!hasInspector(annotationTool)) {
      return false
    }

    /* Check if there is any supported configuration available. */
    AnnotationProperty.values().forEach { property ->
      if (PresentationUtils.isSupportedByAnnotationInspector(property) && annotationConfiguration.isAnnotationPropertySupported(annotationTool, annotationToolVariant, property)) {
        return true
      }
    }

    return false
  }

  /**
   * Builds views in this fixed order: optional spacer and preview, scale, divider, font, overlay
   * text, repeat overlay text, foreground color, outline, fill, thickness, text size, border
   * style, line ends, then alpha. Each create helper returns null for an unsupported property, so
   * the list holds only what this tool and variant support.
   */
  fun getInspectorViews(annotationTool: AnnotationTool, annotationToolVariant: AnnotationToolVariant): List<PropertyInspectorView> {
    /* Signature and note tools have no inspector. */
    if (!hasInspector(annotationTool)) {
      return emptyList()
    }
    // Mutable because the detailed-color step below may clear it and put a single view back.
    val inspectorViews = mutableListOf<PropertyInspectorView>()

    // Measurement tools get a leading spacer here and a divider after the scale picker. Both count
    // toward the list size that is checked before the detailed color swap.
    if (annotationTool.isMeasurementTool) {
      inspectorViews.add(InspectorViewSpacer(context))
    }

    // Preview for annotations which are supported by the respective preview inspector view.
    val previewConfiguration = annotationConfiguration.get(annotationTool, annotationToolVariant, AnnotationPreviewConfiguration::class.java)
    // Computed for every tool, but only the shape preview branch uses it.
    val annotationType = annotationTool.toAnnotationType()
    if (previewConfiguration != null && previewConfiguration.isPreviewEnabled) {
      when (annotationTool) {
        AnnotationTool.INK, AnnotationTool.MAGIC_INK ->
          inspectorViews.add(InkAnnotationPreviewInspectorView(context, controller))
        AnnotationTool.LINE, AnnotationTool.SQUARE, AnnotationTool.CIRCLE, AnnotationTool.POLYGON, AnnotationTool.POLYLINE ->
          inspectorViews.add(ShapeAnnotationPreviewInspectorView(context, annotationType, controller))
        AnnotationTool.REDACTION ->
          inspectorViews.add(RedactionAnnotationPreviewInspectorView(context, controller))
        AnnotationTool.FREETEXT ->
          inspectorViews.add(FreeTextAnnotationPreviewInspectorView(context, controller))
        // The eraser preview is built from the thickness configuration. If that configuration is
        // missing, the eraser gets no preview even when previews are enabled.
        AnnotationTool.ERASER -> {
          val eraserConfiguration = annotationConfiguration.get(annotationTool, annotationToolVariant, AnnotationThicknessConfiguration::class.java)
          if (eraserConfiguration != null) {
            inspectorViews.add(EraserPreviewInspectorView(context, controller, eraserConfiguration))
          }
        }
        else ->
          Unit
      }
    }

    // Local helper that drops the null a create helper returns for an unsupported property, so the
    // list never contains nulls.
    fun addPicker(view: PropertyInspectorView?) {
      if (view != null) {
        inspectorViews.add(view)
      }
    }

    // Continue adding the "general" controllers for other properties.

    // The scale is displayed at the top if we are creating a measurement annotation.
    if (annotationConfiguration.isAnnotationPropertySupported(annotationTool, annotationToolVariant, AnnotationProperty.SCALE)) {
      // Starts from the currently selected measurement configuration. A null choice from the
      // picker is replaced by the default configuration, so the controller always receives a
      // non-null value.
      addPicker(
          createScaleSelectionPicker(TheSelectedMeasurementValueConfiguration.getSelected()) { newScaleConfiguration: MeasurementValueConfiguration? ->
            controller.setMeasurementValueConfiguration(newScaleConfiguration ?: MeasurementValueConfiguration.defaultConfiguration())
          }
      )
    }

    // Added after the scale picker, so for measurement tools it separates the scale from the
    // pickers that follow.
    if (annotationTool.isMeasurementTool) {
      inspectorViews.add(InspectorViewDivider(context))
    }

    // As in every picker lambda below, the value is first stored in the preferences as the default
    // for this tool and variant, and only then set on the controller's current creation.
    addPicker(
        createFontPicker(annotationTool, annotationToolVariant, controller.getFont()) { selectedFont: Font ->
          annotationPreferences.setFont(annotationTool, annotationToolVariant, selectedFont)
          controller.setFont(selectedFont)
        }
    )

    // Overlay text picker:
    val overlayText: String = controller.getOverlayText()
    // The overlay text and repeat-overlay pickers read the same AnnotationOverlayTextConfiguration
    // but are gated on different properties, so either one can appear without the other.
    addPicker(
        createOverlayTextPicker(annotationTool, annotationToolVariant, overlayText) { _: TextInputInspectorView, newText: String ->
          annotationPreferences.setOverlayText(annotationTool, annotationToolVariant, newText)
          controller.setOverlayText(newText)
        }
    )

    // Repeat overlay text picker:
    val isRepeatText = controller.getRepeatOverlayText()
    addPicker(
        createRepeatOverlayTextPicker(annotationTool, annotationToolVariant, isRepeatText) { _: TogglePickerInspectorView, repeatText: Boolean ->
          annotationPreferences.setRepeatOverlayText(annotationTool, annotationToolVariant, repeatText)
          controller.setRepeatOverlayText(repeatText)
        }
    )

    // Foreground color picker:
    val color: Int = controller.getColor()
    // Records whether the foreground picker was added, for the detailed-picker check below. The
    // list size alone cannot tell which view the list holds.
    var hasForegroundColorPicker: Boolean
    // Routed through onForegroundColorPicked, which the detailed picker and two companion
    // functions also use, so every foreground color path stores and applies the color the same
    // way.
    val foregroundColorPicker = createForegroundColorPicker(annotationTool, annotationToolVariant, color) { _: PropertyInspectorView, newColor: Int ->
      onForegroundColorPicked(annotationTool, annotationToolVariant, newColor)
    }
    if (foregroundColorPicker != null) {
      inspectorViews.add(foregroundColorPicker)
      hasForegroundColorPicker = true
    } else {
      hasForegroundColorPicker = false
    }

    // Outline color picker:
    addPicker(
        createOutlineColorPicker(annotationTool, annotationToolVariant, controller.getOutlineColor()) { _: PropertyInspectorView, newColor: Int ->
          annotationPreferences.setOutlineColor(annotationTool, annotationToolVariant, newColor)
          // Outline color is stored and applied separately from the fill color and the foreground
          // color.
          controller.setOutlineColor(newColor)
        }
    )

    // Fill color picker:
    addPicker(
        createFillColorPicker(annotationTool, annotationToolVariant, controller.getFillColor()) { _: PropertyInspectorView, newColor: Int ->
          annotationPreferences.setFillColor(annotationTool, annotationToolVariant, newColor)
          controller.setFillColor(newColor)
        }
    )

    // Thickness picker:
    addPicker(
        createThicknessPicker(annotationTool, annotationToolVariant, controller.getThickness()) { _: SliderPickerInspectorView, selectedThickness: Int ->
          annotationPreferences.setThickness(annotationTool, annotationToolVariant, selectedThickness.toFloat())
          // The slider reports a whole number, which is converted to Float for both the
          // preferences and the controller; for example, 5 becomes 5.0f.
          controller.setThickness(selectedThickness.toFloat())
        }
    )

    // Text size picker:
    addPicker(
        createTextSizePicker(annotationTool, annotationToolVariant, controller.getTextSize()) { _: SliderPickerInspectorView, selectedTextSize: Int ->
          annotationPreferences.setTextSize(annotationTool, annotationToolVariant, selectedTextSize.toFloat())
          // Uses the same Int-to-Float conversion as thickness, so a slider value of 12 is stored
          // and applied as 12.0f.
          controller.setTextSize(selectedTextSize.toFloat())
        }
    )

    // Border style picker:
    val borderStylePreset = controller.getBorderStylePreset()
    // The controller's current preset seeds the picker, and a new preset is stored as the default
    // before it is applied.
    addPicker(
        createBorderStylePicker(annotationTool, annotationToolVariant, borderStylePreset) { _: BorderStylePickerInspectorView, newBorderStylePreset: BorderStylePreset ->
          annotationPreferences.setBorderStylePreset(annotationTool, annotationToolVariant, newBorderStylePreset)
          controller.setBorderStylePreset(newBorderStylePreset)
        }
    )

    // Line end pickers:
    when (annotationTool.ordinal) {
      // Branches on the tool's enum ordinal, so reordering AnnotationTool changes which tools get
      // line-end pickers. Ordinal 6 gets one picker, seeded with the first line end and titled as
      // the end side (isStartSide false), with invertsLineEndSides true. A pick there therefore
      // writes the first end: false && true is false, but !false && true is true.
      6 -> {
        addPicker(
            createLineEndPicker(annotationTool, annotationToolVariant, controller.getLineEnds().first, false, true)
        )
      }
      // These ordinals get a start picker seeded with the first line end and an end picker seeded
      // with the second, both with invertsLineEndSides false. The start picker writes the first
      // end and the end picker writes the second; a line-end fill color picker follows them.
      11, 15, 16, 17 -> {
        addPicker(
            createLineEndPicker(annotationTool, annotationToolVariant, controller.getLineEnds().first, true, false)
        )
        addPicker(
            createLineEndPicker(annotationTool, annotationToolVariant, controller.getLineEnds().second, false, false)
        )
        // Gated on LINE_ENDS_FILL_COLOR, separately from the LINE_ENDS check of the two pickers
        // above. It calls the same setFillColor as the fill color picker, so both pickers change
        // one shared fill color.
        addPicker(
            createLineEndFillColorPicker(annotationTool, annotationToolVariant, controller.getFillColor()) { _: PropertyInspectorView, newColor: Int ->
              annotationPreferences.setFillColor(annotationTool, annotationToolVariant, newColor)
              controller.setFillColor(newColor)
            }
        )
      }
      else ->
        Unit
    }

    // Only let detailed color picker show up alone.
    if (hasForegroundColorPicker && inspectorViews.size == 1) {
      // When the foreground picker is the only view built so far, with no preview, spacer or other
      // picker, it is swapped for a detailed picker. The detailed picker uses the same color
      // configuration and handler; if it cannot be built, the plain picker stays. The alpha picker
      // is added after this check, so it can still follow the detailed picker.
      val detailedInspectorView =
          createDetailedForegroundColorPicker(annotationTool, annotationToolVariant, controller.getColor()) { _: PropertyInspectorView, newColor: Int ->
            onForegroundColorPicked(annotationTool, annotationToolVariant, newColor)
          }
      if (detailedInspectorView != null) {
        // Clearing first removes the plain foreground picker, so only one color picker remains
        // before alpha is appended.
        inspectorViews.clear()
        inspectorViews.add(detailedInspectorView)
      }
    }

    // Alpha picker
    addPicker(
        createAlphaPicker(
            annotationTool, annotationToolVariant, controller.getAlpha()
        ) { view: SliderPickerInspectorView?, selectedAlpha: Int ->
          val alpha = selectedAlpha / 100f
          // The slider's integer was divided by 100f just above; for example, 40 becomes 0.4f, and
          // that Float is what gets stored and applied. The picker is seeded with the controller's
          // Float alpha as it is.
          annotationPreferences.setAlpha(annotationTool, annotationToolVariant, alpha)
          controller.setAlpha(alpha)
        }
    )

    // Callers receive the same list instance that was built here, exposed through the List type.
    return inspectorViews
  }

  /**
   * Shared by the foreground picker, the detailed picker and both companion foreground entry
   * points. It stores the color as the tool's default, then sets it on the controller.
   */
  private fun onForegroundColorPicked(annotationTool: AnnotationTool, annotationToolVariant: AnnotationToolVariant, color: Int) {
    annotationPreferences.setColor(annotationTool, annotationToolVariant, color)
    controller.setColor(color)
  }

  /**
   * SIGNATURE and NOTE tools never get inspector views. Both public methods check this before
   * looking at any property.
   */
  private fun hasInspector(tool: AnnotationTool) =
      tool != AnnotationTool.SIGNATURE && tool != AnnotationTool.NOTE

  /**
   * Each private create helper follows one pattern: return null unless the property is supported
   * for this tool and variant, fetch the typed configuration, then delegate to the base-class
   * overload that takes it. This helper also passes whether TEXT_SIZE is supported for the same
   * tool and variant.
   */
  private fun createForegroundColorPicker(
      annotationTool: AnnotationTool,
      annotationToolVariant: AnnotationToolVariant,
      colorValue: Int,
      listener: ColorPickerInspectorView.ColorPickerListener?
  ): PropertyInspectorView? {
    if (!annotationConfiguration.isAnnotationPropertySupported(annotationTool, annotationToolVariant, AnnotationProperty.COLOR)) {
      return null
    }
    val configuration = annotationConfiguration.get(annotationTool, annotationToolVariant, AnnotationColorConfiguration::class.java)
    return createForegroundColorPicker(
        configuration,
        colorValue,
        annotationConfiguration.isAnnotationPropertySupported(annotationTool, annotationToolVariant, AnnotationProperty.TEXT_SIZE),
        listener
    )
  }

  /**
   * Receives the controller's Float alpha as the initial value, while the listener reports an Int.
   * The conversion happens in the listener, not here.
   */
  private fun createAlphaPicker(
      annotationTool: AnnotationTool,
      annotationToolVariant: AnnotationToolVariant,
      alphaValue: Float, listener: com.pspdfkit.ui.inspector.views.SliderPickerInspectorView.SliderPickerListener?
  ): PropertyInspectorView? {
    if (!annotationConfiguration.isAnnotationPropertySupported(annotationTool, annotationToolVariant, AnnotationProperty.ANNOTATION_ALPHA)) {
      return null
    }
    val configuration = annotationConfiguration.get(annotationTool, annotationToolVariant, AnnotationAlphaConfiguration::class.java)
    return createAlphaPicker(configuration, alphaValue, listener)
  }

  /**
   * Uses the same COLOR check and AnnotationColorConfiguration as the plain foreground picker, but
   * passes no TEXT_SIZE flag to its base overload.
   */
  private fun createDetailedForegroundColorPicker(
      annotationTool: AnnotationTool,
      annotationToolVariant: AnnotationToolVariant,
      colorValue: Int,
      listener: ColorPickerInspectorView.ColorPickerListener?
  ): PropertyInspectorView? {

    if (!annotationConfiguration.isAnnotationPropertySupported(annotationTool, annotationToolVariant, AnnotationProperty.COLOR)) {
      return null
    }
    val configuration = annotationConfiguration.get(annotationTool, annotationToolVariant, AnnotationColorConfiguration::class.java)

    return createDetailedForegroundColorPicker(
        configuration,
        colorValue,
        listener
    )
  }

  /**
   * Gated on LINE_ENDS_FILL_COLOR rather than FILL_COLOR, yet reads the same
   * AnnotationFillColorConfiguration that createFillColorPicker reads.
   */
  private fun createLineEndFillColorPicker(
      annotationTool: AnnotationTool,
      annotationToolVariant: AnnotationToolVariant,
      colorValue: Int,
      listener: ColorPickerInspectorView.ColorPickerListener?
  ): PropertyInspectorView? {

    if (!annotationConfiguration.isAnnotationPropertySupported(annotationTool, annotationToolVariant, AnnotationProperty.LINE_ENDS_FILL_COLOR)) {
      return null
    }
    val configuration =
        annotationConfiguration.get(annotationTool, annotationToolVariant, AnnotationFillColorConfiguration::class.java)

    return createLineEndFillColorPicker(
        configuration,
        colorValue,
        listener
    )
  }

  /**
   * Gated on FILL_COLOR. When this returns null, addPicker skips it, while the line-end fill
   * picker can still appear under its own check.
   */
  private fun createFillColorPicker(
      annotationTool: AnnotationTool,
      annotationToolVariant: AnnotationToolVariant,
      colorValue: Int,
      listener: ColorPickerInspectorView.ColorPickerListener?
  ): PropertyInspectorView? {

    if (!annotationConfiguration.isAnnotationPropertySupported(annotationTool, annotationToolVariant, AnnotationProperty.FILL_COLOR)) {
      return null
    }
    val configuration = annotationConfiguration.get(annotationTool, annotationToolVariant, AnnotationFillColorConfiguration::class.java)
    return createFillColorPicker(
        configuration,
        colorValue,
        listener
    )
  }

  /**
   * Gated on OUTLINE_COLOR and built from its own outline configuration type.
   */
  private fun createOutlineColorPicker(
      annotationTool: AnnotationTool,
      annotationToolVariant: AnnotationToolVariant,
      colorValue: Int,
      listener: ColorPickerInspectorView.ColorPickerListener?
  ): PropertyInspectorView? {

    if (!annotationConfiguration.isAnnotationPropertySupported(annotationTool, annotationToolVariant, AnnotationProperty.OUTLINE_COLOR)) {
      return null
    }
    val configuration = annotationConfiguration.get(annotationTool, annotationToolVariant, AnnotationOutlineColorConfiguration::class.java)

    return createOutlineColorPicker(
        configuration,
        colorValue,
        listener
    )
  }

  /**
   * Receives the controller's Float text size as the initial value. Picks come back as Int and are
   * converted in the caller's listener.
   */
  private fun createTextSizePicker(
      annotationTool: AnnotationTool,
      annotationToolVariant: AnnotationToolVariant,
      textSizeValue: Float,
      listener: com.pspdfkit.ui.inspector.views.SliderPickerInspectorView.SliderPickerListener?
  ): PropertyInspectorView? {

    if (!annotationConfiguration.isAnnotationPropertySupported(annotationTool, annotationToolVariant, AnnotationProperty.TEXT_SIZE)) {
      return null
    }
    val configuration = annotationConfiguration.get(annotationTool, annotationToolVariant, AnnotationTextSizeConfiguration::class.java)

    return createTextSizePicker(
        configuration,
        textSizeValue,
        listener
    )
  }

  /**
   * Gated on FONT. The controller's current font seeds the picker, and the listener receives the
   * chosen Font directly.
   */
  private fun createFontPicker(
      annotationTool: AnnotationTool,
      annotationToolVariant: AnnotationToolVariant,
      fontValue: Font,
      listener: FontPickerInspectorView.FontPickerListener?
  ): PropertyInspectorView? {
    if (!annotationConfiguration.isAnnotationPropertySupported(annotationTool, annotationToolVariant, AnnotationProperty.FONT)) {
      return null
    }
    val configuration = annotationConfiguration.get(annotationTool, annotationToolVariant, AnnotationFontConfiguration::class.java)
    return createFontPicker(
        configuration,
        fontValue,
        listener
    )
  }

  /**
   * Reads AnnotationThicknessConfiguration, the same type the eraser preview is built from.
   */
  private fun createThicknessPicker(
      annotationTool: AnnotationTool,
      annotationToolVariant: AnnotationToolVariant,
      thicknessValue: Float, listener: com.pspdfkit.ui.inspector.views.SliderPickerInspectorView.SliderPickerListener?
  ): PropertyInspectorView? {
    if (!annotationConfiguration.isAnnotationPropertySupported(annotationTool, annotationToolVariant, AnnotationProperty.THICKNESS)) {
      return null
    }
    val configuration = annotationConfiguration.get(annotationTool, annotationToolVariant, AnnotationThicknessConfiguration::class.java)
    return createThicknessPicker(
        configuration,
        thicknessValue,
        listener
    )
  }

  /**
   * Gated on OVERLAY_TEXT. The text view passed to the listener is ignored by the caller, and only
   * the new string is used.
   */
  private fun createOverlayTextPicker(
      annotationTool: AnnotationTool,
      annotationToolVariant: AnnotationToolVariant,
      overlayTextValue: String,
      listener: com.pspdfkit.ui.inspector.views.TextInputInspectorView.TextInputListener?
  ): PropertyInspectorView? {

    if (!annotationConfiguration.isAnnotationPropertySupported(annotationTool, annotationToolVariant, AnnotationProperty.OVERLAY_TEXT)) {
      return null
    }
    val configuration = annotationConfiguration.get(annotationTool, annotationToolVariant, AnnotationOverlayTextConfiguration::class.java)

    return createOverlayTextPicker(
        configuration,
        overlayTextValue,
        listener
    )
  }

  /**
   * Reads the overlay text configuration but is gated on REPEAT_OVERLAY_TEXT, so a tool can
   * support the repeat toggle and the text field independently.
   */
  private fun createRepeatOverlayTextPicker(
      annotationTool: AnnotationTool,
      annotationToolVariant: AnnotationToolVariant,
      repeatTextValue: Boolean, listener: com.pspdfkit.ui.inspector.views.TogglePickerInspectorView.TogglePickerListener?
  ): PropertyInspectorView? {
    if (!annotationConfiguration.isAnnotationPropertySupported(annotationTool, annotationToolVariant, AnnotationProperty.REPEAT_OVERLAY_TEXT)) {
      return null
    }
    val configuration =
        annotationConfiguration.get(annotationTool, annotationToolVariant, AnnotationOverlayTextConfiguration::class.java)

    return createRepeatOverlayTextPicker(
        configuration,
        repeatTextValue,
        listener
    )
  }

  /**
   * Gated on BORDER_STYLE. Builds the picker from the border style configuration and the
   * controller's current preset.
   */
  private fun createBorderStylePicker(
      annotationTool: AnnotationTool,
      annotationToolVariant: AnnotationToolVariant,
      borderStyle: BorderStylePreset,
      listener: com.pspdfkit.ui.inspector.views.BorderStylePickerInspectorView.BorderStylePickerListener?
  ): PropertyInspectorView? {
    if (!annotationConfiguration.isAnnotationPropertySupported(annotationTool, annotationToolVariant, AnnotationProperty.BORDER_STYLE)) {
      return null
    }
    val configuration =
        annotationConfiguration.get(annotationTool, annotationToolVariant, AnnotationBorderStyleConfiguration::class.java)
    return createBorderStylePicker(configuration, borderStyle, listener)
  }

  /**
   * Unlike the other helpers, this one builds its own listener. isStartSide picks the localized
   * title (start or end) and is passed on to the base overload. invertsLineEndSides flips which
   * element of the controller's line-end pair a pick writes to.
   */
  private fun createLineEndPicker(
      annotationTool: AnnotationTool,
      annotationToolVariant: AnnotationToolVariant,
      lineEnd: LineEndType, isStartSide: Boolean, invertsLineEndSides: Boolean
  ): PropertyInspectorView? {
    if (!annotationConfiguration.isAnnotationPropertySupported(annotationTool, annotationToolVariant, AnnotationProperty.LINE_ENDS)) {
      return null
    }
    val configuration = annotationConfiguration.get(annotationTool, annotationToolVariant, AnnotationLineEndsConfiguration::class.java)
    val stringId = if (isStartSide) R.string.pspdf__picker_line_start else R.string.pspdf__picker_line_end
    val pickerTitle = LocalizationUtils.getString(context, stringId)
    return createLineEndPicker(configuration, lineEnd, pickerTitle, isStartSide) { _: LineEndTypePickerInspectorView, value: LineEndType ->
      if (isStartSide && !invertsLineEndSides || !isStartSide && invertsLineEndSides) {
        annotationPreferences.setLineEnds(annotationTool, annotationToolVariant, value, controller.getLineEnds().second)
        controller.setLineEnds(value, controller.getLineEnds().second)
      } else {
        annotationPreferences.setLineEnds(annotationTool, annotationToolVariant, controller.getLineEnds().first, value)
        controller.setLineEnds(controller.getLineEnds().first, value)
      }
    }
  }

  // Entry points of the pooled picker listeners (AnnotationCreationInspectorListener): each stores the
  // picked value as the tool's default and applies it to the current creation, as the pickers'
  // lambdas above do.
  companion object {
    /**
     * Same store-then-apply order as the border style lambda in getInspectorViews.
     */
    @JvmStatic
    fun onBorderStylePresetChanged(factory: AnnotationCreationInspectorFactory, tool: AnnotationTool, variant: AnnotationToolVariant, view: BorderStylePickerInspectorView, value: BorderStylePreset) {
      factory.annotationPreferences.setBorderStylePreset(tool, variant, value)
      factory.controller.setBorderStylePreset(value)
    }

    /**
     * Changes the same fill color that both the fill picker and the line-end fill picker write.
     */
    @JvmStatic
    fun onFillColorSelected(factory: AnnotationCreationInspectorFactory, tool: AnnotationTool, variant: AnnotationToolVariant, view: PropertyInspectorView, color: Int) {
      factory.annotationPreferences.setFillColor(tool, variant, color)
      factory.controller.setFillColor(color)
    }

    /**
     * Both foreground entry points route to onForegroundColorPicked, so a selected color and a
     * changed color are handled identically.
     */
    @JvmStatic
    fun onForegroundColorSelected(factory: AnnotationCreationInspectorFactory, tool: AnnotationTool, variant: AnnotationToolVariant, view: PropertyInspectorView, color: Int) =
      factory.onForegroundColorPicked(tool, variant, color)

    @JvmStatic
    fun onForegroundColorChanged(factory: AnnotationCreationInspectorFactory, tool: AnnotationTool, variant: AnnotationToolVariant, view: PropertyInspectorView, color: Int) =
      factory.onForegroundColorPicked(tool, variant, color)

    /**
     * Stores the outline color as the tool's default, then applies it, matching the outline picker
     * lambda.
     */
    @JvmStatic
    fun onOutlineColorChanged(factory: AnnotationCreationInspectorFactory, tool: AnnotationTool, variant: AnnotationToolVariant, view: PropertyInspectorView, color: Int) {
      factory.annotationPreferences.setOutlineColor(tool, variant, color)
      factory.controller.setOutlineColor(color)
    }

    /**
     * Delegates to onFillColorSelected, so this entry point and that one set the same fill color.
     */
    @JvmStatic
    fun onFillColorPicked(factory: AnnotationCreationInspectorFactory, tool: AnnotationTool, variant: AnnotationToolVariant, view: PropertyInspectorView, color: Int) =
      onFillColorSelected(factory, tool, variant, view, color)

    /**
     * Takes no view parameter, unlike the other entry points, matching the font picker lambda,
     * which receives only the Font.
     */
    @JvmStatic
    fun onFontChanged(factory: AnnotationCreationInspectorFactory, tool: AnnotationTool, variant: AnnotationToolVariant, font: Font) {
      factory.annotationPreferences.setFont(tool, variant, font)
      factory.controller.setFont(font)
    }

    /**
     * Stores the toggle state first, then applies it, as the repeat-overlay lambda does.
     */
    @JvmStatic
    fun onRepeatOverlayTextToggled(factory: AnnotationCreationInspectorFactory, tool: AnnotationTool, variant: AnnotationToolVariant, view: TogglePickerInspectorView, repeat: Boolean) {
      factory.annotationPreferences.setRepeatOverlayText(tool, variant, repeat)
      factory.controller.setRepeatOverlayText(repeat)
    }

    /**
     * Converts the slider's Int to Float, for example 3 to 3.0f, as the thickness lambda does.
     */
    @JvmStatic
    fun onThicknessChanged(factory: AnnotationCreationInspectorFactory, tool: AnnotationTool, variant: AnnotationToolVariant, view: SliderPickerInspectorView, value: Int) {
      factory.annotationPreferences.setThickness(tool, variant, value.toFloat())
      factory.controller.setThickness(value.toFloat())
    }

    /**
     * Same Int-to-Float conversion as thickness, for example 14 becomes 14.0f.
     */
    @JvmStatic
    fun onTextSizeChanged(factory: AnnotationCreationInspectorFactory, tool: AnnotationTool, variant: AnnotationToolVariant, view: SliderPickerInspectorView, value: Int) {
      factory.annotationPreferences.setTextSize(tool, variant, value.toFloat())
      factory.controller.setTextSize(value.toFloat())
    }

    /**
     * Divides by 100f as the alpha lambda does, so 75 becomes 0.75f before it is stored and
     * applied.
     */
    @JvmStatic
    fun onAlphaChanged(factory: AnnotationCreationInspectorFactory, tool: AnnotationTool, variant: AnnotationToolVariant, view: SliderPickerInspectorView, value: Int) {
      val alpha = value / 100f
      factory.annotationPreferences.setAlpha(tool, variant, alpha)
      factory.controller.setAlpha(alpha)
    }

    /**
     * Stores the overlay text as the tool's default, then applies it to the current creation.
     */
    @JvmStatic
    fun onOverlayTextChanged(factory: AnnotationCreationInspectorFactory, tool: AnnotationTool, variant: AnnotationToolVariant, view: TextInputInspectorView, text: String) {
      factory.annotationPreferences.setOverlayText(tool, variant, text)
      factory.controller.setOverlayText(text)
    }
  }
}
