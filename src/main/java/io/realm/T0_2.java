package io.realm;

/**
 * Getter and setter pairs for a record with an int id, a name, a short name and a description,
 * job-specific and schedule-specific flags, organization and user type ids, a server string,
 * primary, mobile and web flags, an icon name and a url. Every field is read through its realmGet$
 * method and written through the realmSet$ method of the same name.
 */
public interface T0_2 {
    int realmGet$id();

    void realmSet$id(int value);

    String realmGet$name();

    void realmSet$name(String value);

    String realmGet$short_name();

    void realmSet$short_name(String value);

    String realmGet$description();

    void realmSet$description(String value);

    boolean realmGet$job_specific();

    void realmSet$job_specific(boolean value);

    boolean realmGet$schedule_specific();

    void realmSet$schedule_specific(boolean value);

    int realmGet$organization_id();

    void realmSet$organization_id(int value);

    int realmGet$user_type_id();

    void realmSet$user_type_id(int value);

    String realmGet$server();

    void realmSet$server(String value);

    boolean realmGet$is_primary();

    void realmSet$is_primary(boolean value);

    boolean realmGet$mobile();

    void realmSet$mobile(boolean value);

    boolean realmGet$web();

    void realmSet$web(boolean value);

    String realmGet$icon_name();

    void realmSet$icon_name(String value);

    String realmGet$url();

    void realmSet$url(String value);
}
