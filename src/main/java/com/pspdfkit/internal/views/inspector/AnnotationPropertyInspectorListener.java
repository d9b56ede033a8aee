/*
 * Forwards measurement configuration, measurement precision and z-index events for one annotation
 * to static callbacks on AnnotationEditingInspectorFactory, passing the factory and annotation
 * given at construction on every call. Only configuration picks depend on kind; precision and
 * z-index events ignore it.
 */
package com.pspdfkit.internal.views.inspector;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationZIndexMove;
import com.pspdfkit.annotations.measurements.MeasurementPrecision;
import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration;
import com.pspdfkit.ui.inspector.views.MeasurementValueConfigurationPickerListener;
import com.pspdfkit.ui.inspector.views.PrecisionPickerInspectorView;
import com.pspdfkit.ui.inspector.views.ZIndexInspectorView;

public final class AnnotationPropertyInspectorListener implements MeasurementValueConfigurationPickerListener, PrecisionPickerInspectorView.PrecisionPickerListener, ZIndexInspectorView.ZIndexChangeListener {
    public final Annotation annotation;
    public final AnnotationEditingInspectorFactory factory;
    // Selects which factory callback handles a picked measurement configuration.
    public final int kind;

    /**
     * Holds references only; the annotation is not read here, just passed on with each event.
     */
    public AnnotationPropertyInspectorListener(AnnotationEditingInspectorFactory factory, Annotation annotation, int kind) {
        this.kind = kind;
        this.factory = factory;
        this.annotation = annotation;
    }

    @Override // com.pspdfkit.ui.inspector.views.MeasurementValueConfigurationPickerListener
    public void onConfigurationPicked(MeasurementValueConfiguration newValue) {
        // Kind 0 has its own callback; any other value, for example 1, goes to
        // onMeasurementConfigurationPickedForOtherKind.
        switch (this.kind) {
            case 0:
                AnnotationEditingInspectorFactory.onMeasurementConfigurationPickedForKind0(this.factory, this.annotation, newValue);
                return;
            default:
                AnnotationEditingInspectorFactory.onMeasurementConfigurationPickedForOtherKind(this.factory, this.annotation, newValue);
                return;
        }
    }

    /**
     * Z-index moves pass the inspector view along with the move, unlike precision picks, which
     * pass only the new value.
     */
    @Override // com.pspdfkit.ui.inspector.views.ZIndexInspectorView.ZIndexChangeListener
    public void onMoveExecuted(ZIndexInspectorView pickerInspectorView, AnnotationZIndexMove newValue) {
        AnnotationEditingInspectorFactory.onZIndexMoveExecuted(this.factory, this.annotation, pickerInspectorView, newValue);
    }

    /**
     * Precision changes always reach onMeasurementPrecisionPicked with the stored annotation,
     * whatever kind is.
     */
    @Override // com.pspdfkit.ui.inspector.views.PrecisionPickerInspectorView.PrecisionPickerListener
    public void onPrecisionPicked(MeasurementPrecision newValue) {
        AnnotationEditingInspectorFactory.onMeasurementPrecisionPicked(this.factory, this.annotation, newValue);
    }
}
