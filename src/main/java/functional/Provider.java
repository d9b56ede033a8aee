/*
 * Supplies an untyped object on demand and takes no arguments.
 */
package functional;

public interface Provider {
    Object get();
}
