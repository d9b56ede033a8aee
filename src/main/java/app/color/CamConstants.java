package app.color;

/** Constants of the CAM16 colour appearance model that ViewingConditions.DEFAULT is built from. */
public final class CamConstants {
    private CamConstants() {
    }

    /** The D65 white point in XYZ. */
    public static final float[] whitePoint = {95.047f, 100.0f, 108.883f};

    /** Converts XYZ into the cone response space of CAM16. */
    public static final float[][] xyzToCamRgb = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};

    /** Relative luminance Y of the default background, a mid grey of L* 50. */
    public static float backgroundLuminance() {
        double fy = (50.0 + 16.0) / 116.0;
        double ft = fy * fy * fy;
        double y = ft > 216.0 / 24389.0 ? ft : (116.0 * fy - 16.0) / (24389.0 / 27.0);
        return (float) (y * 100.0);
    }
}
