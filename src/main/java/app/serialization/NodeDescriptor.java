package app.serialization;

import format.Reader;
import format.StructureReader;

/**
 * Combines Reader and StructureReader, and also exposes type info and attributes.
 */
public interface NodeDescriptor extends Reader, StructureReader {
    TypeInfo getTypeInfo();

    AttributeSet getAttributes();
}
