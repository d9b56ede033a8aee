package app.serialization;

import format.Writer;
import format.StructureWriter;

/**
 * Combines the Writer and StructureWriter contracts into one type, adding nothing.
 */
public interface ExtendedDescriptor extends Writer, StructureWriter {
}
