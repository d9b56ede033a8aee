/*
 * Accessor contract for a stored record with a dictionary payload, a long id, a string guid, three
 * Date timestamps and two long values, created and modified. Each field has a realmGet$ reader and
 * a realmSet$ writer of the same name.
 */
package io.realm;

import java.util.Date;

public interface S2_2 {
    RealmDictionary realmGet$message_payload();

    void realmSet$message_payload(RealmDictionary value);

    long realmGet$id();

    void realmSet$id(long value);

    String realmGet$guid();

    void realmSet$guid(String value);

    Date realmGet$read_state_timestamp();

    void realmSet$read_state_timestamp(Date value);

    Date realmGet$seen_state_timestamp();

    void realmSet$seen_state_timestamp(Date value);

    Date realmGet$removed_by_user_timestamp();

    void realmSet$removed_by_user_timestamp(Date value);

    long realmGet$created();

    void realmSet$created(long value);

    long realmGet$modified();

    void realmSet$modified(long value);
}
