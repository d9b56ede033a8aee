/*
 * Keeps the annotation-creation state shared by every page mode handler, along with the current
 * tool settings a newly drawn annotation uses. Page handlers report through
 * onEnterAnnotationCreationMode, onExitAnnotationCreationMode and onRecycleAnnotationCreationMode,
 * and those three methods are the only writers of the active type, tool and variant. On entry, the
 * per-tool defaults from annotationPreferences are loaded into a Settings object. While they load,
 * handlerBeingInitialized is set, so the individual setters stay silent and only one entered or
 * changed event goes out. Outside of entry, each setter that really changes a value sends a
 * settings-changed event through annotationEventDispatcher.
 */
package com.pspdfkit.internal.specialMode.handler

import android.content.Context
import android.os.Handler
import androidx.core.util.Pair
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.BorderStyle
import com.pspdfkit.annotations.LineEndType
import com.pspdfkit.annotations.defaults.AnnotationPreferencesManager
import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.internal.Modules
import com.pspdfkit.internal.annotations.measurements.TheSelectedMeasurementValueConfiguration
import com.pspdfkit.internal.jni.NativeLicenseFeatures
import com.pspdfkit.internal.specialMode.AnnotationEventDispatcher
import com.pspdfkit.internal.undo.annotations.OnEditRecordedListener
import com.pspdfkit.internal.utilities.Features
import com.pspdfkit.internal.utilities.PresentationUtils
import com.pspdfkit.internal.views.document.AnnotationEditorController
import com.pspdfkit.internal.views.magnifier.MagnifierManager
import com.pspdfkit.internal.views.page.handler.AnnotationPageModeHandler
import com.pspdfkit.internal.views.page.handler.PageModeHandlerType
import com.pspdfkit.preferences.PSPDFKitPreferences
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.audio.AudioModeManager
import com.pspdfkit.ui.fonts.Font
import com.pspdfkit.ui.inspector.views.BorderStylePreset
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController
import com.pspdfkit.ui.special_mode.controller.AnnotationInspectorController
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant
import com.pspdfkit.ui.special_mode.manager.AnnotationManager

/**
 * Acts as the AnnotationCreationController handed to the UI, and also collects the page-level
 * handlers of the current creation mode.
 */
