// Stand-in for the PSPDFKit SDK's com.pspdfkit.initialization.InitializationOptions.
package com.pspdfkit.initialization;

import java.util.Collections;
import java.util.List;

public final class InitializationOptions {
    public final String licenseKey;
    public final List<String> fontPaths;

    public InitializationOptions(String licenseKey) {
        this(licenseKey, Collections.<String>emptyList());
    }

    public InitializationOptions(String licenseKey, List<String> fontPaths) {
        this.licenseKey = licenseKey;
        this.fontPaths = fontPaths == null ? Collections.<String>emptyList() : fontPaths;
    }
}
