package io.realm;

/**
 * Accessor pairs for a record holding an id, a schedule id and a material id.
 */
public interface T1_2 {
    int realmGet$id();

    void realmSet$id(int value);

    int realmGet$schedule_id();

    void realmSet$schedule_id(int value);

    int realmGet$material_id();

    void realmSet$material_id(int value);
}
