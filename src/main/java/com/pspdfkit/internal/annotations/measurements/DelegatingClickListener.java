/*
 * A dialog click listener that forwards each click to one of two static handlers of
 * MeasurementValueConfigurationEditorImpl. mKind selects the handler, and the stored target and
 * configuration are passed along with the dialog and the button index.
 */
package com.pspdfkit.internal.annotations.measurements;

import android.content.DialogInterface;

import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration;
import com.pspdfkit.ui.inspector.views.MeasurementValueConfigurationPickerListener;

public final class DelegatingClickListener implements DialogInterface.OnClickListener {
    public final int mKind;
    public final Object mTarget;
    public final MeasurementValueConfiguration configuration;

    /**
     * The argument order is target, configuration, kind, while the fields are assigned kind first.
     */
    public DelegatingClickListener(Object target, MeasurementValueConfiguration configuration, int kind) {
        mKind = kind;
        mTarget = target;
        this.configuration = configuration;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Kind 0 needs mTarget to be a MeasurementValueConfigurationEditorImpl, and any other kind
        // needs a MeasurementValueConfigurationPickerListener; a mismatch fails with
        // ClassCastException only when the button is clicked.
        switch (mKind) {
            case 0:
                MeasurementValueConfigurationEditorImpl.onEditorDialogClick(
                    (MeasurementValueConfigurationEditorImpl) mTarget, configuration, dialogInterface, which);
                return;
            default:
                MeasurementValueConfigurationEditorImpl.onPickerDialogClick(
                    (MeasurementValueConfigurationPickerListener) mTarget, configuration, dialogInterface, which);
                return;
        }
    }
}
