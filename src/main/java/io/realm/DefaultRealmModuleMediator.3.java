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

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@RealmModule
class DefaultRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

    // Creates a managed object of the given model class from a JSON object.
    @Override
    public final RealmModel d(Class clazz, Realm realm, JSONObject json)
        throws JSONException {
        // This check must run before any equals test below. Otherwise a null class would fail with
        // a bare NullPointerException and no message.
        if (clazz == null) {
            throw new NullPointerException("A class extending RealmObject must be provided");
        }

        // Each branch ends in a return or a throw, so only one branch runs for a given class. Each
        // test uses equals on the exact class, so a subclass of a listed model matches none of
        // them and reaches the throw at the end.
        if (clazz.equals(PdfAutofillMeta.class)) {
            OsObjectSchemaInfo osSchemaInfo = com_alritor_crewtracksandroid_models_unsynced_PdfAutofillMetaRealmProxy.expectedObjectSchemaInfo;
            final List<String> excludeFields = Collections.<String>emptyList();
            // Keyed models need the key before any other field is read, because the object has to
            // exist before its setters can be called. The check is for presence only: a key that
            // is present but JSON null is let through and handled below.
            boolean jsonHasPrimaryKey = json.has("fsKey");
            if (!jsonHasPrimaryKey) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'fsKey'.");
            }
            PdfAutofillMeta obj;
            if (json.isNull("fsKey")) {
                // A JSON null key is passed as a real null rather than skipped, so a null-keyed
                // row goes through the same call as any other key. Only the presence of the field
                // is checked above.
                obj = (com_alritor_crewtracksandroid_models_unsynced_PdfAutofillMetaRealmProxy) realm.e0(PdfAutofillMeta.class, null, excludeFields);
            } else {
                // Unlike the other keyed branches, this key is read with getString and passed
                // straight in, not through RealmJsonHelper. A numeric fsKey in JSON is therefore
                // turned into its string form by org.json.
                obj = (com_alritor_crewtracksandroid_models_unsynced_PdfAutofillMetaRealmProxy) realm.e0(PdfAutofillMeta.class, json.getString("fsKey"), excludeFields);
            }
            // Fields absent from the JSON are left untouched, so an absent field keeps whatever
            // value the object already had. A field that is present but null is an error here,
            // because the field is a primitive boolean.
            if (json.has("hasAutofillFields")) {
                if (json.isNull("hasAutofillFields")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasAutofillFields' to null.");
                } else {
                    obj.realmSet$hasAutofillFields((boolean) json.getBoolean("hasAutofillFields"));
                }
            }
            return (RealmModel) clazz.cast(obj);
        }

        // Any JSON for this class is rejected, even an empty object. The schema info is looked up
        // before the throw and is not used.
        if (clazz.equals(Notification.class)) {
            OsObjectSchemaInfo osSchemaInfo = com_alritor_crewtracksandroid_models_unsynced_NotificationRealmProxy.expectedObjectSchemaInfo;
            // Callers that need Notification rows must build them another way; this path never
            // returns one.
            throw new UnsupportedOperationException("Creation of RealmModels from JSON containing RealmDictionary properties is not supported yet.");
        }

        if (clazz.equals(DrawerNotificationId.class)) {
            OsObjectSchemaInfo osSchemaInfo = com_alritor_crewtracksandroid_models_unsynced_DrawerNotificationIdRealmProxy.expectedObjectSchemaInfo;
            final List<String> excludeFields = Collections.<String>emptyList();
            boolean jsonHasPrimaryKey = json.has("id");
            if (!jsonHasPrimaryKey) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            com_alritor_crewtracksandroid_models_unsynced_DrawerNotificationIdRealmProxyInterface obj;
            if (json.isNull("id")) {
                obj = (com_alritor_crewtracksandroid_models_unsynced_DrawerNotificationIdRealmProxy) realm.e0(DrawerNotificationId.class, null, excludeFields);
            } else {
                // A non-null id is handed to RealmJsonHelper together with the JSON and the field
                // name, so how the id value is read and converted is decided there, not here.
                obj = (com_alritor_crewtracksandroid_models_unsynced_DrawerNotificationIdRealmProxy) helpers.RealmJsonHelper.createWithPrimaryKey(json, "id", realm, DrawerNotificationId.class, excludeFields);
            }
            if (json.has("guid")) {
                if (json.isNull("guid")) {
                    // guid is a nullable String, so an explicit JSON null clears it. An absent
                    // guid leaves it as it is.
                    obj.realmSet$guid(null);
                } else {
                    obj.realmSet$guid((String) json.getString("guid"));
                }
            }
            return (RealmModel) clazz.cast(obj);
        }

        if (clazz.equals(DownloadMeta.class)) {
            OsObjectSchemaInfo osSchemaInfo = com_alritor_crewtracksandroid_models_unsynced_DownloadMetaRealmProxy.expectedObjectSchemaInfo;
            final List<String> excludeFields = Collections.<String>emptyList();
            // The key name here is the JSON name document_id. A payload that uses a camel-case key
            // fails this check even if the other fields are right.
            boolean jsonHasPrimaryKey = json.has("document_id");
            if (!jsonHasPrimaryKey) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'document_id'.");
            }
            DownloadMeta obj;
            if (json.isNull("document_id")) {
                obj = (com_alritor_crewtracksandroid_models_unsynced_DownloadMetaRealmProxy) realm.e0(DownloadMeta.class, null, excludeFields);
            } else {
                obj = (com_alritor_crewtracksandroid_models_unsynced_DownloadMetaRealmProxy) helpers.RealmJsonHelper.createWithPrimaryKey(json, "document_id", realm, DownloadMeta.class, excludeFields);
            }
            if (json.has("explicitlyDeleted")) {
                if (json.isNull("explicitlyDeleted")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'explicitlyDeleted' to null.");
                } else {
                    obj.realmSet$explicitlyDeleted((boolean) json.getBoolean("explicitlyDeleted"));
                }
            }
            if (json.has("noSpaceWarningShown")) {
                if (json.isNull("noSpaceWarningShown")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'noSpaceWarningShown' to null.");
                } else {
                    obj.realmSet$noSpaceWarningShown((boolean) json.getBoolean("noSpaceWarningShown"));
                }
            }
            // Unlike the two flags above, this one accepts null, so the model field must be a
            // boxed Boolean. JSON null stores null instead of throwing, which keeps three states:
            // true, false and unset.
            if (json.has("explicitlyDownloadedAfterThreshold")) {
                if (json.isNull("explicitlyDownloadedAfterThreshold")) {
                    obj.realmSet$explicitlyDownloadedAfterThreshold(null);
                } else {
                    obj.realmSet$explicitlyDownloadedAfterThreshold((boolean) json.getBoolean("explicitlyDownloadedAfterThreshold"));
                }
            }
            return (RealmModel) clazz.cast(obj);
        }

        if (clazz.equals(DeviceLocation.class)) {
            OsObjectSchemaInfo osSchemaInfo = com_alritor_crewtracksandroid_models_unsynced_DeviceLocationRealmProxy.expectedObjectSchemaInfo;
            // DeviceLocation has no primary key branch, so every call adds a new object and never
            // matches an existing one. Sending the same JSON twice gives two rows.
            DeviceLocation obj = (DeviceLocation) realm.f0(DeviceLocation.class, Collections.<String>emptyList());
            if (json.has("user_id")) {
                if (json.isNull("user_id")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'user_id' to null.");
                } else {
                    // getInt accepts a JSON number or a numeric string. A fraction is cut toward
                    // zero by org.json, so 12.9 is stored as 12.
                    obj.realmSet$user_id((int) json.getInt("user_id"));
                }
            }
            if (json.has("device_id")) {
                if (json.isNull("device_id")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'device_id' to null.");
                } else {
                    obj.realmSet$device_id((int) json.getInt("device_id"));
                }
            }
            if (json.has("event")) {
                if (json.isNull("event")) {
                    obj.realmSet$event(null);
                } else {
                    obj.realmSet$event((String) json.getString("event"));
                }
            }
            if (json.has("datetime")) {
                if (json.isNull("datetime")) {
                    obj.realmSet$datetime(null);
                } else {
                    obj.realmSet$datetime((String) json.getString("datetime"));
                }
            }
            // latitude, longitude and accuracy are primitive doubles, so JSON null is rejected
            // instead of being stored as 0.
            if (json.has("latitude")) {
                if (json.isNull("latitude")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'latitude' to null.");
                } else {
                    obj.realmSet$latitude((double) json.getDouble("latitude"));
                }
            }
            if (json.has("longitude")) {
                if (json.isNull("longitude")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'longitude' to null.");
                } else {
                    obj.realmSet$longitude((double) json.getDouble("longitude"));
                }
            }
            if (json.has("accuracy")) {
                if (json.isNull("accuracy")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'accuracy' to null.");
                } else {
                    obj.realmSet$accuracy((double) json.getDouble("accuracy"));
                }
            }
            return (RealmModel) clazz.cast(obj);
        }

        if (clazz.equals(CrossOrgUser.class)) {
            OsObjectSchemaInfo osSchemaInfo = com_alritor_crewtracksandroid_models_unsynced_CrossOrgUserRealmProxy.expectedObjectSchemaInfo;
            // CrossOrgUser is also created without a key. An id in the JSON is stored as a plain
            // field and does not make the object unique.
            com_alritor_crewtracksandroid_models_unsynced_CrossOrgUserRealmProxyInterface obj = (CrossOrgUser) realm.f0(CrossOrgUser.class, Collections.<String>emptyList());
            if (json.has("id")) {
                if (json.isNull("id")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    obj.realmSet$id((int) json.getInt("id"));
                }
            }
            if (json.has("email")) {
                if (json.isNull("email")) {
                    obj.realmSet$email(null);
                } else {
                    obj.realmSet$email((String) json.getString("email"));
                }
            }
            if (json.has("display_name")) {
                if (json.isNull("display_name")) {
                    obj.realmSet$display_name(null);
                } else {
                    obj.realmSet$display_name((String) json.getString("display_name"));
                }
            }
            if (json.has("organization_id")) {
                if (json.isNull("organization_id")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'organization_id' to null.");
                } else {
                    obj.realmSet$organization_id((int) json.getInt("organization_id"));
                }
            }
            if (json.has("profile_picture")) {
                if (json.isNull("profile_picture")) {
                    obj.realmSet$profile_picture(null);
                } else {
                    obj.realmSet$profile_picture((String) json.getString("profile_picture"));
                }
            }
            return (RealmModel) clazz.cast(obj);
        }

        if (clazz.equals(CacheProduction.class)) {
            OsObjectSchemaInfo osSchemaInfo = com_alritor_crewtracksandroid_models_cache_CacheProductionRealmProxy.expectedObjectSchemaInfo;
            com_alritor_crewtracksandroid_models_cache_CacheProductionRealmProxyInterface obj = (CacheProduction) realm.f0(CacheProduction.class, Collections.<String>emptyList());
            if (json.has("phaseId")) {
                if (json.isNull("phaseId")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'phaseId' to null.");
                } else {
                    obj.realmSet$phaseId((int) json.getInt("phaseId"));
                }
            }
            if (json.has("date")) {
                if (json.isNull("date")) {
                    obj.realmSet$date(null);
                } else {
                    // A date may arrive as a string or as a number. The raw value is read first so
                    // the type decides which parser is used.
                    Object timestamp = json.get("date");
                    if (timestamp instanceof String) {
                        // String dates go to dateutil.DateUtils2.parseDate. Its accepted formats
                        // and its handling of bad input decide what is stored.
                        obj.realmSet$date(dateutil.DateUtils2.parseDate((String) timestamp));
                    } else {
                        // Numbers are taken as epoch milliseconds, so 0 becomes
                        // 1970-01-01T00:00:00Z and 1000 is one second later. Values given in
                        // seconds would land close to 1970.
                        obj.realmSet$date(new Date(json.getLong("date")));
                    }
                }
            }
            if (json.has("production_units")) {
                if (json.isNull("production_units")) {
                    obj.realmSet$production_units(null);
                } else {
                    // production_units is nullable, so JSON null is kept as null instead of 0.
                    // That lets "no value" be told apart from zero units.
                    obj.realmSet$production_units((double) json.getDouble("production_units"));
                }
            }
            return (RealmModel) clazz.cast(obj);
        }

        if (clazz.equals(CacheMaterialUsage.class)) {
            OsObjectSchemaInfo osSchemaInfo = com_alritor_crewtracksandroid_models_cache_CacheMaterialUsageRealmProxy.expectedObjectSchemaInfo;
            CacheMaterialUsage obj = (CacheMaterialUsage) realm.f0(CacheMaterialUsage.class, Collections.<String>emptyList());
            if (json.has("phaseId")) {
                if (json.isNull("phaseId")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'phaseId' to null.");
                } else {
                    obj.realmSet$phaseId((int) json.getInt("phaseId"));
                }
            }
            if (json.has("date")) {
                if (json.isNull("date")) {
                    obj.realmSet$date(null);
                } else {
                    // This uses the same string-or-number date rule as CacheProduction, so both
                    // cache types read the same date payloads the same way.
                    Object timestamp = json.get("date");
                    if (timestamp instanceof String) {
                        obj.realmSet$date(dateutil.DateUtils2.parseDate((String) timestamp));
                    } else {
                        obj.realmSet$date(new Date(json.getLong("date")));
                    }
                }
            }
            if (json.has("materialId")) {
                if (json.isNull("materialId")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'materialId' to null.");
                } else {
                    obj.realmSet$materialId((int) json.getInt("materialId"));
                }
            }
            if (json.has("units")) {
                if (json.isNull("units")) {
                    obj.realmSet$units(null);
                } else {
                    obj.realmSet$units((double) json.getDouble("units"));
                }
            }
            return (RealmModel) clazz.cast(obj);
        }

        if (clazz.equals(CacheLabor.class)) {
            OsObjectSchemaInfo osSchemaInfo = com_alritor_crewtracksandroid_models_cache_CacheLaborRealmProxy.expectedObjectSchemaInfo;
            com_alritor_crewtracksandroid_models_cache_CacheLaborRealmProxyInterface obj = (CacheLabor) realm.f0(CacheLabor.class, Collections.<String>emptyList());
            if (json.has("phaseId")) {
                if (json.isNull("phaseId")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'phaseId' to null.");
                } else {
                    obj.realmSet$phaseId((int) json.getInt("phaseId"));
                }
            }
            if (json.has("date")) {
                if (json.isNull("date")) {
                    obj.realmSet$date(null);
                } else {
                    Object timestamp = json.get("date");
                    if (timestamp instanceof String) {
                        obj.realmSet$date(dateutil.DateUtils2.parseDate((String) timestamp));
                    } else {
                        obj.realmSet$date(new Date(json.getLong("date")));
                    }
                }
            }
            // seconds here is a nullable int. A JSON value above 2147483647 cannot be read as an
            // int, and org.json rejects or narrows it, so longer durations need the long field
            // used by CacheEquipmentTime.
            if (json.has("seconds")) {
                if (json.isNull("seconds")) {
                    obj.realmSet$seconds(null);
                } else {
                    obj.realmSet$seconds((int) json.getInt("seconds"));
                }
            }
            return (RealmModel) clazz.cast(obj);
        }

        if (clazz.equals(CacheEquipmentTime.class)) {
            OsObjectSchemaInfo osSchemaInfo = com_alritor_crewtracksandroid_models_cache_CacheEquipmentTimeRealmProxy.expectedObjectSchemaInfo;
            com_alritor_crewtracksandroid_models_cache_CacheEquipmentTimeRealmProxyInterface obj = (CacheEquipmentTime) realm.f0(CacheEquipmentTime.class, Collections.<String>emptyList());
            if (json.has("phaseId")) {
                if (json.isNull("phaseId")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'phaseId' to null.");
                } else {
                    obj.realmSet$phaseId((int) json.getInt("phaseId"));
                }
            }
            if (json.has("date")) {
                if (json.isNull("date")) {
                    obj.realmSet$date(null);
                } else {
                    Object timestamp = json.get("date");
                    if (timestamp instanceof String) {
                        obj.realmSet$date(dateutil.DateUtils2.parseDate((String) timestamp));
                    } else {
                        obj.realmSet$date(new Date(json.getLong("date")));
                    }
                }
            }
            if (json.has("equipmentId")) {
                if (json.isNull("equipmentId")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'equipmentId' to null.");
                } else {
                    obj.realmSet$equipmentId((int) json.getInt("equipmentId"));
                }
            }
            // Like the other cache values, seconds accepts null, so a missing duration is stored
            // as null rather than 0.
            if (json.has("seconds")) {
                if (json.isNull("seconds")) {
                    obj.realmSet$seconds(null);
                } else {
                    // Equipment seconds are read as long, so durations beyond the int range fit.
                    // For example, 3000000000 is kept intact.
                    obj.realmSet$seconds((long) json.getLong("seconds"));
                }
            }
            return (RealmModel) clazz.cast(obj);
        }

        // UserType follows the keyed pattern: the key is checked first, then the object is
        // obtained by key, then the optional fields are copied.
        if (clazz.equals(UserType.class)) {
            OsObjectSchemaInfo osSchemaInfo = com_alritor_crewtracksandroid_models_UserTypeRealmProxy.expectedObjectSchemaInfo;
            final List<String> excludeFields = Collections.<String>emptyList();
            boolean jsonHasPrimaryKey = json.has("id");
            if (!jsonHasPrimaryKey) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            com_alritor_crewtracksandroid_models_UserTypeRealmProxyInterface obj;
            if (json.isNull("id")) {
                obj = (com_alritor_crewtracksandroid_models_UserTypeRealmProxy) realm.e0(UserType.class, null, excludeFields);
            } else {
                obj = (com_alritor_crewtracksandroid_models_UserTypeRealmProxy) helpers.RealmJsonHelper.createWithPrimaryKey(json, "id", realm, UserType.class, excludeFields);
            }
            if (json.has("key")) {
                if (json.isNull("key")) {
                    obj.realmSet$key(null);
                } else {
                    obj.realmSet$key((String) json.getString("key"));
                }
            }
            if (json.has("name")) {
                if (json.isNull("name")) {
                    obj.realmSet$name(null);
                } else {
                    obj.realmSet$name((String) json.getString("name"));
                }
            }
            return (RealmModel) clazz.cast(obj);
        }

        // For models with nested lists or links, building from JSON is left to the proxy's
        // createOrUpdateUsingJsonObject. Its key and update rules apply to them, not the
        // field-by-field rules in this method.
        if (clazz.equals(User.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_UserRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(Timelog.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_TimelogRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        // Join rows such as SchedulesUser require both ids to be non-null when they are present.
        // An absent id is simply not set.
        if (clazz.equals(SchedulesUser.class)) {
            OsObjectSchemaInfo osSchemaInfo = com_alritor_crewtracksandroid_models_SchedulesUserRealmProxy.expectedObjectSchemaInfo;
            final List<String> excludeFields = Collections.<String>emptyList();
            boolean jsonHasPrimaryKey = json.has("id");
            if (!jsonHasPrimaryKey) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            com_alritor_crewtracksandroid_models_SchedulesUserRealmProxyInterface obj;
            if (json.isNull("id")) {
                obj = (com_alritor_crewtracksandroid_models_SchedulesUserRealmProxy) realm.e0(SchedulesUser.class, null, excludeFields);
            } else {
                obj = (com_alritor_crewtracksandroid_models_SchedulesUserRealmProxy) helpers.RealmJsonHelper.createWithPrimaryKey(json, "id", realm, SchedulesUser.class, excludeFields);
            }
            if (json.has("schedule_id")) {
                if (json.isNull("schedule_id")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'schedule_id' to null.");
                } else {
                    obj.realmSet$schedule_id((int) json.getInt("schedule_id"));
                }
            }
            if (json.has("user_id")) {
                if (json.isNull("user_id")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'user_id' to null.");
                } else {
                    obj.realmSet$user_id((int) json.getInt("user_id"));
                }
            }
            return (RealmModel) clazz.cast(obj);
        }

        if (clazz.equals(SchedulesPropertyGroup.class)) {
            OsObjectSchemaInfo osSchemaInfo = com_alritor_crewtracksandroid_models_SchedulesPropertyGroupRealmProxy.expectedObjectSchemaInfo;
            final List<String> excludeFields = Collections.<String>emptyList();
            boolean jsonHasPrimaryKey = json.has("id");
            if (!jsonHasPrimaryKey) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            com_alritor_crewtracksandroid_models_SchedulesPropertyGroupRealmProxyInterface obj;
            if (json.isNull("id")) {
                obj = (com_alritor_crewtracksandroid_models_SchedulesPropertyGroupRealmProxy) realm.e0(SchedulesPropertyGroup.class, null, excludeFields);
            } else {
                obj = (com_alritor_crewtracksandroid_models_SchedulesPropertyGroupRealmProxy) helpers.RealmJsonHelper.createWithPrimaryKey(json, "id", realm, SchedulesPropertyGroup.class, excludeFields);
            }
            if (json.has("property_group_id")) {
                if (json.isNull("property_group_id")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'property_group_id' to null.");
                } else {
                    obj.realmSet$property_group_id((int) json.getInt("property_group_id"));
                }
            }
            if (json.has("schedule_id")) {
                if (json.isNull("schedule_id")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'schedule_id' to null.");
                } else {
                    obj.realmSet$schedule_id((int) json.getInt("schedule_id"));
                }
            }
            return (RealmModel) clazz.cast(obj);
        }

        if (clazz.equals(SchedulesProperty.class)) {
            OsObjectSchemaInfo osSchemaInfo = com_alritor_crewtracksandroid_models_SchedulesPropertyRealmProxy.expectedObjectSchemaInfo;
            final List<String> excludeFields = Collections.<String>emptyList();
            boolean jsonHasPrimaryKey = json.has("id");
            if (!jsonHasPrimaryKey) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            com_alritor_crewtracksandroid_models_SchedulesPropertyRealmProxyInterface obj;
            if (json.isNull("id")) {
                obj = (com_alritor_crewtracksandroid_models_SchedulesPropertyRealmProxy) realm.e0(SchedulesProperty.class, null, excludeFields);
            } else {
                obj = (com_alritor_crewtracksandroid_models_SchedulesPropertyRealmProxy) helpers.RealmJsonHelper.createWithPrimaryKey(json, "id", realm, SchedulesProperty.class, excludeFields);
            }
            if (json.has("schedule_id")) {
                if (json.isNull("schedule_id")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'schedule_id' to null.");
                } else {
                    obj.realmSet$schedule_id((int) json.getInt("schedule_id"));
                }
            }
            if (json.has("property_id")) {
                if (json.isNull("property_id")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'property_id' to null.");
                } else {
                    obj.realmSet$property_id((int) json.getInt("property_id"));
                }
            }
            // value is the only nullable field of SchedulesProperty. Null clears it, while a
            // present non-null value is stored as its string form.
            if (json.has("value")) {
                if (json.isNull("value")) {
                    obj.realmSet$value(null);
                } else {
                    obj.realmSet$value((String) json.getString("value"));
                }
            }
            return (RealmModel) clazz.cast(obj);
        }

        // Branch order does not matter for correctness, since every class matches at most one
        // equals test. It only affects how many tests run before a match.
        if (clazz.equals(Schedule.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_ScheduleRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(PropertyGroup.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_PropertyGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(Property.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_PropertyRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(PhasesUser.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_PhasesUserRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(PhasesSchedule.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_PhasesScheduleRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(Phase.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_PhaseRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(OrganizationEfficiency.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_OrganizationEfficiencyRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(Organization.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_OrganizationRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(OrgDefaultPropertyGroup.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_OrgDefaultPropertyGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(NoteFileRecord.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_NoteFileRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(Note.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_NoteRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        // ModelMap has only a key and a nullable name. With no other fields, a JSON object holding
        // just id is enough to create it.
        if (clazz.equals(ModelMap.class)) {
            OsObjectSchemaInfo osSchemaInfo = com_alritor_crewtracksandroid_models_ModelMapRealmProxy.expectedObjectSchemaInfo;
            final List<String> excludeFields = Collections.<String>emptyList();
            boolean jsonHasPrimaryKey = json.has("id");
            if (!jsonHasPrimaryKey) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            com_alritor_crewtracksandroid_models_ModelMapRealmProxyInterface obj;
            if (json.isNull("id")) {
                obj = (com_alritor_crewtracksandroid_models_ModelMapRealmProxy) realm.e0(ModelMap.class, null, excludeFields);
            } else {
                obj = (com_alritor_crewtracksandroid_models_ModelMapRealmProxy) helpers.RealmJsonHelper.createWithPrimaryKey(json, "id", realm, ModelMap.class, excludeFields);
            }
            if (json.has("name")) {
                if (json.isNull("name")) {
                    obj.realmSet$name(null);
                } else {
                    obj.realmSet$name((String) json.getString("name"));
                }
            }
            return (RealmModel) clazz.cast(obj);
        }

        if (clazz.equals(MaterialsSchedule.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_MaterialsScheduleRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(MaterialsPhase.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_MaterialsPhaseRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(MaterialType.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_MaterialTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(Material.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_MaterialRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(JobType.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_JobTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(JobStatusGroup.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_JobStatusGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(JobStatusChange.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_JobStatusChangeRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(JobStatus.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_JobStatusRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(PelviRio.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_PelviRioRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(JobItemStatusChange.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_JobItemStatusChangeRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(JobItemStatus.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_JobItemStatusRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(Job.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_JobRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(IndividualProduction.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_IndividualProductionRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(FileRecord.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_FileRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(EquipmentType.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_EquipmentTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(EquipmentSchedule.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_EquipmentScheduleRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(EquipmentPhase.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_EquipmentPhaseRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(Equipment.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_EquipmentRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(DocumentsSchedule.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_DocumentsScheduleRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(DocumentSubmission.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_DocumentSubmissionRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(DocumentFormValue.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_DocumentFormValueRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(DocumentFolder.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_DocumentFolderRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(DocumentAnnotation.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_DocumentAnnotationRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(Document.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_DocumentRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(Customer.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_CustomerRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(CustomReportsJobType.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_CustomReportsJobTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(CustomReport.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_CustomReportRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(CrewTemplateData.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_CrewTemplateDataRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(Crew.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_CrewRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }

        // This is reached only when no branch matched. That includes model classes that are not
        // part of this module and subclasses of listed models.
        throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
    }
}
