/*
 * Declares realmGet$/realmSet$ pairs for five properties; the int and double ones are primitives
 * and can never be null, while match and item_field are Strings.
 */
package io.realm;

public interface d2_2 {
    public int realmGet$id();
    public void realmSet$id(int value);

    public String realmGet$match();
    public void realmSet$match(String value);

    public int realmGet$organization_id();
    public void realmSet$organization_id(int value);

    public double realmGet$expected_average_efficiency();
    public void realmSet$expected_average_efficiency(double value);

    public String realmGet$item_field();
    public void realmSet$item_field(String value);

}
