/*
 * Declares an empty abstract class. It cannot be instantiated itself and adds no members to
 * subclasses.
 */
package io.realm;

public abstract class Q_2 {
}
