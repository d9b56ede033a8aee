// Stand-in for Realm Java's map value-type enum under the shortened name the project's io.realm
// map internals use (u0_2 switches over it; s_2 and E0_2 take one): the constants those callers name.
package io.realm;

public enum x0_2 {
    LONG, BYTE, SHORT, INTEGER, FLOAT, DOUBLE, STRING, BOOLEAN, DATE, DECIMAL128, BINARY, OBJECT_ID, UUID, MIXED, OBJECT
}
