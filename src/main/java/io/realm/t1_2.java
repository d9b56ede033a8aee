/*
 * Accessor contract for a record of seventeen properties, such as flags, sizes, timestamps, a
 * location with its accuracy, and owner ids. Each realmGet$ reader is matched by a realmSet$
 * writer of the same type.
 */
package io.realm;

import java.util.Date;

public interface t1_2 {
    boolean realmGet$available();

    /**
     * Boxed Boolean, unlike the other flags, so this property can be null as well as true or
     * false.
     */
    Boolean realmGet$created_in_app();

    boolean realmGet$deleted();

    String realmGet$fs_key();

    int realmGet$id();

    boolean realmGet$localUploaded();

    String realmGet$location();

    /**
     * Boxed Double, so the accuracy may be null independently of location.
     */
    Double realmGet$location_accuracy();

    int realmGet$organization_id();

    Date realmGet$original_date();

    String realmGet$original_date_timezone();

    /**
     * schedule_id and user_id are boxed Integer and may be null, while id, size, type and
     * organization_id are primitive int.
     */
    Integer realmGet$schedule_id();

    int realmGet$size();

    Date realmGet$timestamp();

    int realmGet$type();

    boolean realmGet$uploaded();

    Integer realmGet$user_id();

    void realmSet$available(boolean value);

    void realmSet$created_in_app(Boolean value);

    void realmSet$deleted(boolean value);

    void realmSet$fs_key(String value);

    void realmSet$id(int value);

    void realmSet$localUploaded(boolean value);

    void realmSet$location(String value);

    void realmSet$location_accuracy(Double value);

    void realmSet$organization_id(int value);

    void realmSet$original_date(Date value);

    void realmSet$original_date_timezone(String value);

    void realmSet$schedule_id(Integer value);

    void realmSet$size(int value);

    void realmSet$timestamp(Date value);

    void realmSet$type(int value);

    void realmSet$uploaded(boolean value);

    void realmSet$user_id(Integer value);
}
