/*
 * Declares 43 read and write accessor pairs for one record shape, using the realmGet$/realmSet$
 * prefixes that Realm's generated proxies use. An implementation must supply both halves of every
 * pair. Members are grouped by Java type (Integer, String, boolean, int) and sorted by name within
 * each group. The setters follow the getters in the same order, matching each getter by name and
 * type.
 */
package io.realm;

public interface P0_2 {
    /**
     * These three getters return boxed Integer, so they can yield null. A caller that unboxes the
     * result to int must check it first.
     */
    public Integer realmGet$assigned_foreman();
    public Integer realmGet$assigned_supervisor();
    public Integer realmGet$clock_in_earliest_time_seconds();
    /**
     * String getters can likewise return null, since String is a reference type.
     */
    public String realmGet$crew_color();
    public String realmGet$crew_name();
    public String realmGet$work_description();
    /**
     * These 34 flags use primitive boolean, so none can be null and a caller only ever sees true
     * or false.
     */
    public boolean realmGet$allow_crew_lead_employee_lunch_start_stop();
    public boolean realmGet$app_dynamic_crew();
    public boolean realmGet$app_dynamic_equipment();
    public boolean realmGet$app_dynamic_jobs();
    public boolean realmGet$app_dynamic_materials();
    public boolean realmGet$app_employee_assign_time();
    public boolean realmGet$app_employee_clock();
    public boolean realmGet$app_employee_clock_edit();
    public boolean realmGet$app_employee_documents();
    public boolean realmGet$app_employee_dynamic_jobs();
    public boolean realmGet$app_employee_job_details();
    public boolean realmGet$app_employee_job_signoff();
    public boolean realmGet$app_employee_notes();
    public boolean realmGet$app_employee_production();
    public boolean realmGet$app_employee_view_job_totals();
    public boolean realmGet$app_schedule_creation_select_supervisor();
    public boolean realmGet$enable_employee_production();
    public boolean realmGet$feature_documents();
    public boolean realmGet$feature_equipment();
    public boolean realmGet$feature_job_signoff();
    public boolean realmGet$feature_jobs();
    public boolean realmGet$feature_materials();
    public boolean realmGet$feature_miscellaneous();
    public boolean realmGet$feature_notes();
    public boolean realmGet$feature_production();
    public boolean realmGet$feature_time_assignment();
    public boolean realmGet$feature_timeclock();
    public boolean realmGet$foreman_edit_time();
    public boolean realmGet$require_all_user_production_entry();
    public boolean realmGet$require_jobsite_photo();
    public boolean realmGet$require_lunch();
    public boolean realmGet$require_notes();
    public boolean realmGet$require_photo_on_clock_events();
    public boolean realmGet$require_time_allocation();
    /**
     * id, minimum_lunch and organization_id are primitive int and therefore never null.
     */
    public int realmGet$id();
    public int realmGet$minimum_lunch();
    public int realmGet$organization_id();
    /**
     * Integer setters accept null, unlike the int setters at the end of the interface.
     */
    public void realmSet$assigned_foreman(Integer value);
    public void realmSet$assigned_supervisor(Integer value);
    public void realmSet$clock_in_earliest_time_seconds(Integer value);
    public void realmSet$crew_color(String value);
    public void realmSet$crew_name(String value);
    public void realmSet$work_description(String value);
    /**
     * Boolean setters take primitive boolean. Passing a null Boolean unboxes at the call site and
     * throws NullPointerException before the implementation runs.
     */
    public void realmSet$allow_crew_lead_employee_lunch_start_stop(boolean value);
    public void realmSet$app_dynamic_crew(boolean value);
    public void realmSet$app_dynamic_equipment(boolean value);
    public void realmSet$app_dynamic_jobs(boolean value);
    public void realmSet$app_dynamic_materials(boolean value);
    public void realmSet$app_employee_assign_time(boolean value);
    public void realmSet$app_employee_clock(boolean value);
    public void realmSet$app_employee_clock_edit(boolean value);
    public void realmSet$app_employee_documents(boolean value);
    public void realmSet$app_employee_dynamic_jobs(boolean value);
    public void realmSet$app_employee_job_details(boolean value);
    public void realmSet$app_employee_job_signoff(boolean value);
    public void realmSet$app_employee_notes(boolean value);
    public void realmSet$app_employee_production(boolean value);
    public void realmSet$app_employee_view_job_totals(boolean value);
    public void realmSet$app_schedule_creation_select_supervisor(boolean value);
    public void realmSet$enable_employee_production(boolean value);
    public void realmSet$feature_documents(boolean value);
    public void realmSet$feature_equipment(boolean value);
    public void realmSet$feature_job_signoff(boolean value);
    public void realmSet$feature_jobs(boolean value);
    public void realmSet$feature_materials(boolean value);
    public void realmSet$feature_miscellaneous(boolean value);
    public void realmSet$feature_notes(boolean value);
    public void realmSet$feature_production(boolean value);
    public void realmSet$feature_time_assignment(boolean value);
    public void realmSet$feature_timeclock(boolean value);
    public void realmSet$foreman_edit_time(boolean value);
    public void realmSet$require_all_user_production_entry(boolean value);
    public void realmSet$require_jobsite_photo(boolean value);
    public void realmSet$require_lunch(boolean value);
    public void realmSet$require_notes(boolean value);
    public void realmSet$require_photo_on_clock_events(boolean value);
    public void realmSet$require_time_allocation(boolean value);
    /**
     * A null Integer passed to these int setters likewise throws NullPointerException while it is
     * unboxed.
     */
    public void realmSet$id(int value);
    public void realmSet$minimum_lunch(int value);
    public void realmSet$organization_id(int value);

}
