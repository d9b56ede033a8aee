package animation;

import converters.Converter;

/**
 * Pairs a boxed value with the converter meant to interpret it.
 */
public final class ValueHolder {

    public final Object value;

    public final Converter converter;

    public ValueHolder(Float f, Converter converter) {
        this.value = f;
        this.converter = converter;
    }
}
