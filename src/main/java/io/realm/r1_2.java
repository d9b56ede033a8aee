/*
 * Accessor contract for a record with eight properties: three accounting codes, an active flag,
 * code, id, name and organization id. Each property has a realmGet$ reader and a realmSet$ writer
 * of the same type.
 */
package io.realm;

public interface r1_2 {
    String realmGet$accounting_code_1();

    String realmGet$accounting_code_2();

    String realmGet$accounting_code_3();

    boolean realmGet$active();

    String realmGet$code();

    int realmGet$id();

    String realmGet$name();

    int realmGet$organization_id();

    void realmSet$accounting_code_1(String value);

    void realmSet$accounting_code_2(String value);

    void realmSet$accounting_code_3(String value);

    void realmSet$active(boolean value);

    void realmSet$code(String value);

    void realmSet$id(int value);

    void realmSet$name(String value);

    void realmSet$organization_id(int value);
}
