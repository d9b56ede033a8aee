package io.realm;

/**
 * Accessor pairs for a record with an id, a submission id, a form field name, a JSON string, an
 * object id string and an index.
 */
public interface Z0_2 {
    int realmGet$id();

    void realmSet$id(int value);

    int realmGet$submission_id();

    void realmSet$submission_id(int value);

    String realmGet$form_field_name();

    void realmSet$form_field_name(String value);

    String realmGet$json();

    void realmSet$json(String value);

    String realmGet$object_id();

    void realmSet$object_id(String value);

    int realmGet$index();

    void realmSet$index(int value);
}
