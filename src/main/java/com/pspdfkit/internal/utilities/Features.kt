package com.pspdfkit.internal.utilities

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.configuration.annotations.AnnotationReplyFeatures
import com.pspdfkit.document.DocumentPermissions
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.internal.Modules
import com.pspdfkit.internal.annotations.shapedetector.ShapeDetector
import com.pspdfkit.internal.audio.recording.canRecordAudio
import com.pspdfkit.internal.jni.NativeLicense
import com.pspdfkit.internal.jni.NativeLicenseFeatures
import com.pspdfkit.internal.jni.NativeSignatureFeatureAvailability
import com.pspdfkit.internal.model.InternalPdfDocument
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import java.util.EnumSet

/**
 * A class that holds information about which features are available in the current SDK configuration.
 *
 * WARNING: This class is for internal use only and shouldn't be used under any circumstances.
 */
open class Features {
    /** Cached licence features. */
    private var licenseCache: MutableMap<NativeLicenseFeatures, Boolean> = mutableMapOf()

    /**
     * Returns whether audio recording feature is available or not.
     * @return `true` if audio recording feature is available, otherwise false.
     */
    private fun canRecordAudio() = canRecordAudio(ApplicationContextProvider.applicationContext)

    /**
     * Checks if the given annotation can be edited based on the specified PDF configuration.
     *
     * @param configuration The PDF configuration containing settings for annotation editing.
     * @param annotation The annotation to check for edit permissions.
     * @return `true` if the annotation can be edited, `false` otherwise.
     */
    @Synchronized
    open fun canEditAnnotation(configuration: PdfConfiguration, annotation: Annotation): Boolean {
        // The licence check runs first, so configuration settings cannot re-enable an annotation
        // the licence excludes.
        if (!canEditAnnotationWithLicense(annotation)) return false

        val annotationType: AnnotationType = annotation.type

        return canEditAnnotationType(configuration, annotationType)
    }

    /**
     * Checks if an annotation of the specified type can be edited based on the given PDF configuration.
     *
     * @param configuration The PDF configuration containing settings for annotation editing.
     * @param annotationType The type of the annotation to check for edit permissions.
     * @return `true` if the annotation type can be edited, `false` otherwise.
     */
    @Synchronized
    open fun canEditAnnotationType(configuration: PdfConfiguration, annotationType: AnnotationType): Boolean {
        if (!canEditAnnotationsAndIsEnabled(configuration)) return false

        // Redaction needs its own licence feature even when general editing is licensed.
        if (annotationType == AnnotationType.REDACT && !hasLicenseFeature(NativeLicenseFeatures.REDACTION)) {
            return false
        }

        val setOfEditableAnnotationTypes = configuration.editableAnnotationTypes
        // An empty editable-type list means every type is editable.
        return setOfEditableAnnotationTypes.isEmpty() || setOfEditableAnnotationTypes.contains(annotationType)
    }

    /**
     * Checks if an annotation can be edited based on the presence of the required license features.
     *
     * @param annotation The annotation to check for edit permissions.
     * @return `true` if the annotation can be edited, `false` otherwise.
     */
    @Synchronized
    open fun canEditAnnotationWithLicense(annotation: Annotation): Boolean {
        val canEdit = hasLicenseFeature(NativeLicenseFeatures.ANNOTATION_EDITING)
        // Without the editing feature, only signature annotations stay editable, and only with
        // electronic signatures licensed.
        if (!canEdit) return annotation.isSignature && hasLicenseFeature(NativeLicenseFeatures.ELECTRONIC_SIGNATURES)
        // Measurement annotations also need the measurement licence on top of general editing.
        if (annotation.isMeasurement && !hasLicenseFeature(NativeLicenseFeatures.MEASUREMENT_TOOLS)) {
            return false
        }

        if (annotation.type == AnnotationType.REDACT && !hasLicenseFeature(NativeLicenseFeatures.REDACTION)) {
            return false
        }

        // canEdit is always true here, since the false case returned above.
        return canEdit
    }

