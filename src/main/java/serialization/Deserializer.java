package serialization;

import descriptors.Descriptor;
import encoding.Decoder;

/**
 * Decoding half of a codec; the descriptor it returns names the shape that deserialize reads.
 */
public interface Deserializer {
    Descriptor getDescriptor();

    Object deserialize(Decoder decoder);
}
