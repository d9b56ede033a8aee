package com.pspdfkit.instant.internal.assets;

/**
 * Asset of an Instant document.
 */
public class InstantAsset {

    /**
     * No argument is checked for null, so every getter may return null.
     */
    private final String assetIdentifier;
    private final String filePath;
    private final String mimeType;
    private final AssetLoadState loadState;

    /**
     * All four values are fixed at construction; a changed load state needs a new InstantAsset.
     */
    public InstantAsset(final String assetIdentifier, final String filePath, final String mimeType, final AssetLoadState loadState) {
        this.assetIdentifier = assetIdentifier;
        this.filePath = filePath;
        this.mimeType = mimeType;
        this.loadState = loadState;
    }

    /**
     * The file path to the asset.
     *
     * @return the file path of the asset.
     */
    public String getFilePath() {
        return filePath;
    }

    /**
     * The identifier of the asset.
     *
     * @return the identifier of the asset.
     */
    public String getIdentifier() {
        return assetIdentifier;
    }

    /**
     * The {@link AssetLoadState}.
     *
     * @return the {@link AssetLoadState} of the asset.
     */
    public AssetLoadState getLoadState() {
        return loadState;
    }

    /**
     * Returns the MIME type of the asset.
     *
     * @return the MIME type of the asset.
     */
    public String getMimeType() {
        return mimeType;
    }

}
