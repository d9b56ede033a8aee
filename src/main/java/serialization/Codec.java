/*
 * Combines Serializer and Deserializer into one type that both writes and reads values.
 */
package serialization;

public interface Codec extends Serializer, Deserializer { }
