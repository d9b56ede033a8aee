/*
 * Declares get and set pairs for a record with int id and organization_id, String name and code,
 * and nine boolean flags, all primitive so none of them can be null.
 */
package io.realm;

public interface H1_2 {
    public boolean realmGet$active();
    public void realmSet$active(boolean value);
    public String realmGet$code();
    public void realmSet$code(String value);
    /**
     * The flags besides active come in pairs, one for job item status and one for job status,
     * under crew lead, enable, prompt and supervisor prefixes.
     */
    public boolean realmGet$crew_lead_change_job_item_status_any_order();
    public void realmSet$crew_lead_change_job_item_status_any_order(boolean value);
    public boolean realmGet$crew_lead_change_job_status_any_order();
    public void realmSet$crew_lead_change_job_status_any_order(boolean value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public boolean realmGet$job_enable_job_item_status();
    public void realmSet$job_enable_job_item_status(boolean value);
    public boolean realmGet$job_enable_job_status();
    public void realmSet$job_enable_job_status(boolean value);
    public boolean realmGet$job_prompt_change_job_item_status();
    public void realmSet$job_prompt_change_job_item_status(boolean value);
    public boolean realmGet$job_prompt_change_job_status();
    public void realmSet$job_prompt_change_job_status(boolean value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$organization_id();
    public void realmSet$organization_id(int value);
    public boolean realmGet$supervisor_change_job_item_status_any_order();
    public void realmSet$supervisor_change_job_item_status_any_order(boolean value);
    public boolean realmGet$supervisor_change_job_status_any_order();
    public void realmSet$supervisor_change_job_status_any_order(boolean value);
}