internal class AnnotationCreationSpecialModeHandler constructor(
    val annotationEventDispatcher: AnnotationEventDispatcher,
    private val annotationEditorController: AnnotationEditorController,
    val audioModeManager: AudioModeManager,
    fragment: PdfFragment,
    override val annotationPreferences: AnnotationPreferencesManager,
    private val pspdfKitPreferences: PSPDFKitPreferences,
    freeTextAnnotationFont: Font,
    private val handler: Handler,
    onEditRecordedListener: OnEditRecordedListener,
    val magnifierManager: MagnifierManager,
) : SpecialModeHandler(fragment.requireContext(), fragment, onEditRecordedListener), AnnotationCreationController {

    override val fragment: PdfFragment = fragment

    /**
     * Read from the fragment once, in init, so later changes to the fragment's configuration are
     * not seen here.
     */
    override val configuration: PdfConfiguration

    /**
     * Together with the two fields below, this describes the current mode; all three are null when
     * no page handler is registered.
     */
    private var activePageModeHandlerType: PageModeHandlerType? = null
    private var activeAnnotationToolValue: AnnotationTool? = null
    private var activeAnnotationToolVariantValue: AnnotationToolVariant? = null

    override val activeAnnotationTool: AnnotationTool?
        get() = activeAnnotationToolValue

    override val activeAnnotationToolVariant: AnnotationToolVariant?
        get() = activeAnnotationToolVariantValue

    /**
     * Holds the page handlers that are running the current mode; every entry matches the three
     * active fields, and 5 is only the starting capacity.
     */
    val activePageModeHandlers: MutableList<AnnotationPageModeHandler> = ArrayList(5);

    private var inspectorController: AnnotationInspectorController? = null
    /**
     * Set when a picker was asked for before any inspector was bound, so that a later bind sends a
     * mode-changed event and the UI can show the picker.
     */
    private var notifyBindAnnotationInspectorController = false

    /**
     * True only while onEnterAnnotationCreationMode loads the defaults; while it is set, the
     * setters update values without sending events.
     */
    private var handlerBeingInitialized = false

    private val settings: Settings

    init {
        configuration = fragment.configuration
        // Only the font comes from the constructor; the other values keep the Settings defaults
        // until the first licensed entry replaces them with per-tool preferences.
        settings = Settings(freeTextAnnotationFont)
    }

    /**
     * Current values of the annotation creation settings.
     */
    class Settings(var font: Font) {
        /**
         * A color of 0 and an empty overlay text are the starting values; thickness starts at 40,
         * text size at 18 and alpha at fully opaque 1.0.
         */
        var color: Int = 0
        var fillColor: Int = 0
        var outlineColor: Int = 0
        var repeatOverlayText = false
        var thickness: Float = 40f
        var textSize = 18f
        var borderPreset: BorderStylePreset = BorderStylePreset(BorderStyle.SOLID)
        var lineEnds = Pair(LineEndType.NONE, LineEndType.NONE)
        var alpha = 1.0f
        var overlayText = ""
    }

    /**
     * A handler counts as part of the current mode only when its type, tool and variant all equal
     * the stored ones, so for example the same tool with another variant does not match.
     */
    private fun hasActiveHandler(modeHandler: AnnotationPageModeHandler): Boolean {
        return (modeHandler.pageModeHandlerType == activePageModeHandlerType
                && modeHandler.annotationTool == activeAnnotationToolValue
                && modeHandler.annotationToolVariant == activeAnnotationToolVariantValue)
    }

    override fun shouldDisplayPicker(): Boolean {
        val activeTool = activeAnnotationTool
        // No picker without an active tool or for scale calibration.
        if (activeTool == null || activeTool == AnnotationTool.MEASUREMENT_SCALE_CALIBRATION) {
            return false
        }
        // Copied to a local so the null check and the call use the same reference.
        val localInspectorController = inspectorController
        return if (localInspectorController != null) {
            localInspectorController.hasAnnotationInspector()
        } else {
            // No inspector yet, so the answer is false for now, and the flag makes the next
            // bindAnnotationInspectorController send a mode-changed event.
            this.notifyBindAnnotationInspectorController = true
            false
        }
    }

    /**
     * Applies creation defaults on a new annotation
     *
     * @param newAnnotation new created annotation
     */
    fun applyAnnotationDefaults(newAnnotation: Annotation) {
        PresentationUtils.applyAnnotationCreator(annotationPreferences, newAnnotation)
        // Stores the current variant on the annotation itself, so it is null if no creation mode
        // is active.
        newAnnotation.internal.variant = activeAnnotationToolVariant
    }

    fun getContext(): Context {
        return context
    }

    fun setContext(context: Context) {
        this.context = context
    }

    override fun bindAnnotationInspectorController(annotationInspectorController: AnnotationInspectorController) {
        // Replacing an inspector that is already bound also sends a mode-changed event, so the new
        // inspector gets the current mode.
        if (inspectorController != null) {
            notifyBindAnnotationInspectorController = true
        }
        inspectorController = annotationInspectorController;
        if (notifyBindAnnotationInspectorController) {
            notifyBindAnnotationInspectorController = false
            annotationEventDispatcher.notifyAnnotationCreationModeChanged(this)
        }
    }

    override fun unbindAnnotationInspectorController() {
        inspectorController = null
    }

    override fun changeAnnotationCreationMode(
        annotationTool: AnnotationTool,
        annotationToolVariant: AnnotationToolVariant,
    ) {
        // Goes through the special mode manager; this class's own fields change only when a page
        // handler later calls onEnterAnnotationCreationMode.
        specialModeManager.enterAnnotationCreationMode(annotationTool, annotationToolVariant)
    }

    override fun showAnnotationEditor(annotation: Annotation) {
        annotationEditorController.showAnnotationEditor(annotation, false)
    }

    override fun toggleAnnotationInspector() {
        // Does nothing when no inspector is bound; the same holds for displayScalePicker.
        inspectorController?.toggleAnnotationInspector(true)
    }

    override fun displayScalePicker() {
        inspectorController?.displayScalePicker(true);
    }

    /**
     * Called when an annotation creation mode is entered.
     *
     * @param modeHandler the handler entering the annotation creation mode
     * @param features    the features used to check the annotation editing license
     */
    @JvmOverloads
    fun onEnterAnnotationCreationMode(
        modeHandler: AnnotationPageModeHandler,
        features: Features = Modules.getFeatures(),
    ) {
        // There are three cases. Example: handler A with INK on page 1 enters an empty list, so A
        // is stored and an entered event follows. Handler B on page 2, also INK with the same
        // variant, is just added and returns with no event or reload. Handler C with HIGHLIGHT
        // clears A and B, and a changed event follows.
        val wasAlreadyCreatingAnnotation: Boolean
        // First check if we're already creating an annotation.
        if (activePageModeHandlers.size == 0) {
            wasAlreadyCreatingAnnotation = false
            activePageModeHandlerType = modeHandler.pageModeHandlerType
            activeAnnotationToolValue = modeHandler.annotationTool
            activeAnnotationToolVariantValue = modeHandler.annotationToolVariant
            activePageModeHandlers.add(modeHandler)
        } else if (hasActiveHandler(modeHandler)) {
            activePageModeHandlers.add(modeHandler)
            // Returns early: settings and preferences are left alone, so values the user changed
            // during the mode survive when more pages join.
            return
        } else {
            wasAlreadyCreatingAnnotation = true
            // The handlers of the old mode are dropped from the list without being told; only the
            // new handler is tracked from here on.
            activePageModeHandlers.clear()
            activePageModeHandlerType = modeHandler.pageModeHandlerType
            activeAnnotationToolValue = modeHandler.annotationTool
            activeAnnotationToolVariantValue = modeHandler.annotationToolVariant
            activePageModeHandlers.add(modeHandler)
        }

        // Check for annotation licensing.
        if (!features.hasLicenseFeature(NativeLicenseFeatures.ANNOTATION_EDITING)) {
            // Don't even start creating annotations if we're missing a license for it.
            return
        }

        // Reached only with the editing license. Without it, the handler is still recorded above,
        // but no defaults are loaded and no entered or changed event is sent.
        handlerBeingInitialized = true

        // Also stored as the last used tool and variant in pspdfKitPreferences before the defaults
        // are loaded.
        val annotationTool = modeHandler.annotationTool
        val annotationToolVariant = modeHandler.annotationToolVariant

        // Set and store that last used annotation tool and its variant.
        pspdfKitPreferences.setLastAnnotationTool(annotationTool, annotationToolVariant)

        // Use the default values in the settings model.
        setColor(annotationPreferences.getColor(annotationTool, annotationToolVariant))
        // Each setter still skips equal values, but because handlerBeingInitialized is true none
        // of them sends a settings-changed event.
        setFillColor(annotationPreferences.getFillColor(annotationTool, annotationToolVariant))
        setOutlineColor(annotationPreferences.getOutlineColor(annotationTool, annotationToolVariant))
        setThickness(annotationPreferences.getThickness(annotationTool, annotationToolVariant))
        setTextSize(annotationPreferences.getTextSize(annotationTool, annotationToolVariant))
        setBorderStylePreset(
            annotationPreferences.getBorderStylePreset(annotationTool, annotationToolVariant))

        val lineEnds =
            annotationPreferences.getLineEnds(annotationTool, annotationToolVariant)
        // Goes through setLineEnds so the identity check on both ends applies, the same as for a
        // call from the UI.
        setLineEnds(lineEnds.first, lineEnds.second)
        setAlpha(annotationPreferences.getAlpha(annotationTool, annotationToolVariant))
        setFont(annotationPreferences.getFont(annotationTool, annotationToolVariant))
        setOverlayText(annotationPreferences.getOverlayText(annotationTool, annotationToolVariant))
        setRepeatOverlayText(
            annotationPreferences.getRepeatOverlayText(annotationTool, annotationToolVariant))
        // A switch between tools sends a changed event instead of a second entered event, so
        // listeners see a single entered event until the mode is exited.
        if (wasAlreadyCreatingAnnotation) {
            annotationEventDispatcher.notifyAnnotationCreationModeChanged(this)
        } else {
            annotationEventDispatcher.notifyAnnotationCreationModeEntered(this)
        }

        // Cleared only on the licensed path, after the event; from here on, setter calls notify
        // listeners again.
        handlerBeingInitialized = false
    }

    /**
     * Called when a handler exits the annotation creation mode.
     *
     * @param modeHandler the handler exiting the annotation creation mode
     */
    fun onExitAnnotationCreationMode(modeHandler: AnnotationPageModeHandler) {
        // The mode ends only when the last matching handler leaves; until then, the other pages
        // keep it active with no event.
        activePageModeHandlers.remove(modeHandler)
        if (activePageModeHandlers.size == 0) {
            activePageModeHandlerType = null
            activeAnnotationToolValue = null
            activeAnnotationToolVariantValue = null

            annotationEventDispatcher.notifyAnnotationCreationModeExited(this)
        }
    }

    /**
     * Called when a handler exits the annotation creation mode in order to be recycled. The mode
     * exit is posted and only happens if no handler has entered again in the meantime.
     *
     * @param modeHandler the handler exiting the annotation creation mode
     */
    fun onRecycleAnnotationCreationMode(modeHandler: AnnotationPageModeHandler) {
        activePageModeHandlers.remove(modeHandler)
        if (activePageModeHandlers.size == 0) {
            // The exit is deferred through the posted Handler, and emptiness is checked again when
            // the runnable runs. If a handler re-enters in the meantime, as when a recycled page
            // view comes back, the mode continues and no exited event is sent.
            handler.post {
                if (activePageModeHandlers.size == 0) {
                    activePageModeHandlerType = null
                    activeAnnotationToolValue = null
                    activeAnnotationToolVariantValue = null

                    annotationEventDispatcher.notifyAnnotationCreationModeExited(this)
                }
            }
        }
    }

    override fun getAlpha(): Float {
        return settings.alpha
    }

    override fun setAlpha(alpha: Float) {
        // Every setter below follows this pattern: return early on an equal value, otherwise store
        // it and notify unless defaults are being loaded. Example: setting alpha to 0.5 while it
        // is 1.0 sends one settings-changed event, and setting 0.5 again sends none.
        if (settings.alpha == alpha) {
            return
        }
        settings.alpha = alpha
        if (!handlerBeingInitialized) {
            annotationEventDispatcher.notifyAnnotationCreationModeSettingsChanged(this)
        }
    }

    override fun getAnnotationManager(): AnnotationManager {
        return annotationEventDispatcher
    }

    override fun getBorderStylePreset(): BorderStylePreset {
        return settings.borderPreset
    }

    override fun setBorderStylePreset(borderPreset: BorderStylePreset) {
        // Compared by reference, so a different BorderStylePreset instance with equal content
        // still counts as a change and sends an event; setFont works the same way.
        if (settings.borderPreset === borderPreset) {
            return
        }
        settings.borderPreset = borderPreset
        if (!handlerBeingInitialized) {
            annotationEventDispatcher.notifyAnnotationCreationModeSettingsChanged(this)
        }
    }

    override fun getColor(): Int {
        return settings.color
    }

    override fun setColor(color: Int) {
        if (settings.color == color) {
            return
        }
        settings.color = color
        if (!handlerBeingInitialized) {
            annotationEventDispatcher.notifyAnnotationCreationModeSettingsChanged(this)
        }
    }

    override fun getFillColor(): Int {
        return settings.fillColor
    }

    override fun setFillColor(fillColor: Int) {
        if (settings.fillColor == fillColor) {
            return
        }
        settings.fillColor = fillColor
        if (!handlerBeingInitialized) {
            annotationEventDispatcher.notifyAnnotationCreationModeSettingsChanged(this)
        }
    }

    override fun getFont(): Font {
        return settings.font
    }

    override fun setFont(font: Font) {
        if (settings.font === font) {
            return
        }
        settings.font = font
        if (!handlerBeingInitialized) {
            annotationEventDispatcher.notifyAnnotationCreationModeSettingsChanged(this)
        }
    }

    override fun getLineEnds(): Pair<LineEndType, LineEndType> {
        return settings.lineEnds
    }

    override fun setLineEnds(lineEnd1: LineEndType, lineEnd2: LineEndType) {
        // Both ends are compared by reference, and a new Pair is stored instead of changing the
        // old one, so a Pair obtained earlier from getLineEnds keeps its values.
        if (settings.lineEnds.first === lineEnd1 && settings.lineEnds.second === lineEnd2) {
            return
        }
        settings.lineEnds = Pair(lineEnd1, lineEnd2)
        if (!handlerBeingInitialized) {
            annotationEventDispatcher.notifyAnnotationCreationModeSettingsChanged(this)
        }
    }

    override fun getMeasurementValueConfiguration(): MeasurementValueConfiguration {
        // The selection is held by TheSelectedMeasurementValueConfiguration and not in Settings,
        // so it is not reset per tool on entry.
        var configuration: MeasurementValueConfiguration? =
            TheSelectedMeasurementValueConfiguration.getSelected()
        if (configuration == null) {
            // Falls back to the default configuration when nothing is selected, so callers never
            // get null.
            configuration = MeasurementValueConfiguration.defaultConfiguration()
        }
        return configuration
    }

    override fun setMeasurementValueConfiguration(configuration: MeasurementValueConfiguration?) {
        val wasntNull =
            TheSelectedMeasurementValueConfiguration.setSelected(configuration)
        // Listeners are notified only when setSelected returns true and no defaults are loading.
        // There is no equality check here, so setting the same configuration again can still
        // notify.
        if (wasntNull && !handlerBeingInitialized) {
            annotationEventDispatcher.notifyAnnotationCreationModeSettingsChanged(this)
        }
    }

    override fun getOutlineColor(): Int {
        return settings.outlineColor
    }

    override fun setOutlineColor(outlineColor: Int) {
        if (settings.outlineColor == outlineColor) {
            return
        }
        settings.outlineColor = outlineColor
        if (!handlerBeingInitialized) {
            annotationEventDispatcher.notifyAnnotationCreationModeSettingsChanged(this)
        }
    }

    override fun getOverlayText(): String {
        return settings.overlayText
    }

    override fun setOverlayText(overlayText: String) {
        if (settings.overlayText == overlayText) {
            return
        }
        settings.overlayText = overlayText
        if (!handlerBeingInitialized) {
            annotationEventDispatcher.notifyAnnotationCreationModeSettingsChanged(this)
        }
    }

    override fun getRepeatOverlayText(): Boolean {
        return settings.repeatOverlayText
    }

    override fun setRepeatOverlayText(repeatOverlayText: Boolean) {
        if (settings.repeatOverlayText == repeatOverlayText) {
            return
        }
        settings.repeatOverlayText = repeatOverlayText
        if (!handlerBeingInitialized) {
            annotationEventDispatcher.notifyAnnotationCreationModeSettingsChanged(this)
        }
    }

    override fun getTextSize(): Float {
        return settings.textSize
    }

    override fun setTextSize(textSize: Float) {
        if (settings.textSize == textSize) {
            return
        }
        settings.textSize = textSize
        if (!handlerBeingInitialized) {
            annotationEventDispatcher.notifyAnnotationCreationModeSettingsChanged(this)
        }
    }

    override fun getThickness(): Float {
        return settings.thickness
    }

    override fun setThickness(thickness: Float) {
        // Float values are compared with ==, so only a different float value counts as a change.
        if (settings.thickness == thickness) {
            return
        }
        settings.thickness = thickness
        if (!handlerBeingInitialized) {
            annotationEventDispatcher.notifyAnnotationCreationModeSettingsChanged(this)
        }
    }
}
