/*
 * Predicate over an untyped object, returning true when the object passes.
 */
package functional;

public interface Condition {
    boolean test(Object obj);
}
