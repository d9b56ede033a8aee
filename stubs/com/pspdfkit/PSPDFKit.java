// Stand-in for the PSPDFKit SDK's entry point (com.pspdfkit.PSPDFKit, commercial, not served).
// No licence key is ever made for this build: initialize() refuses every key, as the SDK refuses an
// invalid one, so isInitialized() stays false.
package com.pspdfkit;

import android.content.Context;
import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException;
import com.pspdfkit.initialization.InitializationOptions;

public final class PSPDFKit {
    private static volatile boolean initialized = false;

    private PSPDFKit() {}

    public static boolean isInitialized() {
        return initialized;
    }

    /** Refuses the key: none is valid here. Throws the SDK's licence exception. */
    public static void initialize(Context context, InitializationOptions options) {
        if (context == null) throw new IllegalArgumentException("Context may not be null.");
        String key = options == null ? null : options.licenseKey;
        initialized = false;
        if (key == null || key.trim().isEmpty()) {
            throw new InvalidPSPDFKitLicenseException("No license key was given.");
        }
        throw new InvalidPSPDFKitLicenseException("The license key is not valid.");
    }
}
