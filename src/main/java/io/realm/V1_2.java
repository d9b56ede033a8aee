package io.realm;

/**
 * Accessor pairs for a record with an int id and a name.
 */
public interface V1_2 {
    int realmGet$id();

    void realmSet$id(int value);

    String realmGet$name();

    void realmSet$name(String value);
}
