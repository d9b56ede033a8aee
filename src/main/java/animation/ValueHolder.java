package animation;

import androidx.compose.animation.core.TwoWayConverter;

/**
 * Pairs a Float value with the TwoWayConverter that maps it to and from an animation vector.
 */
public final class ValueHolder {

    public final Object value;

    public final TwoWayConverter converter;

    public ValueHolder(Float f, TwoWayConverter converter) {
        this.value = f;
        this.converter = converter;
    }
}
