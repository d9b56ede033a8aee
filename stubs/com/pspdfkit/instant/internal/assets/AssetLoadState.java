// Stand-in for the PSPDFKit Instant SDK's internal enum com.pspdfkit.instant.internal.assets.AssetLoadState
// (where an Instant asset, such as a stamp's image, stands in its download).
package com.pspdfkit.instant.internal.assets;

public enum AssetLoadState {
    NOT_LOADED,
    DOWNLOADING,
    LOADED,
    ERROR
}
