/*
 * Abstract class with no members, so it cannot be instantiated directly.
 */
package app.tracking;

public abstract class KindOrdinalMap {
}
