/*
 * Declares realmGet$/realmSet$ pairs for four int values and one String, quantity. quantity is the
 * only member whose value can be null.
 */
package io.realm;

public interface R1_2 {
    public int realmGet$id();
    public int realmGet$material_id();
    public int realmGet$phase_id();
    public int realmGet$schedule_id();
    public String realmGet$quantity();
    public void realmSet$id(int value);
    public void realmSet$material_id(int value);
    public void realmSet$phase_id(int value);
    public void realmSet$schedule_id(int value);
    public void realmSet$quantity(String value);

}
