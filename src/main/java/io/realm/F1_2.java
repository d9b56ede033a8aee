/*
 * Declares get and set pairs for a record: int id, job id and job status id, nullable Integer
 * schedule and user ids, a status name snapshot string, and a Date timestamp with a separate
 * timezone string.
 */
package io.realm;

import java.util.Date;

public interface F1_2 {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$job_id();
    public void realmSet$job_id(int value);
    public int realmGet$job_status_id();
    public void realmSet$job_status_id(int value);
    /**
     * Integer rather than int, so schedule_id and user_id can hold null while the other ids
     * cannot.
     */
    public Integer realmGet$schedule_id();
    public void realmSet$schedule_id(Integer value);
    public String realmGet$status_name_snapshot();
    public void realmSet$status_name_snapshot(String value);
    public Date realmGet$timestamp();
    public void realmSet$timestamp(Date value);
    public String realmGet$timestamp_timezone();
    public void realmSet$timestamp_timezone(String value);
    public Integer realmGet$user_id();
    public void realmSet$user_id(Integer value);
}
