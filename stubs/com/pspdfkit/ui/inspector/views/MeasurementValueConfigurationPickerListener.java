// Stand-in for the PSPDFKit SDK's public com.pspdfkit.ui.inspector.views.MeasurementValueConfigurationPickerListener
// (told when a measurement scale configuration is picked).
package com.pspdfkit.ui.inspector.views;

import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration;

public interface MeasurementValueConfigurationPickerListener {
    void onConfigurationPicked(MeasurementValueConfiguration configuration);
}
