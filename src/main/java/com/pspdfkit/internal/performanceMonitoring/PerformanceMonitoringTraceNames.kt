/*
 * Supplies fixed trace names, plus rendering trace names built per annotation type.
 */
package com.pspdfkit.internal.performanceMonitoring

import com.pspdfkit.annotations.AnnotationType

internal object PerformanceMonitoringTraceNames {
    const val UNDO = "undo"
    const val REDO = "redo"

    private const val ANNOTATION_RENDERING = "annotation_rendering"

    /**
     * A type named INK gives "annotation_rendering(INK)".
     */
    @JvmStatic
    fun annotationRendering(type: AnnotationType): String = "$ANNOTATION_RENDERING(${type.name})"
}
