/*
 * Names three kinds of collection: list, dictionary and set.
 */
package io.realm;

public enum q_2 {
    LIST,
    DICTIONARY,
    SET
}
