/*
 * Declares realmGet$/realmSet$ pairs for a String guid and an int id.
 */
package io.realm;

public interface Q2_2 {
    public String realmGet$guid();
    public int realmGet$id();
    public void realmSet$guid(String value);
    public void realmSet$id(int value);
}
