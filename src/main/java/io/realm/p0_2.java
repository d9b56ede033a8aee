/*
 * Declares an abstract class with no members, so it cannot be instantiated.
 */
package io.realm;

public abstract class p0_2 {
}
