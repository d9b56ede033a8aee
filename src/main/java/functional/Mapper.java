/*
 * Turns one untyped object into another; each implementation defines the mapping.
 */
package functional;

public interface Mapper {
    Object apply(Object obj);
}
