// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.stamps.StampPickerItem: one entry of the
// stamp picker, which creates the stamp annotation it describes.
package com.pspdfkit.annotations.stamps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import com.pspdfkit.annotations.StampAnnotation;
import com.pspdfkit.annotations.appearance.AppearanceStreamGenerator;
import com.pspdfkit.internal.annotations.drawing.StampDrawable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.Locale;

public class StampPickerItem {
    private static final float DEFAULT_WIDTH = 200f;
    private static final float DEFAULT_HEIGHT = 60f;

    private final PredefinedStampType stampType;
    private String title;
    private String subtitle;
    private float defaultPdfWidth = DEFAULT_WIDTH;
    private float defaultPdfHeight = DEFAULT_HEIGHT;
    private int textColor = 0xFF000000;
    private Bitmap bitmap;
    private AppearanceStreamGenerator appearanceStreamGenerator;

    private StampPickerItem(PredefinedStampType stampType) {
        this.stampType = stampType;
        // Here a predefined title is the enum name with underscores turned into spaces, in upper
        // case (NOT_FOR_PUBLIC_RELEASE gives "NOT FOR PUBLIC RELEASE"), and CUSTOM gets none; the
        // SDK takes predefined stamp titles from its localized strings.
        this.title = stampType == PredefinedStampType.CUSTOM ? null
                : stampType.name().replace('_', ' ').toUpperCase(Locale.ROOT);
    }

    public static Builder fromPredefinedType(Context context, PredefinedStampType type) {
        // The context is only checked for null in this stub and is never used to look up text.
        if (context == null || type == null) throw new IllegalArgumentException("Context and type may not be null.");
        return new Builder(new StampPickerItem(type));
    }

    public PredefinedStampType getStampType() { return stampType; }
    public boolean isCustomStamp() { return stampType == PredefinedStampType.CUSTOM; }
    public String getTitle() { return title; }
    public String getSubtitle() { return subtitle; }
    public float getDefaultPdfWidth() { return defaultPdfWidth; }
    public float getDefaultPdfHeight() { return defaultPdfHeight; }
    public int getTextColor() { return textColor; }
    public Bitmap getBitmap() { return bitmap; }
    public AppearanceStreamGenerator getAppearanceStreamGenerator() { return appearanceStreamGenerator; }

    /** A new stamp annotation of this item's type, title, subtitle, colour and default size. */
    public StampAnnotation createStampAnnotation(int pageIndex) {
        StampAnnotation stamp = new StampAnnotation(pageIndex, new RectF(0f, defaultPdfHeight, defaultPdfWidth, 0f), title);
        stamp.setStampType(stampType);
        stamp.setSubtitle(subtitle);
        stamp.setTextColor(textColor);
        stamp.setBitmap(bitmap);
        stamp.setAppearanceStreamGenerator(appearanceStreamGenerator);
        return stamp;
    }

    /**
     * The item's stamp drawn into a bitmap of its default size, off the main thread. (The SDK's
     * renderer draws the appearance stream; the stand-in draws the stamp itself.)
     */
    public Single<Bitmap> renderAppearanceStreamToBitmapAsync(Context context) {
        return Single.fromCallable(() -> {
            Bitmap out = Bitmap.createBitmap(Math.max(1, (int) defaultPdfWidth), Math.max(1, (int) defaultPdfHeight), Bitmap.Config.ARGB_8888);
            StampDrawable drawable = new StampDrawable(context, createStampAnnotation(0));
            drawable.setBounds(0, 0, out.getWidth(), out.getHeight());
            drawable.draw(new android.graphics.Canvas(out));
            return out;
        }).subscribeOn(Schedulers.computation());
    }

    public static final class Builder {
        private final StampPickerItem item;

        private Builder(StampPickerItem item) { this.item = item; }

        public Builder withTitle(String title) { item.title = title; return this; }
        public Builder withSubtitle(String subtitle) { item.subtitle = subtitle; return this; }
        public Builder withSize(float width, float height) { item.defaultPdfWidth = width; item.defaultPdfHeight = height; return this; }
        public Builder withTextColor(int color) { item.textColor = color; return this; }
        public Builder withBitmap(Bitmap bitmap) { item.bitmap = bitmap; return this; }
        public Builder withAppearanceStreamGenerator(AppearanceStreamGenerator generator) { item.appearanceStreamGenerator = generator; return this; }
        public StampPickerItem build() { return item; }
    }
}
