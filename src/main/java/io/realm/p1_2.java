/*
 * Declares paired get and set accessors for three int properties.
 */
package io.realm;

public interface p1_2 {
	void realmSet$equipment_id(int value);

	int realmGet$equipment_id();

	void realmSet$id(int value);

	int realmGet$id();

	void realmSet$schedule_id(int value);

	int realmGet$schedule_id();
}
