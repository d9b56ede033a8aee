/*
 * Declares four int accessor pairs (crew_id, id, model_id and model_map_id) with
 * realmGet$/realmSet$ names. Being primitive, none of them can hold null.
 */
package io.realm;

public interface R0_2 {
    public int realmGet$crew_id();
    public int realmGet$id();
    public int realmGet$model_id();
    public int realmGet$model_map_id();
    public void realmSet$crew_id(int value);
    public void realmSet$id(int value);
    public void realmSet$model_id(int value);
    public void realmSet$model_map_id(int value);
}
