package io.realm;

import java.util.Date;

/**
 * Accessor pairs for a record joining a file record id to a note id, with its own id and a
 * timestamp.
 */
public interface X1_2 {
    int realmGet$id();

    void realmSet$id(int value);

    int realmGet$file_record_id();

    void realmSet$file_record_id(int value);

    int realmGet$note_id();

    void realmSet$note_id(int value);

    Date realmGet$timestamp();

    void realmSet$timestamp(Date value);
}
