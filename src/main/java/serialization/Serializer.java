package serialization;

import descriptors.Descriptor;
import encoding.Encoder;

/**
 * Encoding half of a codec; serialize writes obj through the given encoder.
 */
public interface Serializer {
    Descriptor getDescriptor();

    void serialize(Encoder encoder, Object obj);
}
