package io.realm;

/**
 * Accessor pairs for an id, a name, a model id and an organization id, plus a parent folder id and
 * a model map id held as Integer so that either can be null.
 */
public interface b1_2 {
    int realmGet$id();

    void realmSet$id(int value);

    String realmGet$name();

    void realmSet$name(String value);

    int realmGet$model_id();

    void realmSet$model_id(int value);

    int realmGet$organization_id();

    void realmSet$organization_id(int value);

    Integer realmGet$parent_folder_id();

    void realmSet$parent_folder_id(Integer value);

    Integer realmGet$model_map_id();

    void realmSet$model_map_id(Integer value);
}
