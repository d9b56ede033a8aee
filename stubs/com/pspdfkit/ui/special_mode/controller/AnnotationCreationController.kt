// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.ui.special_mode.controller.AnnotationCreationController
// (the controller of annotation creation mode: the active tool and variant, and the settings of the
// annotations it creates).
package com.pspdfkit.ui.special_mode.controller

import androidx.core.util.Pair
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.LineEndType
import com.pspdfkit.annotations.defaults.AnnotationPreferencesManager
import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.fonts.Font
import com.pspdfkit.ui.inspector.views.BorderStylePreset
import com.pspdfkit.ui.special_mode.manager.AnnotationManager

interface AnnotationCreationController : com.pspdfkit.ui.special_mode.controller.base.FragmentSpecialModeController {
    override val fragment: PdfFragment
    val configuration: PdfConfiguration
    val annotationPreferences: AnnotationPreferencesManager
    val activeAnnotationTool: AnnotationTool?
    val activeAnnotationToolVariant: AnnotationToolVariant?

    fun getAnnotationManager(): AnnotationManager
    fun shouldDisplayPicker(): Boolean
    fun bindAnnotationInspectorController(annotationInspectorController: AnnotationInspectorController)
    fun unbindAnnotationInspectorController()
    fun changeAnnotationCreationMode(annotationTool: AnnotationTool, annotationToolVariant: AnnotationToolVariant)
    fun showAnnotationEditor(annotation: Annotation)
    fun toggleAnnotationInspector()
    fun displayScalePicker()

    fun getAlpha(): Float
    fun setAlpha(alpha: Float)
    fun getBorderStylePreset(): BorderStylePreset
    fun setBorderStylePreset(borderPreset: BorderStylePreset)
    fun getColor(): Int
    fun setColor(color: Int)
    fun getFillColor(): Int
    fun setFillColor(fillColor: Int)
    fun getFont(): Font
    fun setFont(font: Font)
    fun getLineEnds(): Pair<LineEndType, LineEndType>
    fun setLineEnds(lineEnd1: LineEndType, lineEnd2: LineEndType)
    fun getMeasurementValueConfiguration(): MeasurementValueConfiguration
    fun setMeasurementValueConfiguration(configuration: MeasurementValueConfiguration?)
    fun getOutlineColor(): Int
    fun setOutlineColor(outlineColor: Int)
    fun getOverlayText(): String
    fun setOverlayText(overlayText: String)
    fun getRepeatOverlayText(): Boolean
    fun setRepeatOverlayText(repeatOverlayText: Boolean)
    fun getTextSize(): Float
    fun setTextSize(textSize: Float)
    fun getThickness(): Float
    fun setThickness(thickness: Float)
}
