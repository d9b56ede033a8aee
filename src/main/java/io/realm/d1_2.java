/*
 * Declares getter and setter pairs for five properties; file_record_id is a boxed Integer, so
 * unlike the int properties it can hold null.
 */
package io.realm;

public interface d1_2 {
    public int realmGet$id();
    public void realmSet$id(int value);

    public int realmGet$submission_id();
    public void realmSet$submission_id(int value);

    public String realmGet$field_name();
    public void realmSet$field_name(String value);

    public String realmGet$json();
    public void realmSet$json(String value);

    public Integer realmGet$file_record_id();
    public void realmSet$file_record_id(Integer value);

}
