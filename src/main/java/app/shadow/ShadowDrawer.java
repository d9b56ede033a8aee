/*
 * Holds paints, a path and gradient data for drawing shadows. Each position array matches its
 * color array in length: three stops for ambient and four for spot. Ambient stops sit at 0, 0.5
 * and 1; spot stops sit at 0, 0, 0.5 and 1. setShadowColor derives three alphas from one color via
 * a_2.n with 68, 20 and 0, and only ambientPaint receives one. The constructor starts from opaque
 * black with a transparent spotPaint. fillPaint is dithered because flag 4 is DITHER_FLAG.
 * clearPaint is copied after fillPaint's FILL style is set, so it inherits both the style and the
 * dithering.
 */
package app.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import H1.a_2;

public final class ShadowDrawer {
    public static final float[] ambientPositions;
    public static final float[] spotPositions;
    public static final int[] ambientColors = new int[3];
    public static final int[] spotColors = new int[4];
    public int ambientAlpha;
    public final Paint clearPaint;
    public final Paint ambientPaint = new Paint();
    public final Paint fillPaint = new Paint(4);
    public final Paint spotPaint = new Paint();
    public final Path path = new Path();
    public int spotAlpha;
    public int spotColorAlpha;

    static {
        float[] fArr = new float[4];
        fArr[2] = 0.5f;
        fArr[3] = 1.0f;
        spotPositions = fArr;
        ambientPositions = new float[]{0.0f, 0.5f, 1.0f};
    }

    public ShadowDrawer() {
        setShadowColor(0xFF000000);
        this.spotPaint.setColor(0);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.clearPaint = new Paint(this.fillPaint);
    }

    public final void setShadowColor(int i) {
        this.ambientAlpha = a_2.n(i, 68);
        this.spotAlpha = a_2.n(i, 20);
        this.spotColorAlpha = a_2.n(i, 0);
        this.ambientPaint.setColor(this.ambientAlpha);
    }
}
