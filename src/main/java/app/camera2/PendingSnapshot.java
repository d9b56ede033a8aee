/*
 * Value class for a snapshot request's JPEG quality, rotation and completer, where equals,
 * hashCode and toString cover all three.
 */
package app.camera2;

import app.concurrent.ActionTarget;

/**
 * Value holder for a pending snapshot request: JPEG quality, rotation degrees and the completer
 * that receives the result.
 */
public final class PendingSnapshot extends PendingSnapshotBase {
    public final int jpegQuality;
    public final int rotationDegrees;
    public final ActionTarget completer;

    public PendingSnapshot(int jpegQuality, int rotationDegrees, ActionTarget completer) {
        this.jpegQuality = jpegQuality;
        this.rotationDegrees = rotationDegrees;
        // Only the completer is checked, and the quality and rotation are stored without range
        // checks.
        if (completer == null) {
            throw new NullPointerException("Null completer");
        }
        this.completer = completer;
    }

    @Override
    public final boolean equals(Object o) {
        boolean equal = true;
        if (o == this) {
            return true;
        }
        // Accepts any PendingSnapshotBase but reads its fields through a PendingSnapshot cast. The
        // result is true only when the quality, rotation and completer all match.
        if (o instanceof PendingSnapshotBase) {
            PendingSnapshotBase base = (PendingSnapshotBase) o;
            int otherQuality = ((PendingSnapshot) base).jpegQuality;
            if (jpegQuality == otherQuality) {
                PendingSnapshot other = (PendingSnapshot) base;
                if (rotationDegrees == other.rotationDegrees && completer.equals(other.completer)) {
                    return equal;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields in declaration order with the 1000003 multiplier (0xf4243 in hex), so
        // swapping quality and rotation values changes the hash.
        return ((jpegQuality ^ 0xf4243) * 1000003 ^ rotationDegrees) * 1000003 ^ completer.hashCode();
    }

    @Override
    public final String toString() {
        return "PendingSnapshot{jpegQuality=" + jpegQuality + ", rotationDegrees=" + rotationDegrees
                + ", completer=" + completer + "}";
    }
}
