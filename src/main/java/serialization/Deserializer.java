/*
 * Reads a value from a kotlinx.serialization Decoder, with a descriptor giving its shape.
 */
package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public interface Deserializer {
    SerialDescriptor getDescriptor();

    Object deserialize(Decoder decoder);
}