    /**
     * Checks if annotations and signatures can be edited based on the current license and configuration.
     *
     * @param configuration The PDF configuration containing settings for annotation editing.
     * @return `true` if annotations and signatures can be edited, `false` otherwise.
     */
    @Synchronized
    open fun canEditAnnotationsAndIsEnabled(configuration: PdfConfiguration): Boolean = canEditAnnotationsOrSignaturesWithLicense() && configuration.isAnnotationEditingEnabled

    /**
     * Checks if annotations or signatures can be edited based on the current license.
     *
     * @return `true` if annotations or signatures can be edited, `false` otherwise.
     */
    @Synchronized
    open fun canEditAnnotationsOrSignaturesWithLicense(): Boolean = hasLicenseFeature(NativeLicenseFeatures.ANNOTATION_EDITING) || hasLicenseFeature(NativeLicenseFeatures.ELECTRONIC_SIGNATURES)

    /**
     * Checks if the specified annotation tool can be used based on the given PDF configuration.
     *
     * @param configuration The PDF configuration containing settings for annotation tools.
     * @param annotationTool The annotation tool to check for usage permission.
     * @return `true` if the annotation tool can be used, `false` otherwise.
     */
    fun canUseAnnotationTool(configuration: PdfConfiguration, annotationTool: AnnotationTool): Boolean {
        // We have to have license.
        if (!canEditAnnotationsAndIsEnabled(configuration)) return false

        // Unsetting annotation tool is always possible.
        if (annotationTool === AnnotationTool.NONE) return true

        val editableAnnotationTypes: List<AnnotationType> = configuration.editableAnnotationTypes
        val enabledAnnotationTools: List<AnnotationTool?> = configuration.enabledAnnotationTools
        val type: AnnotationType = annotationTool.toAnnotationType()
        // An empty enabled-tool list means every tool is enabled.
        val isEnabled: Boolean = enabledAnnotationTools.isEmpty() || enabledAnnotationTools.contains(annotationTool)

        // Eraser and multi-selection map to no editable annotation type, so they return before the
        // editable-type check.
        if (annotationTool === AnnotationTool.ERASER) return isEnabled
        if (annotationTool === AnnotationTool.ANNOTATION_MULTI_SELECTION) return isEnabled
        // The signature tool also depends on electronic signatures being available.
        if (annotationTool === AnnotationTool.SIGNATURE) {
            // Signatures also return before the editable-type check; they depend on the tool list
            // and signature availability only.
            return isElectronicSignaturesAvailable() && isEnabled
        }

        // The annotation type needs to be editable in the configuration.
        if (!editableAnnotationTypes.isEmpty() && !editableAnnotationTypes.contains(type)) return false

        return when (annotationTool) {
            AnnotationTool.REDACTION -> {
                isEnabled && hasLicenseFeature(
                    NativeLicenseFeatures.REDACTION,
                )
            }

            AnnotationTool.MAGIC_INK -> isEnabled && ShapeDetector.isSupported()

            AnnotationTool.SOUND -> isEnabled && canRecordAudio()

            AnnotationTool.MEASUREMENT_DISTANCE,
            AnnotationTool.MEASUREMENT_PERIMETER,
            AnnotationTool.MEASUREMENT_AREA_POLYGON,
            AnnotationTool.MEASUREMENT_AREA_ELLIPSE,
            AnnotationTool.MEASUREMENT_AREA_RECT,
            -> {
                isEnabled && hasMeasurementsLicenseAndIsEnabled(
                    configuration,
                )
            }

            // Scale calibration ignores the enabled-tool list and needs only the measurement
            // licence and setting.
            AnnotationTool.MEASUREMENT_SCALE_CALIBRATION -> hasMeasurementsLicenseAndIsEnabled(configuration)

            else -> isEnabled
        }
    }

