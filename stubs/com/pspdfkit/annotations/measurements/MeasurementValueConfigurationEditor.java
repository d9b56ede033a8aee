// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.annotations.measurements.MeasurementValueConfigurationEditor
// (adds, removes and changes a document's measurement scales).
package com.pspdfkit.annotations.measurements;

public interface MeasurementValueConfigurationEditor {
    /** Adds [configuration]; [recordUndo] records the change for undo. */
    void add(MeasurementValueConfiguration configuration, boolean recordUndo);

    /** Removes [configuration]; [updateAnnotations] moves the annotations using it to another scale. */
    void remove(MeasurementValueConfiguration configuration, boolean updateAnnotations, boolean recordUndo);

    void modify(MeasurementValueConfiguration from, MeasurementValueConfiguration to, boolean updateAnnotations, boolean recordUndo);

    /** The document's measurement scales; none unless an editor keeps them. */
    default java.util.List<MeasurementValueConfiguration> getConfigurations() { return java.util.Collections.emptyList(); }
}
