package io.realm;

/**
 * Accessor pairs for a record with an id and an organization id, name, address and description
 * strings, an active flag, a code, location coordinates held as a string, a flag for the billing
 * address being the same as the physical one, and a billing address string.
 */
public interface X0_2 {
    int realmGet$id();

    void realmSet$id(int value);

    int realmGet$organization_id();

    void realmSet$organization_id(int value);

    String realmGet$name();

    void realmSet$name(String value);

    String realmGet$address();

    void realmSet$address(String value);

    String realmGet$description();

    void realmSet$description(String value);

    boolean realmGet$active();

    void realmSet$active(boolean value);

    String realmGet$code();

    void realmSet$code(String value);

    String realmGet$location_coordinates();

    void realmSet$location_coordinates(String value);

    boolean realmGet$billing_address_same_as_physical();

    void realmSet$billing_address_same_as_physical(boolean value);

    String realmGet$billing_address();

    void realmSet$billing_address(String value);
}
