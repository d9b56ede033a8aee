package io.realm;

import java.util.Date;

/**
 * Accessor contract for a wide record of 51 properties. Most are boolean switches named feature_,
 * app_, require_ and the like. The others are ids, counts, dates, texts and weather readings.
 * Every realmGet$ reader has a realmSet$ writer taking the same type, with readers listed first
 * and writers after them in the same alphabetical order.
 */
public interface r2_2 {
    /**
     * Primitive boolean properties like this one can never be null; a reader always yields true or
     * false.
     */
    boolean realmGet$allow_crew_lead_employee_lunch_start_stop();

    boolean realmGet$app_dynamic_crew();

    boolean realmGet$app_dynamic_equipment();

    boolean realmGet$app_dynamic_jobs();

    boolean realmGet$app_dynamic_materials();

    boolean realmGet$app_employee_assign_time();

    boolean realmGet$app_employee_clock();

    boolean realmGet$app_employee_clock_edit();

    boolean realmGet$app_employee_documents();

    boolean realmGet$app_employee_dynamic_jobs();

    boolean realmGet$app_employee_job_details();

    boolean realmGet$app_employee_job_signoff();

    boolean realmGet$app_employee_notes();

    boolean realmGet$app_employee_production();

    boolean realmGet$app_employee_view_job_totals();

    /**
     * These assignment properties use boxed Integer, so unlike the primitive int id or
     * minimum_lunch they can be null to mean no value.
     */
    Integer realmGet$assigned_crew();

    Integer realmGet$assigned_foreman();

    Integer realmGet$assigned_supervisor();

    /**
     * Also boxed, so a null here is distinct from a time of zero seconds.
     */
    Integer realmGet$clock_in_earliest_time_seconds();

    /**
     * Both Date properties are object types and so may be null.
     */
    Date realmGet$created();

    Date realmGet$date();

    boolean realmGet$enable_employee_production();

    boolean realmGet$feature_documents();

    boolean realmGet$feature_equipment();

    boolean realmGet$feature_job_signoff();

    boolean realmGet$feature_jobs();

    boolean realmGet$feature_materials();

    boolean realmGet$feature_miscellaneous();

    boolean realmGet$feature_notes();

    boolean realmGet$feature_production();

    boolean realmGet$feature_time_assignment();

    boolean realmGet$feature_timeclock();

    boolean realmGet$foreman_edit_time();

    boolean realmGet$foreman_submitted();

    /**
     * The three primitive int properties, id, minimum_lunch and organization_id, cannot be null.
     */
    int realmGet$id();

    int realmGet$minimum_lunch();

    int realmGet$organization_id();

    boolean realmGet$rejected();

    /**
     * The reason text is a separate nullable String next to the rejected flag; nothing in the
     * interface ties the two together.
     */
    String realmGet$rejected_reason();

    boolean realmGet$require_all_user_production_entry();

    boolean realmGet$require_jobsite_photo();

    boolean realmGet$require_lunch();

    boolean realmGet$require_notes();

    boolean realmGet$require_photo_on_clock_events();

    boolean realmGet$require_time_allocation();

    boolean realmGet$sms_sent();

    boolean realmGet$supervisor_approved();

    /**
     * The signature id and weather flags are boxed Integer and weather_temperature is boxed
     * Double, so each may be absent.
     */
    Integer realmGet$supervisor_signature_id();

    Integer realmGet$weather_condition_flags();

    Double realmGet$weather_temperature();

    String realmGet$work_description();

    /**
     * Each writer below mirrors a reader above and takes exactly the type that reader returns,
     * boxed or primitive.
     */
    void realmSet$allow_crew_lead_employee_lunch_start_stop(boolean value);

    void realmSet$app_dynamic_crew(boolean value);

    void realmSet$app_dynamic_equipment(boolean value);

    void realmSet$app_dynamic_jobs(boolean value);

    void realmSet$app_dynamic_materials(boolean value);

    void realmSet$app_employee_assign_time(boolean value);

    void realmSet$app_employee_clock(boolean value);

    void realmSet$app_employee_clock_edit(boolean value);

    void realmSet$app_employee_documents(boolean value);

    void realmSet$app_employee_dynamic_jobs(boolean value);

    void realmSet$app_employee_job_details(boolean value);

    void realmSet$app_employee_job_signoff(boolean value);

    void realmSet$app_employee_notes(boolean value);

    void realmSet$app_employee_production(boolean value);

    void realmSet$app_employee_view_job_totals(boolean value);

    /**
     * These writers take boxed Integer and so accept null, matching their readers.
     */
    void realmSet$assigned_crew(Integer value);

    void realmSet$assigned_foreman(Integer value);

    void realmSet$assigned_supervisor(Integer value);

    void realmSet$clock_in_earliest_time_seconds(Integer value);

    void realmSet$created(Date value);

    void realmSet$date(Date value);

    void realmSet$enable_employee_production(boolean value);

    void realmSet$feature_documents(boolean value);

    void realmSet$feature_equipment(boolean value);

    void realmSet$feature_job_signoff(boolean value);

    void realmSet$feature_jobs(boolean value);

    void realmSet$feature_materials(boolean value);

    void realmSet$feature_miscellaneous(boolean value);

    void realmSet$feature_notes(boolean value);

    void realmSet$feature_production(boolean value);

    void realmSet$feature_time_assignment(boolean value);

    void realmSet$feature_timeclock(boolean value);

    void realmSet$foreman_edit_time(boolean value);

    void realmSet$foreman_submitted(boolean value);

    /**
     * A primitive int parameter means a caller cannot pass null for id, minimum_lunch or
     * organization_id.
     */
    void realmSet$id(int value);

    void realmSet$minimum_lunch(int value);

    void realmSet$organization_id(int value);

    void realmSet$rejected(boolean value);

    void realmSet$rejected_reason(String value);

    void realmSet$require_all_user_production_entry(boolean value);

    void realmSet$require_jobsite_photo(boolean value);

    void realmSet$require_lunch(boolean value);

    void realmSet$require_notes(boolean value);

    void realmSet$require_photo_on_clock_events(boolean value);

    void realmSet$require_time_allocation(boolean value);

    void realmSet$sms_sent(boolean value);

    void realmSet$supervisor_approved(boolean value);

    void realmSet$supervisor_signature_id(Integer value);

    void realmSet$weather_condition_flags(Integer value);

    void realmSet$weather_temperature(Double value);

    void realmSet$work_description(String value);
}
