// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativePDFSnapper (the
// engine's measurement snapper of one page: it moves a point onto the nearest line end or
// crossing of the page's drawing). The stand-in engine knows no page drawing, so it finds no
// snap point and a point stays where it is.
package com.pspdfkit.internal.jni;

import android.graphics.PointF;

public final class NativePDFSnapper {
    /** A point the snapper moved a point to. */
    public static final class SnapPoint {
        private final PointF point;

        public SnapPoint(PointF point) {
            this.point = point;
        }

        public PointF getPoint() {
            return point;
        }
    }

    /** The answer to one snap: a snap point, none, or an error. */
    public static final class SnapResult {
        private final SnapPoint snapPoint;
        private final String error;

        public SnapResult(SnapPoint snapPoint, String error) {
            this.snapPoint = snapPoint;
            this.error = error;
        }

        public boolean getHasError() {
            return error != null;
        }

        public String getError() {
            return error;
        }

        public SnapPoint getSnapPoint() {
            return snapPoint;
        }
    }

    private NativeSnapperConfiguration configuration;

    private NativePDFSnapper() {
    }

    public static NativePDFSnapper create(NativePage page) {
        return new NativePDFSnapper();
    }

    public void setConfiguration(NativeSnapperConfiguration configuration) {
        this.configuration = configuration;
    }

    public SnapResult snap(PointF point) {
        return new SnapResult(null, null);
    }
}
