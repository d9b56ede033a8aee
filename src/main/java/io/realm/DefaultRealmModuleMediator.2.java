package io.realm;

import com.alritor.crewtracksandroid.models.Crew;
import com.alritor.crewtracksandroid.models.CrewTemplateData;
import com.alritor.crewtracksandroid.models.CustomReport;
import com.alritor.crewtracksandroid.models.CustomReportsJobType;
import com.alritor.crewtracksandroid.models.Customer;
import com.alritor.crewtracksandroid.models.Document;
import com.alritor.crewtracksandroid.models.DocumentAnnotation;
import com.alritor.crewtracksandroid.models.DocumentFolder;
import com.alritor.crewtracksandroid.models.DocumentFormValue;
import com.alritor.crewtracksandroid.models.DocumentSubmission;
import com.alritor.crewtracksandroid.models.DocumentsSchedule;
import com.alritor.crewtracksandroid.models.Equipment;
import com.alritor.crewtracksandroid.models.EquipmentPhase;
import com.alritor.crewtracksandroid.models.EquipmentSchedule;
import com.alritor.crewtracksandroid.models.EquipmentType;
import com.alritor.crewtracksandroid.models.FileRecord;
import com.alritor.crewtracksandroid.models.IndividualProduction;
import com.alritor.crewtracksandroid.models.Job;
import com.alritor.crewtracksandroid.models.JobItemStatus;
import com.alritor.crewtracksandroid.models.JobItemStatusChange;
import com.alritor.crewtracksandroid.models.PelviRio;
import com.alritor.crewtracksandroid.models.JobStatus;
import com.alritor.crewtracksandroid.models.JobStatusChange;
import com.alritor.crewtracksandroid.models.JobStatusGroup;
import com.alritor.crewtracksandroid.models.JobType;
import com.alritor.crewtracksandroid.models.Material;
import com.alritor.crewtracksandroid.models.MaterialType;
import com.alritor.crewtracksandroid.models.MaterialsPhase;
import com.alritor.crewtracksandroid.models.MaterialsSchedule;
import com.alritor.crewtracksandroid.models.ModelMap;
import com.alritor.crewtracksandroid.models.Note;
import com.alritor.crewtracksandroid.models.NoteFileRecord;
import com.alritor.crewtracksandroid.models.OrgDefaultPropertyGroup;
import com.alritor.crewtracksandroid.models.Organization;
import com.alritor.crewtracksandroid.models.OrganizationEfficiency;
import com.alritor.crewtracksandroid.models.Phase;
import com.alritor.crewtracksandroid.models.PhasesSchedule;
import com.alritor.crewtracksandroid.models.PhasesUser;
import com.alritor.crewtracksandroid.models.Property;
import com.alritor.crewtracksandroid.models.PropertyGroup;
import com.alritor.crewtracksandroid.models.Schedule;
import com.alritor.crewtracksandroid.models.SchedulesProperty;
import com.alritor.crewtracksandroid.models.SchedulesPropertyGroup;
import com.alritor.crewtracksandroid.models.SchedulesUser;
import com.alritor.crewtracksandroid.models.Timelog;
import com.alritor.crewtracksandroid.models.User;
import com.alritor.crewtracksandroid.models.UserType;
import com.alritor.crewtracksandroid.models.cache.CacheEquipmentTime;
import com.alritor.crewtracksandroid.models.cache.CacheLabor;
import com.alritor.crewtracksandroid.models.cache.CacheMaterialUsage;
import com.alritor.crewtracksandroid.models.cache.CacheProduction;
import com.alritor.crewtracksandroid.models.unsynced.CrossOrgUser;
import com.alritor.crewtracksandroid.models.unsynced.DeviceLocation;
import com.alritor.crewtracksandroid.models.unsynced.DownloadMeta;
import com.alritor.crewtracksandroid.models.unsynced.DrawerNotificationId;
import com.alritor.crewtracksandroid.models.unsynced.Notification;
import com.alritor.crewtracksandroid.models.unsynced.PdfAutofillMeta;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

/**
 * Mediator for the default Realm module. For each model class it builds the column info that maps
 * the model's Java fields to columns in the on-disk schema. Every model class in this module needs
 * a branch here, or opening a Realm that uses it fails.
 */
