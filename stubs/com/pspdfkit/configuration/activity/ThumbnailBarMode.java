// Stand-in for the PSPDFKit SDK's enum com.pspdfkit.configuration.activity.ThumbnailBarMode.
package com.pspdfkit.configuration.activity;

public enum ThumbnailBarMode { THUMBNAIL_BAR_MODE_NONE, THUMBNAIL_BAR_MODE_DEFAULT, THUMBNAIL_BAR_MODE_FLOATING, THUMBNAIL_BAR_MODE_PINNED, THUMBNAIL_BAR_MODE_SCROLLABLE }
