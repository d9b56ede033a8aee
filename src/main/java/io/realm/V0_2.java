package io.realm;

/**
 * Accessor pairs for an id, a job type id and a custom report id.
 */
public interface V0_2 {
    int realmGet$id();

    void realmSet$id(int value);

    int realmGet$job_type_id();

    void realmSet$job_type_id(int value);

    int realmGet$custom_report_id();

    void realmSet$custom_report_id(int value);
}
