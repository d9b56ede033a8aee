// Stand-in for the PSPDFKit Instant SDK's internal com.pspdfkit.instant.internal.assets.InstantAssetProvider (an
// Instant document's store of annotation assets, such as stamp images, kept on the server). Its callers here only
// pass it along.
package com.pspdfkit.instant.internal.assets;

public interface InstantAssetProvider {
}
