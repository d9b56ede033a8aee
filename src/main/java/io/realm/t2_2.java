/*
 * Accessors for three int properties, id, property_group_id and schedule_id, each with a reader
 * and a writer.
 */
package io.realm;

public interface t2_2 {
    int realmGet$id();

    int realmGet$property_group_id();

    int realmGet$schedule_id();

    void realmSet$id(int value);

    void realmSet$property_group_id(int value);

    void realmSet$schedule_id(int value);
}