    /**
     * Returns native signature feature availability depending on the license and a hidden setting.
     * @return native signature feature availability.
     */
    @Synchronized
    fun getElectronicSignatureFeatureAvailability(): NativeSignatureFeatureAvailability {
        // The native value is passed through unless it is ELECTRONICSIGNATURES and the legacy flag
        // is set.
        val signatureFeatureAvailability = NativeLicense.license().signatureFeatureAvailability()

        // If not available or not the expected value, return whatever was returned from native.
        if (signatureFeatureAvailability != NativeSignatureFeatureAvailability.ELECTRONICSIGNATURES || !Modules.getMetaData().getForceLegacySignaturesFlag()) {
            return signatureFeatureAvailability
        }

        // If ELECTRONICSIGNATURES but forced, return LEGACYSIGNATURES
        return NativeSignatureFeatureAvailability.LEGACYSIGNATURES
    }

    /**
     * Checks if annotation replies are enabled based on the current license and configuration.
     *
     * @param configuration The PDF configuration containing settings for annotation replies.
     * @return `true` if annotation replies are enabled, `false` otherwise.
     */
    @Synchronized
    fun hasAnnotationRepliesLicenseAndIsEnabled(configuration: PdfConfiguration): Boolean {
        if (!hasLicenseFeature(NativeLicenseFeatures.ANNOTATION_REPLIES)) return false
        // Any reply mode other than DISABLED counts as enabled once the licence allows replies.
        return configuration.annotationReplyFeatures !== AnnotationReplyFeatures.DISABLED
    }

    /**
     * Checks if annotations are enabled based on the current license and configuration.
     *
     * @param configuration The PDF configuration containing settings for annotations.
     * @return `true` if annotations are enabled, `false` otherwise.
     */
    @Synchronized
    fun hasAnnotationsLicenseAndIsEnabled(configuration: PdfConfiguration): Boolean {
        if (!hasLicenseFeature(NativeLicenseFeatures.ANNOTATION_EDITING)) return false
        return configuration.isAnnotationEditingEnabled
    }

    /**
     * Checks if content editing is enabled based on the current license and configuration.
     *
     * @param configuration The PDF configuration containing settings for content editing.
     * @return `true` if content editing is enabled, `false` otherwise.
     */
    fun hasContentEditingLicenseAndIsEnabled(configuration: PdfConfiguration): Boolean {
        // Unlike its siblings this method is not synchronized, though the licence cache it reads
        // is guarded by the instance lock elsewhere.
        if (!hasLicenseFeature(NativeLicenseFeatures.CONTENT_EDITING)) return false
        return configuration.isContentEditingEnabled
    }

    /**
     * Checks if electronic signatures are available, but annotations are not.
     *
     * @return `true` if electronic signatures are available, but annotations are not, `false` otherwise.
     */
    @Synchronized
    fun hasElectronicSignaturesButNotAnnotations(): Boolean = !hasLicenseFeature(
        NativeLicenseFeatures.ANNOTATION_EDITING,
    ) && isElectronicSignaturesAvailable()

    /**
     * Checks if form editing is enabled based on the current license and configuration.
     *
     * @param configuration The PDF configuration containing settings for form editing.
     * @return `true` if form editing is enabled, `false` otherwise.
     */
    @Synchronized
    fun hasFormsLicenseAndIsEnabled(configuration: PdfConfiguration): Boolean {
        if (!hasLicenseFeature(NativeLicenseFeatures.ACRO_FORMS)) return false
        return configuration.isFormEditingEnabled
    }

    /**
     * Checks if a specific feature is available in the current license.
     *
     * @param feature The feature to check for availability.
     * @return `true` if the feature is available in the current license, `false` otherwise.
     */
    @Synchronized
    open fun hasLicenseFeature(feature: NativeLicenseFeatures): Boolean {
        // Each feature's result is cached on first lookup, so later licence changes are not seen
        // until release clears the cache.
        var value: Boolean? = licenseCache[feature]
        if (value == null) {
            // Features are queried one at a time so each cache entry holds exactly one feature's
            // result.
            value = NativeLicense.license().supportsFeatures(EnumSet.of(feature))
            licenseCache.put(feature, value)
        }
        return value
    }

