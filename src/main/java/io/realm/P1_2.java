/*
 * Declares eight realmGet$/realmSet$ accessor pairs: five String values, the primitive boolean
 * active, and the primitive int values id and organization_id. Only the String members can hold
 * null.
 */
package io.realm;

public interface P1_2 {
    public String realmGet$accounting_code_1();
    public String realmGet$accounting_code_2();
    public String realmGet$accounting_code_3();
    public String realmGet$code();
    public String realmGet$name();
    public boolean realmGet$active();
    public int realmGet$id();
    public int realmGet$organization_id();
    public void realmSet$accounting_code_1(String value);
    public void realmSet$accounting_code_2(String value);
    public void realmSet$accounting_code_3(String value);
    public void realmSet$code(String value);
    public void realmSet$name(String value);
    public void realmSet$active(boolean value);
    public void realmSet$id(int value);
    public void realmSet$organization_id(int value);
}
