package io.realm;

import java.util.Date;

/**
 * Accessor pairs for a note record with an id, job, schedule and user ids, the note text and a
 * timestamp.
 */
public interface Z1_2 {
    int realmGet$id();

    void realmSet$id(int value);

    int realmGet$job_id();

    void realmSet$job_id(int value);

    int realmGet$schedule_id();

    void realmSet$schedule_id(int value);

    int realmGet$user_id();

    void realmSet$user_id(int value);

    String realmGet$note();

    void realmSet$note(String value);

    Date realmGet$timestamp();

    void realmSet$timestamp(Date value);
}