    /**
     * Checks if measurement tools are enabled based on the current license and configuration.
     *
     * @param configuration The PDF configuration containing settings for measurement tools.
     * @return `true` if measurement tools are enabled, `false` otherwise.
     */
    @Synchronized
    fun hasMeasurementsLicenseAndIsEnabled(configuration: PdfConfiguration): Boolean {
        if (!hasLicenseFeature(NativeLicenseFeatures.MEASUREMENT_TOOLS)) return false
        return configuration.isMeasurementsEnabled
    }

    /**
     * Checks if the electronic signature component is available.
     *
     * @return `true` if the electronic signature component is available, `false` otherwise.
     */
    @Synchronized
    open fun isElectronicSignatureComponentAvailable(): Boolean = getElectronicSignatureFeatureAvailability() === NativeSignatureFeatureAvailability.ELECTRONICSIGNATURES

    /**
     * Checks if electronic signatures are available, regardless of the component.
     *
     * @return `true` if electronic signatures are available, `false` otherwise.
     */
    fun isElectronicSignaturesAvailable(): Boolean = getElectronicSignatureFeatureAvailability() !== NativeSignatureFeatureAvailability.NONE

    /**
     * Checks if legacy signatures are being used.
     *
     * @return `true` if legacy signatures are being used, `false` otherwise.
     */
    fun isUsingLegacySignatures(): Boolean = getElectronicSignatureFeatureAvailability() === NativeSignatureFeatureAvailability.LEGACYSIGNATURES

    /**
     * Release the resources used by this class.
     */
    @Synchronized
    fun release() {
        // After clearing, the next lookup asks the native licence again.
        licenseCache.clear()
    }

    /**
     * Checks if annotations and signatures can be edited based on the current license, configuration, and document permissions.
     *
     * @param configuration The PDF configuration containing settings for annotation editing.
     * @param document The PDF document for checking permissions.
     * @return `true` if annotations and signatures can be edited, `false` otherwise.
     */
    @Synchronized
    fun canEditAnnotationsAndIsEnabled(configuration: PdfConfiguration, document: PdfDocument?): Boolean {
        // Requires a non-null internal document that is not read-only and has annotation
        // permission, on top of the licence and configuration checks.
        val internalDocument: InternalPdfDocument? = document as? InternalPdfDocument
        // Any document that is not an InternalPdfDocument gives false, even when it grants the
        // permission.
        return (document != null) && document.hasPermission(DocumentPermissions.ANNOTATIONS_AND_FORMS) && internalDocument != null && !internalDocument.isReadOnly && canEditAnnotationsAndIsEnabled(configuration)
    }

    /**
     * Checks if form management is enabled based on the current license, configuration, and document permissions.
     *
     * @param configuration The PDF configuration containing settings for form editing.
     * @param document The PDF document for checking permissions.
     * @return `true` if form editing is enabled, `false` otherwise.
     */
    @Synchronized
    fun hasFormsLicenseAndIsEnabled(configuration: PdfConfiguration, document: PdfDocument?): Boolean {
        val internalDocument: InternalPdfDocument? = document as? InternalPdfDocument
        // Filling forms needs either annotation-and-form permission or fill-forms permission, plus
        // a writable internal document.
        return document != null && internalDocument != null && !internalDocument.isReadOnly && (
            document.hasPermission(
                DocumentPermissions.ANNOTATIONS_AND_FORMS,
            ) || document.hasPermission(DocumentPermissions.FILL_FORMS)
        ) && hasFormsLicenseAndIsEnabled(
            configuration,
        )
    }
}
