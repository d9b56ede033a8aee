/*
 * Value pair of a surface edge and its output configs, with equals, hashCode and toString built
 * from both fields.
 */
package app.camera2;

import app.compose.ComposeOps;

import java.util.ArrayList;
import java.util.List;

/**
 * Pairs a surface edge with the output configs created from it.
 */
public final class InputSurfaceConfigs {
    public final ClickHandler surfaceEdge;
    public final List outConfigs;

    public InputSurfaceConfigs(ClickHandler surfaceEdge, ArrayList outConfigs) {
        // Only surfaceEdge is null-checked, and outConfigs is stored as given.
        if (surfaceEdge == null) {
            throw new NullPointerException("Null surfaceEdge");
        }
        this.surfaceEdge = surfaceEdge;
        this.outConfigs = outConfigs;
    }

    @Override
    public final boolean equals(Object o) {
        boolean equal = true;
        if (o == this) {
            return true;
        }
        if (o instanceof InputSurfaceConfigs) {
            InputSurfaceConfigs other = (InputSurfaceConfigs) o;
            ClickHandler otherEdge = other.surfaceEdge;
            // Equal only when both the edge and the configs list compare equal.
            return !this.surfaceEdge.equals(otherEdge) || !outConfigs.equals(other.outConfigs) ? false : equal;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 0xf4243 is 1000003, so the edge hash is XORed with the same number used as the
        // multiplier before the configs hash is XORed in.
        return (surfaceEdge.hashCode() ^ 0xf4243) * 1000003 ^ outConfigs.hashCode();
    }

    @Override
    public final String toString() {
        return ComposeOps.appendAndToString(new StringBuilder("In{surfaceEdge=").append(surfaceEdge)
                .append(", outConfigs="), outConfigs, "}");
    }
}
