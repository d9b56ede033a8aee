/*
 * Declares an empty interface; it adds no methods, so implementing it only marks a type.
 */
package io.realm;

public interface F0_2 {
}
