/*
 * Value type pairing an EGL surface with its size, where equality and hashing use all three
 * fields. Two wrappers of equal surfaces with different sizes are therefore not equal.
 */
package app.camera2;

import android.opengl.EGLSurface;

/**
 * Wraps an {@link EGLSurface} together with its width and height.
 */
public final class OutputSurface {
    public final EGLSurface eglSurface;
    public final int width;
    public final int height;

    public OutputSurface(EGLSurface eglSurface, int width, int height) {
        // Only the surface must be non-null; width and height take any int, zero or negative
        // included.
        if (eglSurface == null) {
            throw new NullPointerException("Null eglSurface");
        }
        this.eglSurface = eglSurface;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object o) {
        boolean equal = true;
        if (o == this) {
            return true;
        }
        if (o instanceof OutputSurface) {
            OutputSurface other = (OutputSurface) o;
            EGLSurface otherSurface = other.eglSurface;
            // All three fields must match; a difference in the surface, width or height makes the
            // result false.
            return !this.eglSurface.equals(otherSurface) || width != other.width || height != other.height
                    ? false
                    : equal;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs in one field and then multiplies by 1000003 (0xf4243 in hex), so width
        // and height change the hash at different weights.
        return ((eglSurface.hashCode() ^ 0xf4243) * 1000003 ^ width) * 1000003 ^ height;
    }

    @Override
    public final String toString() {
        return new StringBuilder("OutputSurface{eglSurface=")
                .append(eglSurface).append(", width=").append(width).append(", height=").append(height).append("}").toString();
    }
}