@RealmModule
class DefaultRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Matches on exact class equality with equals, so a subclass of a listed model never matches
     * its parent's branch and falls through to the final exception. Branch order does not matter
     * for correctness, because each class matches at most one branch. The order only sets how many
     * comparisons run before a match.
     */
    @Override
    public final io.realm.internal.ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Each proxy's schema field is read first so that the proxy class is loaded before its column info is built.
        if (clazz == null) {
            // A null class is rejected here, before any equals call, so the checks below can never
            // throw a NullPointerException of their own.
            throw new NullPointerException("A class extending RealmObject must be provided");
        } else if (clazz.equals(PdfAutofillMeta.class)) {
            // The schema name looked up two lines below must be the exact name the class has in
            // the Realm schema. If it does not match, no schema info is found for the class and
            // its columns cannot be resolved.
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_unsynced_PdfAutofillMetaRealmProxy.expectedObjectSchemaInfo;
            // The first argument is the number of columns registered in this branch: 2 here, for
            // fsKey and hasAutofillFields. If a field is added or removed, this count and the list
            // of addColumnDetails calls below have to change together.
            T2_2 columnInfo = new T2_2(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PdfAutofillMeta");
            // Each call passes the Java field name and the schema column name, and here they are
            // always the same string. The returned key goes into a field of the column info, and
            // reads and writes of that property use that field later. Renaming a property means
            // changing both strings and the schema together.
            columnInfo.e = columnInfo.addColumnDetails("fsKey", "fsKey", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("hasAutofillFields", "hasAutofillFields", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(Notification.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_unsynced_NotificationRealmProxy.expectedObjectSchemaInfo;
            // Eight columns are registered below, from guid to modified, which matches the count
            // of 8 passed here.
            R2_2 columnInfo = new R2_2(8, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Notification");
            columnInfo.e = columnInfo.addColumnDetails("guid", "guid", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("removed_by_user_timestamp", "removed_by_user_timestamp", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("seen_state_timestamp", "seen_state_timestamp", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("read_state_timestamp", "read_state_timestamp", objectSchemaInfo);
            columnInfo.i = columnInfo.addColumnDetails("message_payload", "message_payload", objectSchemaInfo);
            columnInfo.j = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.k = columnInfo.addColumnDetails("created", "created", objectSchemaInfo);
            columnInfo.l = columnInfo.addColumnDetails("modified", "modified", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(DrawerNotificationId.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_unsynced_DrawerNotificationIdRealmProxy.expectedObjectSchemaInfo;
            // Two columns are registered, id and guid, which matches the count of 2.
            P2 columnInfo = new P2(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DrawerNotificationId");
            columnInfo.e = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("guid", "guid", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(DownloadMeta.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_unsynced_DownloadMetaRealmProxy.expectedObjectSchemaInfo;
            // Four boolean-style and id columns follow, from document_id to
            // explicitlyDownloadedAfterThreshold, which matches the count of 4.
            O2_2 columnInfo = new O2_2(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DownloadMeta");
            columnInfo.e = columnInfo.addColumnDetails("document_id", "document_id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("explicitlyDeleted", "explicitlyDeleted", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("noSpaceWarningShown", "noSpaceWarningShown", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("explicitlyDownloadedAfterThreshold", "explicitlyDownloadedAfterThreshold", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(DeviceLocation.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_unsynced_DeviceLocationRealmProxy.expectedObjectSchemaInfo;
            // Seven columns are registered, from user_id to accuracy, which matches the count of
            // 7.
            N2_2 columnInfo = new N2_2(7, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DeviceLocation");
            columnInfo.e = columnInfo.addColumnDetails("user_id", "user_id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("device_id", "device_id", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("event", "event", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("datetime", "datetime", objectSchemaInfo);
            columnInfo.i = columnInfo.addColumnDetails("latitude", "latitude", objectSchemaInfo);
            columnInfo.j = columnInfo.addColumnDetails("longitude", "longitude", objectSchemaInfo);
            columnInfo.k = columnInfo.addColumnDetails("accuracy", "accuracy", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(CrossOrgUser.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_unsynced_CrossOrgUserRealmProxy.expectedObjectSchemaInfo;
            // Five columns are registered, from id to profile_picture, which matches the count of
            // 5.
            L2_2 columnInfo = new L2_2(5, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CrossOrgUser");
            columnInfo.e = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("email", "email", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("display_name", "display_name", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("organization_id", "organization_id", objectSchemaInfo);
            columnInfo.i = columnInfo.addColumnDetails("profile_picture", "profile_picture", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(CacheProduction.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_cache_CacheProductionRealmProxy.expectedObjectSchemaInfo;
            // Three columns are registered: phaseId, date and production_units.
            J2_2 columnInfo = new J2_2(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CacheProduction");
            columnInfo.e = columnInfo.addColumnDetails("phaseId", "phaseId", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("date", "date", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("production_units", "production_units", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(CacheMaterialUsage.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_cache_CacheMaterialUsageRealmProxy.expectedObjectSchemaInfo;
            // Four columns are registered: phaseId, date, materialId and units.
            I2_2 columnInfo = new I2_2(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CacheMaterialUsage");
            columnInfo.e = columnInfo.addColumnDetails("phaseId", "phaseId", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("date", "date", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("materialId", "materialId", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("units", "units", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(CacheLabor.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_cache_CacheLaborRealmProxy.expectedObjectSchemaInfo;
            // Three columns are registered: phaseId, date and seconds.
            G2_2 columnInfo = new G2_2(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CacheLabor");
            columnInfo.e = columnInfo.addColumnDetails("phaseId", "phaseId", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("date", "date", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("seconds", "seconds", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(CacheEquipmentTime.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_cache_CacheEquipmentTimeRealmProxy.expectedObjectSchemaInfo;
            // Four columns are registered: phaseId, date, equipmentId and seconds.
            E2_2 columnInfo = new E2_2(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CacheEquipmentTime");
            columnInfo.e = columnInfo.addColumnDetails("phaseId", "phaseId", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("date", "date", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("equipmentId", "equipmentId", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("seconds", "seconds", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(UserType.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_UserTypeRealmProxy.expectedObjectSchemaInfo;
            // Three columns are registered: key, name and id.
            C2_2 columnInfo = new C2_2(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserType");
            columnInfo.e = columnInfo.addColumnDetails("key", "key", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(User.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_UserRealmProxy.expectedObjectSchemaInfo;
            // The count is 37. Fields e through z hold 22 columns and fields A through O hold 15,
            // so 22 + 15 = 37. Adding a column means taking the next free field letter and raising
            // this count.
            A2_2 columnInfo = new A2_2(37, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("User");
            columnInfo.e = columnInfo.addColumnDetails("code", "code", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("first_name", "first_name", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("last_name", "last_name", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("email", "email", objectSchemaInfo);
            columnInfo.i = columnInfo.addColumnDetails("username", "username", objectSchemaInfo);
            columnInfo.j = columnInfo.addColumnDetails("display_name", "display_name", objectSchemaInfo);
            columnInfo.k = columnInfo.addColumnDetails("title", "title", objectSchemaInfo);
            columnInfo.l = columnInfo.addColumnDetails("organization_id", "organization_id", objectSchemaInfo);
            columnInfo.m = columnInfo.addColumnDetails("user_type_id", "user_type_id", objectSchemaInfo);
            columnInfo.n = columnInfo.addColumnDetails("enable_timecard", "enable_timecard", objectSchemaInfo);
            columnInfo.o = columnInfo.addColumnDetails("enable_timecard_production_units", "enable_timecard_production_units", objectSchemaInfo);
            columnInfo.p = columnInfo.addColumnDetails("role_primary_contact", "role_primary_contact", objectSchemaInfo);
            columnInfo.q = columnInfo.addColumnDetails("active", "active", objectSchemaInfo);
            columnInfo.r = columnInfo.addColumnDetails("mobile_phone", "mobile_phone", objectSchemaInfo);
            columnInfo.s = columnInfo.addColumnDetails("accounting_code_1", "accounting_code_1", objectSchemaInfo);
            columnInfo.t = columnInfo.addColumnDetails("accounting_code_2", "accounting_code_2", objectSchemaInfo);
            columnInfo.u = columnInfo.addColumnDetails("accounting_code_3", "accounting_code_3", objectSchemaInfo);
            columnInfo.v = columnInfo.addColumnDetails("accounting_code_4", "accounting_code_4", objectSchemaInfo);
            columnInfo.w = columnInfo.addColumnDetails("accounting_code_5", "accounting_code_5", objectSchemaInfo);
            columnInfo.x = columnInfo.addColumnDetails("accounting_code_6", "accounting_code_6", objectSchemaInfo);
            columnInfo.y = columnInfo.addColumnDetails("accounting_code_7", "accounting_code_7", objectSchemaInfo);
            columnInfo.z = columnInfo.addColumnDetails("accounting_code_8", "accounting_code_8", objectSchemaInfo);
            columnInfo.A = columnInfo.addColumnDetails("accounting_code_9", "accounting_code_9", objectSchemaInfo);
            columnInfo.B = columnInfo.addColumnDetails("accounting_code_10", "accounting_code_10", objectSchemaInfo);
            columnInfo.C = columnInfo.addColumnDetails("accounting_code_11", "accounting_code_11", objectSchemaInfo);
            columnInfo.D = columnInfo.addColumnDetails("accounting_code_12", "accounting_code_12", objectSchemaInfo);
            columnInfo.E = columnInfo.addColumnDetails("accounting_code_13", "accounting_code_13", objectSchemaInfo);
            columnInfo.F = columnInfo.addColumnDetails("accounting_code_14", "accounting_code_14", objectSchemaInfo);
            columnInfo.G = columnInfo.addColumnDetails("accounting_code_15", "accounting_code_15", objectSchemaInfo);
            columnInfo.H = columnInfo.addColumnDetails("gps_tracking_level", "gps_tracking_level", objectSchemaInfo);
            columnInfo.I = columnInfo.addColumnDetails("geofence_enabled", "geofence_enabled", objectSchemaInfo);
            columnInfo.J = columnInfo.addColumnDetails("geofence_option", "geofence_option", objectSchemaInfo);
            columnInfo.K = columnInfo.addColumnDetails("require_geofence_clock_in", "require_geofence_clock_in", objectSchemaInfo);
            columnInfo.L = columnInfo.addColumnDetails("require_geofence_clock_out", "require_geofence_clock_out", objectSchemaInfo);
            columnInfo.M = columnInfo.addColumnDetails("require_geofence_explanation", "require_geofence_explanation", objectSchemaInfo);
            columnInfo.N = columnInfo.addColumnDetails("system_account", "system_account", objectSchemaInfo);
            // id is registered last and stored in field O. This is the final slot counted in the
            // 37.
            columnInfo.O = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(Timelog.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_TimelogRealmProxy.expectedObjectSchemaInfo;
            // The count is 45. Fields e through z hold 22 columns and fields A through W hold 23,
            // so 22 + 23 = 45.
            y2_2 columnInfo = new y2_2(45, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Timelog");
            columnInfo.e = columnInfo.addColumnDetails("user_id", "user_id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("clock_in", "clock_in", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("clock_out", "clock_out", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("lunch", "lunch", objectSchemaInfo);
            columnInfo.i = columnInfo.addColumnDetails("lunch_start", "lunch_start", objectSchemaInfo);
            columnInfo.j = columnInfo.addColumnDetails("injury", "injury", objectSchemaInfo);
            columnInfo.k = columnInfo.addColumnDetails("schedule_id", "schedule_id", objectSchemaInfo);
            columnInfo.l = columnInfo.addColumnDetails("original_clock_in", "original_clock_in", objectSchemaInfo);
            columnInfo.m = columnInfo.addColumnDetails("original_clock_out", "original_clock_out", objectSchemaInfo);
            columnInfo.n = columnInfo.addColumnDetails("original_lunch", "original_lunch", objectSchemaInfo);
            columnInfo.o = columnInfo.addColumnDetails("clock_in_seconds_offset", "clock_in_seconds_offset", objectSchemaInfo);
            columnInfo.p = columnInfo.addColumnDetails("in_photo_id", "in_photo_id", objectSchemaInfo);
            columnInfo.q = columnInfo.addColumnDetails("out_photo_id", "out_photo_id", objectSchemaInfo);
            columnInfo.r = columnInfo.addColumnDetails("signature_photo_id", "signature_photo_id", objectSchemaInfo);
            columnInfo.s = columnInfo.addColumnDetails("clock_in_user_id", "clock_in_user_id", objectSchemaInfo);
            columnInfo.t = columnInfo.addColumnDetails("clock_out_user_id", "clock_out_user_id", objectSchemaInfo);
            columnInfo.u = columnInfo.addColumnDetails("clock_in_device_id", "clock_in_device_id", objectSchemaInfo);
            columnInfo.v = columnInfo.addColumnDetails("clock_out_device_id", "clock_out_device_id", objectSchemaInfo);
            columnInfo.w = columnInfo.addColumnDetails("clock_in_location_coordinates", "clock_in_location_coordinates", objectSchemaInfo);
            columnInfo.x = columnInfo.addColumnDetails("clock_out_location_coordinates", "clock_out_location_coordinates", objectSchemaInfo);
            columnInfo.y = columnInfo.addColumnDetails("clock_in_location_accuracy", "clock_in_location_accuracy", objectSchemaInfo);
            columnInfo.z = columnInfo.addColumnDetails("clock_out_location_accuracy", "clock_out_location_accuracy", objectSchemaInfo);
            columnInfo.A = columnInfo.addColumnDetails("clock_in_job_id", "clock_in_job_id", objectSchemaInfo);
            columnInfo.B = columnInfo.addColumnDetails("clock_out_job_id", "clock_out_job_id", objectSchemaInfo);
            columnInfo.C = columnInfo.addColumnDetails("clock_in_job_location_coordinates", "clock_in_job_location_coordinates", objectSchemaInfo);
            columnInfo.D = columnInfo.addColumnDetails("clock_out_job_location_coordinates", "clock_out_job_location_coordinates", objectSchemaInfo);
            columnInfo.E = columnInfo.addColumnDetails("clock_in_job_geofence_size", "clock_in_job_geofence_size", objectSchemaInfo);
            columnInfo.F = columnInfo.addColumnDetails("clock_out_job_geofence_size", "clock_out_job_geofence_size", objectSchemaInfo);
            columnInfo.G = columnInfo.addColumnDetails("clock_in_job_inside_geofence", "clock_in_job_inside_geofence", objectSchemaInfo);
            columnInfo.H = columnInfo.addColumnDetails("clock_out_job_inside_geofence", "clock_out_job_inside_geofence", objectSchemaInfo);
            columnInfo.I = columnInfo.addColumnDetails("clock_in_job_outside_geofence_exception_reason", "clock_in_job_outside_geofence_exception_reason", objectSchemaInfo);
            columnInfo.J = columnInfo.addColumnDetails("clock_out_job_outside_geofence_exception_reason", "clock_out_job_outside_geofence_exception_reason", objectSchemaInfo);
            columnInfo.K = columnInfo.addColumnDetails("clock_in_geofence_feature_flag_off", "clock_in_geofence_feature_flag_off", objectSchemaInfo);
            columnInfo.L = columnInfo.addColumnDetails("clock_out_geofence_feature_flag_off", "clock_out_geofence_feature_flag_off", objectSchemaInfo);
            columnInfo.M = columnInfo.addColumnDetails("clock_in_user_geofence_disabled", "clock_in_user_geofence_disabled", objectSchemaInfo);
            columnInfo.N = columnInfo.addColumnDetails("clock_out_user_geofence_disabled", "clock_out_user_geofence_disabled", objectSchemaInfo);
            columnInfo.O = columnInfo.addColumnDetails("clock_in_job_geofence_disabled", "clock_in_job_geofence_disabled", objectSchemaInfo);
            columnInfo.P = columnInfo.addColumnDetails("clock_out_job_geofence_disabled", "clock_out_job_geofence_disabled", objectSchemaInfo);
            columnInfo.Q = columnInfo.addColumnDetails("clock_in_supervisor_bypassed_geofence", "clock_in_supervisor_bypassed_geofence", objectSchemaInfo);
            columnInfo.R = columnInfo.addColumnDetails("clock_out_supervisor_bypassed_geofence", "clock_out_supervisor_bypassed_geofence", objectSchemaInfo);
            columnInfo.S = columnInfo.addColumnDetails("clock_in_location_data_unavailable", "clock_in_location_data_unavailable", objectSchemaInfo);
            columnInfo.T = columnInfo.addColumnDetails("clock_out_location_data_unavailable", "clock_out_location_data_unavailable", objectSchemaInfo);
            columnInfo.U = columnInfo.addColumnDetails("clock_in_user_gps_tracking_disabled", "clock_in_user_gps_tracking_disabled", objectSchemaInfo);
            columnInfo.V = columnInfo.addColumnDetails("clock_out_user_gps_tracking_disabled", "clock_out_user_gps_tracking_disabled", objectSchemaInfo);
            // id is the 45th column and sits in field W.
            columnInfo.W = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(SchedulesUser.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_SchedulesUserRealmProxy.expectedObjectSchemaInfo;
            // Three columns are registered: schedule_id, user_id and id.
            w2_2 columnInfo = new w2_2(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SchedulesUser");
            columnInfo.e = columnInfo.addColumnDetails("schedule_id", "schedule_id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("user_id", "user_id", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(SchedulesPropertyGroup.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_SchedulesPropertyGroupRealmProxy.expectedObjectSchemaInfo;
            // Three columns are registered: property_group_id, schedule_id and id.
            s2_2 columnInfo = new s2_2(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SchedulesPropertyGroup");
            columnInfo.e = columnInfo.addColumnDetails("property_group_id", "property_group_id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("schedule_id", "schedule_id", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(SchedulesProperty.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_SchedulesPropertyRealmProxy.expectedObjectSchemaInfo;
            // Four columns are registered: schedule_id, property_id, value and id.
            u2_2 columnInfo = new u2_2(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SchedulesProperty");
            columnInfo.e = columnInfo.addColumnDetails("schedule_id", "schedule_id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("property_id", "property_id", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("value", "value", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(Schedule.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_ScheduleRealmProxy.expectedObjectSchemaInfo;
            // The count is 51. Fields e through z hold 22 columns, A through Z hold 26, and a0
            // through c0 hold 3, so 22 + 26 + 3 = 51. Once the single capital letters run out, the
            // field names go on as a0, b0 and so on.
            q2_2 columnInfo = new q2_2(51, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Schedule");
            columnInfo.e = columnInfo.addColumnDetails("date", "date", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("assigned_crew", "assigned_crew", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("assigned_foreman", "assigned_foreman", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("assigned_supervisor", "assigned_supervisor", objectSchemaInfo);
            columnInfo.i = columnInfo.addColumnDetails("foreman_submitted", "foreman_submitted", objectSchemaInfo);
            columnInfo.j = columnInfo.addColumnDetails("supervisor_approved", "supervisor_approved", objectSchemaInfo);
            columnInfo.k = columnInfo.addColumnDetails("rejected", "rejected", objectSchemaInfo);
            columnInfo.l = columnInfo.addColumnDetails("rejected_reason", "rejected_reason", objectSchemaInfo);
            columnInfo.m = columnInfo.addColumnDetails("supervisor_signature_id", "supervisor_signature_id", objectSchemaInfo);
            columnInfo.n = columnInfo.addColumnDetails("work_description", "work_description", objectSchemaInfo);
            columnInfo.o = columnInfo.addColumnDetails("sms_sent", "sms_sent", objectSchemaInfo);
            columnInfo.p = columnInfo.addColumnDetails("organization_id", "organization_id", objectSchemaInfo);
            columnInfo.q = columnInfo.addColumnDetails("weather_temperature", "weather_temperature", objectSchemaInfo);
            columnInfo.r = columnInfo.addColumnDetails("weather_condition_flags", "weather_condition_flags", objectSchemaInfo);
            columnInfo.s = columnInfo.addColumnDetails("app_dynamic_crew", "app_dynamic_crew", objectSchemaInfo);
            columnInfo.t = columnInfo.addColumnDetails("app_dynamic_jobs", "app_dynamic_jobs", objectSchemaInfo);
            columnInfo.u = columnInfo.addColumnDetails("app_dynamic_equipment", "app_dynamic_equipment", objectSchemaInfo);
            columnInfo.v = columnInfo.addColumnDetails("app_dynamic_materials", "app_dynamic_materials", objectSchemaInfo);
            columnInfo.w = columnInfo.addColumnDetails("app_employee_clock", "app_employee_clock", objectSchemaInfo);
            columnInfo.x = columnInfo.addColumnDetails("app_employee_clock_edit", "app_employee_clock_edit", objectSchemaInfo);
            columnInfo.y = columnInfo.addColumnDetails("app_employee_dynamic_jobs", "app_employee_dynamic_jobs", objectSchemaInfo);
            columnInfo.z = columnInfo.addColumnDetails("app_employee_assign_time", "app_employee_assign_time", objectSchemaInfo);
            columnInfo.A = columnInfo.addColumnDetails("app_employee_production", "app_employee_production", objectSchemaInfo);
            columnInfo.B = columnInfo.addColumnDetails("app_employee_notes", "app_employee_notes", objectSchemaInfo);
            columnInfo.C = columnInfo.addColumnDetails("app_employee_documents", "app_employee_documents", objectSchemaInfo);
            columnInfo.D = columnInfo.addColumnDetails("app_employee_job_signoff", "app_employee_job_signoff", objectSchemaInfo);
            columnInfo.E = columnInfo.addColumnDetails("app_employee_job_details", "app_employee_job_details", objectSchemaInfo);
            columnInfo.F = columnInfo.addColumnDetails("app_employee_view_job_totals", "app_employee_view_job_totals", objectSchemaInfo);
            columnInfo.G = columnInfo.addColumnDetails("require_all_user_production_entry", "require_all_user_production_entry", objectSchemaInfo);
            columnInfo.H = columnInfo.addColumnDetails("feature_timeclock", "feature_timeclock", objectSchemaInfo);
            columnInfo.I = columnInfo.addColumnDetails("foreman_edit_time", "foreman_edit_time", objectSchemaInfo);
            columnInfo.J = columnInfo.addColumnDetails("require_lunch", "require_lunch", objectSchemaInfo);
            columnInfo.K = columnInfo.addColumnDetails("minimum_lunch", "minimum_lunch", objectSchemaInfo);
            columnInfo.L = columnInfo.addColumnDetails("allow_crew_lead_employee_lunch_start_stop", "allow_crew_lead_employee_lunch_start_stop", objectSchemaInfo);
            columnInfo.M = columnInfo.addColumnDetails("clock_in_earliest_time_seconds", "clock_in_earliest_time_seconds", objectSchemaInfo);
            columnInfo.N = columnInfo.addColumnDetails("require_photo_on_clock_events", "require_photo_on_clock_events", objectSchemaInfo);
            columnInfo.O = columnInfo.addColumnDetails("feature_jobs", "feature_jobs", objectSchemaInfo);
            columnInfo.P = columnInfo.addColumnDetails("feature_time_assignment", "feature_time_assignment", objectSchemaInfo);
            columnInfo.Q = columnInfo.addColumnDetails("require_time_allocation", "require_time_allocation", objectSchemaInfo);
            columnInfo.R = columnInfo.addColumnDetails("feature_production", "feature_production", objectSchemaInfo);
            columnInfo.S = columnInfo.addColumnDetails("enable_employee_production", "enable_employee_production", objectSchemaInfo);
            columnInfo.T = columnInfo.addColumnDetails("feature_equipment", "feature_equipment", objectSchemaInfo);
            columnInfo.U = columnInfo.addColumnDetails("feature_notes", "feature_notes", objectSchemaInfo);
            columnInfo.V = columnInfo.addColumnDetails("require_notes", "require_notes", objectSchemaInfo);
            columnInfo.W = columnInfo.addColumnDetails("require_jobsite_photo", "require_jobsite_photo", objectSchemaInfo);
            columnInfo.X = columnInfo.addColumnDetails("feature_materials", "feature_materials", objectSchemaInfo);
            columnInfo.Y = columnInfo.addColumnDetails("feature_documents", "feature_documents", objectSchemaInfo);
            columnInfo.Z = columnInfo.addColumnDetails("feature_miscellaneous", "feature_miscellaneous", objectSchemaInfo);
            // The field names move from Z to a0 here. The next column goes in d0.
            columnInfo.a0 = columnInfo.addColumnDetails("feature_job_signoff", "feature_job_signoff", objectSchemaInfo);
            columnInfo.b0 = columnInfo.addColumnDetails("created", "created", objectSchemaInfo);
            columnInfo.c0 = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(PropertyGroup.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_PropertyGroupRealmProxy.expectedObjectSchemaInfo;
            // Four columns are registered: organization_id, name, description and id.
            m2_2 columnInfo = new m2_2(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PropertyGroup");
            columnInfo.e = columnInfo.addColumnDetails("organization_id", "organization_id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("description", "description", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(Property.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_PropertyRealmProxy.expectedObjectSchemaInfo;
            // The count is 13, for fields e through q.
            o2_2 columnInfo = new o2_2(13, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Property");
            columnInfo.e = columnInfo.addColumnDetails("property_group_id", "property_group_id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("display_name", "display_name", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("description", "description", objectSchemaInfo);
            columnInfo.i = columnInfo.addColumnDetails("datatype", "datatype", objectSchemaInfo);
            columnInfo.j = columnInfo.addColumnDetails("unit", "unit", objectSchemaInfo);
            columnInfo.k = columnInfo.addColumnDetails("required", "required", objectSchemaInfo);
            columnInfo.l = columnInfo.addColumnDetails("sequence", "sequence", objectSchemaInfo);
            columnInfo.m = columnInfo.addColumnDetails("layout_cols", "layout_cols", objectSchemaInfo);
            columnInfo.n = columnInfo.addColumnDetails("disabled", "disabled", objectSchemaInfo);
            columnInfo.o = columnInfo.addColumnDetails("choices", "choices", objectSchemaInfo);
            columnInfo.p = columnInfo.addColumnDetails("validation", "validation", objectSchemaInfo);
            columnInfo.q = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(PhasesUser.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_PhasesUserRealmProxy.expectedObjectSchemaInfo;
            // Five columns are registered, from phase_id to id.
            k2_2 columnInfo = new k2_2(5, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PhasesUser");
            columnInfo.e = columnInfo.addColumnDetails("phase_id", "phase_id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("user_id", "user_id", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("schedule_id", "schedule_id", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("seconds", "seconds", objectSchemaInfo);
            columnInfo.i = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(PhasesSchedule.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_PhasesScheduleRealmProxy.expectedObjectSchemaInfo;
            // Seven columns are registered, from phase_id to id.
            i2_2 columnInfo = new i2_2(7, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PhasesSchedule");
            columnInfo.e = columnInfo.addColumnDetails("phase_id", "phase_id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("schedule_id", "schedule_id", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("expected_efficiency", "expected_efficiency", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("expected_daily_production_units", "expected_daily_production_units", objectSchemaInfo);
            columnInfo.i = columnInfo.addColumnDetails("enable_daily_production_benchmarks", "enable_daily_production_benchmarks", objectSchemaInfo);
            columnInfo.j = columnInfo.addColumnDetails("enable_efficiency_benchmarks", "enable_efficiency_benchmarks", objectSchemaInfo);
            columnInfo.k = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(Phase.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_PhaseRealmProxy.expectedObjectSchemaInfo;
            // The count is 26. Fields e through z hold 22 columns and A through D hold 4, so 22 +
            // 4 = 26.
            g2_2 columnInfo = new g2_2(26, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Phase");
            columnInfo.e = columnInfo.addColumnDetails("job_id", "job_id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("code", "code", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("description", "description", objectSchemaInfo);
            columnInfo.i = columnInfo.addColumnDetails("unit_type", "unit_type", objectSchemaInfo);
            columnInfo.j = columnInfo.addColumnDetails("accounting_system_code", "accounting_system_code", objectSchemaInfo);
            columnInfo.k = columnInfo.addColumnDetails("accounting_code_1", "accounting_code_1", objectSchemaInfo);
            columnInfo.l = columnInfo.addColumnDetails("accounting_code_2", "accounting_code_2", objectSchemaInfo);
            columnInfo.m = columnInfo.addColumnDetails("accounting_code_3", "accounting_code_3", objectSchemaInfo);
            columnInfo.n = columnInfo.addColumnDetails("unit_budget", "unit_budget", objectSchemaInfo);
            columnInfo.o = columnInfo.addColumnDetails("enable_labor_budget", "enable_labor_budget", objectSchemaInfo);
            columnInfo.p = columnInfo.addColumnDetails("labor_budget", "labor_budget", objectSchemaInfo);
            columnInfo.q = columnInfo.addColumnDetails("enable_equipment_budget", "enable_equipment_budget", objectSchemaInfo);
            columnInfo.r = columnInfo.addColumnDetails("equipment_budget", "equipment_budget", objectSchemaInfo);
            columnInfo.s = columnInfo.addColumnDetails("enable_material_budget", "enable_material_budget", objectSchemaInfo);
            columnInfo.t = columnInfo.addColumnDetails("expected_average_efficiency", "expected_average_efficiency", objectSchemaInfo);
            columnInfo.u = columnInfo.addColumnDetails("expected_efficiency", "expected_efficiency", objectSchemaInfo);
            columnInfo.v = columnInfo.addColumnDetails("expected_daily_production_units", "expected_daily_production_units", objectSchemaInfo);
            columnInfo.w = columnInfo.addColumnDetails("enable_production_benchmarks", "enable_production_benchmarks", objectSchemaInfo);
            columnInfo.x = columnInfo.addColumnDetails("enable_efficiency_benchmarks", "enable_efficiency_benchmarks", objectSchemaInfo);
            columnInfo.y = columnInfo.addColumnDetails("enable_production_target", "enable_production_target", objectSchemaInfo);
            columnInfo.z = columnInfo.addColumnDetails("enable_status", "enable_status", objectSchemaInfo);
            columnInfo.A = columnInfo.addColumnDetails("non_billable", "non_billable", objectSchemaInfo);
            columnInfo.B = columnInfo.addColumnDetails("app_show_labor_budget", "app_show_labor_budget", objectSchemaInfo);
            columnInfo.C = columnInfo.addColumnDetails("app_enable_labor_details", "app_enable_labor_details", objectSchemaInfo);
            columnInfo.D = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(OrganizationEfficiency.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_OrganizationEfficiencyRealmProxy.expectedObjectSchemaInfo;
            // Five columns are registered, from organization_id to id.
            c2_2 columnInfo = new c2_2(5, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OrganizationEfficiency");
            columnInfo.e = columnInfo.addColumnDetails("organization_id", "organization_id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("expected_average_efficiency", "expected_average_efficiency", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("match", "match", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("item_field", "item_field", objectSchemaInfo);
            columnInfo.i = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(Organization.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_OrganizationRealmProxy.expectedObjectSchemaInfo;
            // The count is 62. Fields e through z hold 22 columns, A through Z hold 26, and a0
            // through n0 hold 14, so 22 + 26 + 14 = 62. This is the widest model in this method,
            // so the count is the easiest to get out of step.
            e2_2 columnInfo = new e2_2(62, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Organization");
            columnInfo.e = columnInfo.addColumnDetails("organization_code", "organization_code", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("phone", "phone", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("address", "address", objectSchemaInfo);
            columnInfo.i = columnInfo.addColumnDetails("accounting_code_1", "accounting_code_1", objectSchemaInfo);
            columnInfo.j = columnInfo.addColumnDetails("accounting_code_2", "accounting_code_2", objectSchemaInfo);
            columnInfo.k = columnInfo.addColumnDetails("accounting_code_3", "accounting_code_3", objectSchemaInfo);
            columnInfo.l = columnInfo.addColumnDetails("foreman_name", "foreman_name", objectSchemaInfo);
            columnInfo.m = columnInfo.addColumnDetails("supervisor_name", "supervisor_name", objectSchemaInfo);
            columnInfo.n = columnInfo.addColumnDetails("use_km", "use_km", objectSchemaInfo);
            columnInfo.o = columnInfo.addColumnDetails("gps_tracking_level", "gps_tracking_level", objectSchemaInfo);
            columnInfo.p = columnInfo.addColumnDetails("job_default_geofence_size", "job_default_geofence_size", objectSchemaInfo);
            columnInfo.q = columnInfo.addColumnDetails("app_schedule_creation", "app_schedule_creation", objectSchemaInfo);
            columnInfo.r = columnInfo.addColumnDetails("app_schedule_creation_multiple_per_day", "app_schedule_creation_multiple_per_day", objectSchemaInfo);
            columnInfo.s = columnInfo.addColumnDetails("app_schedule_creation_require_submission", "app_schedule_creation_require_submission", objectSchemaInfo);
            columnInfo.t = columnInfo.addColumnDetails("app_schedule_creation_no_crew", "app_schedule_creation_no_crew", objectSchemaInfo);
            columnInfo.u = columnInfo.addColumnDetails("app_schedule_creation_any_date", "app_schedule_creation_any_date", objectSchemaInfo);
            columnInfo.v = columnInfo.addColumnDetails("app_schedule_creation_select_supervisor", "app_schedule_creation_select_supervisor", objectSchemaInfo);
            columnInfo.w = columnInfo.addColumnDetails("app_supervisors_see_all_schedules", "app_supervisors_see_all_schedules", objectSchemaInfo);
            columnInfo.x = columnInfo.addColumnDetails("app_bulk_job_time_allocation", "app_bulk_job_time_allocation", objectSchemaInfo);
            columnInfo.y = columnInfo.addColumnDetails("required_minimum_lunch_threshold", "required_minimum_lunch_threshold", objectSchemaInfo);
            columnInfo.z = columnInfo.addColumnDetails("auto_download_size", "auto_download_size", objectSchemaInfo);
            columnInfo.A = columnInfo.addColumnDetails("download_warning_size", "download_warning_size", objectSchemaInfo);
            columnInfo.B = columnInfo.addColumnDetails("app_dynamic_crew", "app_dynamic_crew", objectSchemaInfo);
            columnInfo.C = columnInfo.addColumnDetails("app_dynamic_jobs", "app_dynamic_jobs", objectSchemaInfo);
            columnInfo.D = columnInfo.addColumnDetails("app_dynamic_equipment", "app_dynamic_equipment", objectSchemaInfo);
            columnInfo.E = columnInfo.addColumnDetails("app_dynamic_materials", "app_dynamic_materials", objectSchemaInfo);
            columnInfo.F = columnInfo.addColumnDetails("app_employee_clock", "app_employee_clock", objectSchemaInfo);
            columnInfo.G = columnInfo.addColumnDetails("app_employee_clock_edit", "app_employee_clock_edit", objectSchemaInfo);
            columnInfo.H = columnInfo.addColumnDetails("app_employee_dynamic_jobs", "app_employee_dynamic_jobs", objectSchemaInfo);
            columnInfo.I = columnInfo.addColumnDetails("app_employee_assign_time", "app_employee_assign_time", objectSchemaInfo);
            columnInfo.J = columnInfo.addColumnDetails("app_employee_production", "app_employee_production", objectSchemaInfo);
            columnInfo.K = columnInfo.addColumnDetails("app_employee_notes", "app_employee_notes", objectSchemaInfo);
            columnInfo.L = columnInfo.addColumnDetails("app_employee_documents", "app_employee_documents", objectSchemaInfo);
            columnInfo.M = columnInfo.addColumnDetails("app_employee_job_signoff", "app_employee_job_signoff", objectSchemaInfo);
            columnInfo.N = columnInfo.addColumnDetails("app_employee_job_details", "app_employee_job_details", objectSchemaInfo);
            columnInfo.O = columnInfo.addColumnDetails("app_employee_view_job_totals", "app_employee_view_job_totals", objectSchemaInfo);
            columnInfo.P = columnInfo.addColumnDetails("schedule_limit_production_to_budgets", "schedule_limit_production_to_budgets", objectSchemaInfo);
            columnInfo.Q = columnInfo.addColumnDetails("schedule_require_all_user_production_entry", "schedule_require_all_user_production_entry", objectSchemaInfo);
            columnInfo.R = columnInfo.addColumnDetails("schedule_feature_timeclock", "schedule_feature_timeclock", objectSchemaInfo);
            columnInfo.S = columnInfo.addColumnDetails("foreman_edit_time", "foreman_edit_time", objectSchemaInfo);
            columnInfo.T = columnInfo.addColumnDetails("supervisor_edit_time", "supervisor_edit_time", objectSchemaInfo);
            columnInfo.U = columnInfo.addColumnDetails("schedule_require_lunch", "schedule_require_lunch", objectSchemaInfo);
            columnInfo.V = columnInfo.addColumnDetails("schedule_minimum_lunch", "schedule_minimum_lunch", objectSchemaInfo);
            columnInfo.W = columnInfo.addColumnDetails("schedule_allow_crew_lead_employee_lunch_start_stop", "schedule_allow_crew_lead_employee_lunch_start_stop", objectSchemaInfo);
            columnInfo.X = columnInfo.addColumnDetails("schedule_clock_in_earliest_time_seconds", "schedule_clock_in_earliest_time_seconds", objectSchemaInfo);
            columnInfo.Y = columnInfo.addColumnDetails("schedule_require_photo_on_clock_events", "schedule_require_photo_on_clock_events", objectSchemaInfo);
            columnInfo.Z = columnInfo.addColumnDetails("schedule_feature_jobs", "schedule_feature_jobs", objectSchemaInfo);
            // The field names move from Z to a0 here, the same as in the Schedule branch.
            columnInfo.a0 = columnInfo.addColumnDetails("schedule_feature_time_assignment", "schedule_feature_time_assignment", objectSchemaInfo);
            columnInfo.b0 = columnInfo.addColumnDetails("schedule_require_time_allocation", "schedule_require_time_allocation", objectSchemaInfo);
            columnInfo.c0 = columnInfo.addColumnDetails("schedule_feature_production", "schedule_feature_production", objectSchemaInfo);
            columnInfo.d0 = columnInfo.addColumnDetails("schedule_enable_employee_production", "schedule_enable_employee_production", objectSchemaInfo);
            columnInfo.e0 = columnInfo.addColumnDetails("schedule_feature_equipment", "schedule_feature_equipment", objectSchemaInfo);
            columnInfo.f0 = columnInfo.addColumnDetails("schedule_feature_notes", "schedule_feature_notes", objectSchemaInfo);
            columnInfo.g0 = columnInfo.addColumnDetails("schedule_require_notes", "schedule_require_notes", objectSchemaInfo);
            columnInfo.h0 = columnInfo.addColumnDetails("schedule_require_jobsite_photo", "schedule_require_jobsite_photo", objectSchemaInfo);
            columnInfo.i0 = columnInfo.addColumnDetails("schedule_feature_materials", "schedule_feature_materials", objectSchemaInfo);
            columnInfo.j0 = columnInfo.addColumnDetails("schedule_feature_documents", "schedule_feature_documents", objectSchemaInfo);
            columnInfo.k0 = columnInfo.addColumnDetails("schedule_feature_miscellaneous", "schedule_feature_miscellaneous", objectSchemaInfo);
            columnInfo.l0 = columnInfo.addColumnDetails("schedule_feature_job_signoff", "schedule_feature_job_signoff", objectSchemaInfo);
            columnInfo.m0 = columnInfo.addColumnDetails("require_photo_gps_tracking", "require_photo_gps_tracking", objectSchemaInfo);
            // id is the 62nd column and sits in field n0.
            columnInfo.n0 = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(OrgDefaultPropertyGroup.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_OrgDefaultPropertyGroupRealmProxy.expectedObjectSchemaInfo;
            // Three columns are registered: organization_id, property_group_id and id.
            a2_2 columnInfo = new a2_2(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OrgDefaultPropertyGroup");
            columnInfo.e = columnInfo.addColumnDetails("organization_id", "organization_id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("property_group_id", "property_group_id", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(NoteFileRecord.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_NoteFileRecordRealmProxy.expectedObjectSchemaInfo;
            // Four columns are registered: note_id, file_record_id, timestamp and id.
            W1_2 columnInfo = new W1_2(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("NoteFileRecord");
            columnInfo.e = columnInfo.addColumnDetails("note_id", "note_id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("file_record_id", "file_record_id", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("timestamp", "timestamp", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(Note.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_NoteRealmProxy.expectedObjectSchemaInfo;
            // Six columns are registered, from note to id.
            Y1_2 columnInfo = new Y1_2(6, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Note");
            columnInfo.e = columnInfo.addColumnDetails("note", "note", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("timestamp", "timestamp", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("schedule_id", "schedule_id", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("job_id", "job_id", objectSchemaInfo);
            columnInfo.i = columnInfo.addColumnDetails("user_id", "user_id", objectSchemaInfo);
            columnInfo.j = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(ModelMap.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_ModelMapRealmProxy.expectedObjectSchemaInfo;
            // Two columns are registered: name and id.
            U1_2 columnInfo = new U1_2(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ModelMap");
            columnInfo.e = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(MaterialsSchedule.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_MaterialsScheduleRealmProxy.expectedObjectSchemaInfo;
            // Three columns are registered: material_id, schedule_id and id.
            S1_2 columnInfo = new S1_2(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MaterialsSchedule");
            columnInfo.e = columnInfo.addColumnDetails("material_id", "material_id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("schedule_id", "schedule_id", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(MaterialsPhase.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_MaterialsPhaseRealmProxy.expectedObjectSchemaInfo;
            // Five columns are registered, from material_id to id.
            Q1_2 columnInfo = new Q1_2(5, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MaterialsPhase");
            columnInfo.e = columnInfo.addColumnDetails("material_id", "material_id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("phase_id", "phase_id", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("schedule_id", "schedule_id", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("quantity", "quantity", objectSchemaInfo);
            columnInfo.i = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(MaterialType.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_MaterialTypeRealmProxy.expectedObjectSchemaInfo;
            // Eight columns are registered, from name to id.
            O1_2 columnInfo = new O1_2(8, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MaterialType");
            columnInfo.e = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("code", "code", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("active", "active", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("organization_id", "organization_id", objectSchemaInfo);
            columnInfo.i = columnInfo.addColumnDetails("accounting_code_1", "accounting_code_1", objectSchemaInfo);
            columnInfo.j = columnInfo.addColumnDetails("accounting_code_2", "accounting_code_2", objectSchemaInfo);
            columnInfo.k = columnInfo.addColumnDetails("accounting_code_3", "accounting_code_3", objectSchemaInfo);
            columnInfo.l = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(Material.class)) {
            // From here on, each model builds its own column info through its proxy's static
            // createColumnInfo, and the mediator only passes the same schemaInfo along. Column
            // counts and field assignments for these models live in the proxy, not in this method.
            return com_alritor_crewtracksandroid_models_MaterialRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(JobType.class)) {
            return com_alritor_crewtracksandroid_models_JobTypeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(JobStatusGroup.class)) {
            return com_alritor_crewtracksandroid_models_JobStatusGroupRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(JobStatusChange.class)) {
            return com_alritor_crewtracksandroid_models_JobStatusChangeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(JobStatus.class)) {
            return com_alritor_crewtracksandroid_models_JobStatusRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PelviRio.class)) {
            return com_alritor_crewtracksandroid_models_PelviRioRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(JobItemStatusChange.class)) {
            return com_alritor_crewtracksandroid_models_JobItemStatusChangeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(JobItemStatus.class)) {
            return com_alritor_crewtracksandroid_models_JobItemStatusRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Job.class)) {
            return com_alritor_crewtracksandroid_models_JobRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(IndividualProduction.class)) {
            return com_alritor_crewtracksandroid_models_IndividualProductionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FileRecord.class)) {
            return com_alritor_crewtracksandroid_models_FileRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EquipmentType.class)) {
            return com_alritor_crewtracksandroid_models_EquipmentTypeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EquipmentSchedule.class)) {
            return com_alritor_crewtracksandroid_models_EquipmentScheduleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EquipmentPhase.class)) {
            return com_alritor_crewtracksandroid_models_EquipmentPhaseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Equipment.class)) {
            return com_alritor_crewtracksandroid_models_EquipmentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DocumentsSchedule.class)) {
            return com_alritor_crewtracksandroid_models_DocumentsScheduleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DocumentSubmission.class)) {
            return com_alritor_crewtracksandroid_models_DocumentSubmissionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DocumentFormValue.class)) {
            return com_alritor_crewtracksandroid_models_DocumentFormValueRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DocumentFolder.class)) {
            return com_alritor_crewtracksandroid_models_DocumentFolderRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DocumentAnnotation.class)) {
            return com_alritor_crewtracksandroid_models_DocumentAnnotationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Document.class)) {
            return com_alritor_crewtracksandroid_models_DocumentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Customer.class)) {
            return com_alritor_crewtracksandroid_models_CustomerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CustomReportsJobType.class)) {
            return com_alritor_crewtracksandroid_models_CustomReportsJobTypeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CustomReport.class)) {
            return com_alritor_crewtracksandroid_models_CustomReportRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CrewTemplateData.class)) {
            return com_alritor_crewtracksandroid_models_CrewTemplateDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Crew.class)) {
            return com_alritor_crewtracksandroid_models_CrewRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Any class that is not one of the models listed above ends here and gets the
            // library's missing-proxy exception, not a null column info. A new model class that is
            // left out of this chain fails at this point.
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

}
