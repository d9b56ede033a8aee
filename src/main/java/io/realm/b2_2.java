package io.realm;

/**
 * Accessor pairs for an id, an organization id and a property group id.
 */
public interface b2_2 {
    int realmGet$id();

    void realmSet$id(int value);

    int realmGet$organization_id();

    void realmSet$organization_id(int value);

    int realmGet$property_group_id();

    void realmSet$property_group_id(int value);
}
