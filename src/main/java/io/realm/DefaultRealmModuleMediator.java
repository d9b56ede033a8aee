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
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Registers every Realm model class of the app with one mediator, which sends each generic copy
 * request to the code for that model's class.
 */
@RealmModule
class DefaultRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Holds the 57 model classes this mediator can handle. It is wrapped as unmodifiable, so the
     * set stays fixed once the static block has run.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The 57 is an initial capacity, not a limit. With the default load factor of 0.75 the
        // table starts at 64 slots and grows at 48 entries, so adding all 57 classes resizes it
        // once, to 128.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(57);
        modelClasses.add(PdfAutofillMeta.class);
        modelClasses.add(Notification.class);
        modelClasses.add(DrawerNotificationId.class);
        modelClasses.add(DownloadMeta.class);
        modelClasses.add(DeviceLocation.class);
        modelClasses.add(CrossOrgUser.class);
        modelClasses.add(CacheProduction.class);
        modelClasses.add(CacheMaterialUsage.class);
        modelClasses.add(CacheLabor.class);
        modelClasses.add(CacheEquipmentTime.class);
        modelClasses.add(UserType.class);
        modelClasses.add(User.class);
        modelClasses.add(Timelog.class);
        modelClasses.add(SchedulesUser.class);
        modelClasses.add(SchedulesPropertyGroup.class);
        modelClasses.add(SchedulesProperty.class);
        modelClasses.add(Schedule.class);
        modelClasses.add(PropertyGroup.class);
        modelClasses.add(Property.class);
        modelClasses.add(PhasesUser.class);
        modelClasses.add(PhasesSchedule.class);
        modelClasses.add(Phase.class);
        modelClasses.add(OrganizationEfficiency.class);
        modelClasses.add(Organization.class);
        modelClasses.add(OrgDefaultPropertyGroup.class);
        modelClasses.add(NoteFileRecord.class);
        modelClasses.add(Note.class);
        modelClasses.add(ModelMap.class);
        modelClasses.add(MaterialsSchedule.class);
        modelClasses.add(MaterialsPhase.class);
        modelClasses.add(MaterialType.class);
        modelClasses.add(Material.class);
        modelClasses.add(JobType.class);
        modelClasses.add(JobStatusGroup.class);
        modelClasses.add(JobStatusChange.class);
        modelClasses.add(JobStatus.class);
        modelClasses.add(PelviRio.class);
        modelClasses.add(JobItemStatusChange.class);
        modelClasses.add(JobItemStatus.class);
        modelClasses.add(Job.class);
        modelClasses.add(IndividualProduction.class);
        modelClasses.add(FileRecord.class);
        modelClasses.add(EquipmentType.class);
        modelClasses.add(EquipmentSchedule.class);
        modelClasses.add(EquipmentPhase.class);
        modelClasses.add(Equipment.class);
        modelClasses.add(DocumentsSchedule.class);
        modelClasses.add(DocumentSubmission.class);
        modelClasses.add(DocumentFormValue.class);
        modelClasses.add(DocumentFolder.class);
        modelClasses.add(DocumentAnnotation.class);
        modelClasses.add(Document.class);
        modelClasses.add(Customer.class);
        modelClasses.add(CustomReportsJobType.class);
        modelClasses.add(CustomReport.class);
        modelClasses.add(CrewTemplateData.class);
        modelClasses.add(Crew.class);
        // Callers only ever see the read-only view, so code elsewhere cannot add or remove entries
        // in the backing set.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    public DefaultRealmModuleMediator() {
    }

    /**
     * Copies obj into realm, or, when update is true and a row with the same primary key exists,
     * overwrites that row. The result is a managed proxy for the row. cache maps each source
     * object to its managed copy, so an object reached twice during one copy gives one row. flags
     * are passed to every OsObjectBuilder. A class not handled below throws.
     */
    @Override
    public final RealmModel copyOrUpdate(Realm realm, RealmModel obj, boolean update, HashMap cache, Set flags) {
        // obj is either a generated RealmProxy (whose superclass is the model class)
        // or an unmanaged instance of the model class itself
        Class clazz;
        // A managed object is a generated proxy that subclasses its model class. Taking the
        // superclass keeps the dispatch below keyed on the model class, so managed and unmanaged
        // inputs take the same branch.
        if (obj instanceof io.realm.internal.RealmObjectProxy) {
            clazz = obj.getClass().getSuperclass();
        } else {
            clazz = obj.getClass();
        }
        boolean isPdfAutofillMeta = clazz.equals(PdfAutofillMeta.class);
        boolean updateExisting = false;
        com_alritor_crewtracksandroid_models_unsynced_PdfAutofillMetaRealmProxy pdfAutofillMetaProxy = null;
        com_alritor_crewtracksandroid_models_unsynced_NotificationRealmProxy notificationProxy = null;
        com_alritor_crewtracksandroid_models_unsynced_DrawerNotificationIdRealmProxy drawerNotificationIdProxy = null;
        com_alritor_crewtracksandroid_models_unsynced_DownloadMetaRealmProxy downloadMetaProxy = null;
        if (isPdfAutofillMeta) {
            PdfAutofillMetaColumnInfo columnInfo = (PdfAutofillMetaColumnInfo) realm.W.b(PdfAutofillMeta.class);
            PdfAutofillMeta meta = (PdfAutofillMeta) obj;
            OsObjectSchemaInfo schemaInfo = com_alritor_crewtracksandroid_models_unsynced_PdfAutofillMetaRealmProxy.expectedObjectSchemaInfo;
            // Frozen objects skip this check and always fall through to the copy path, even when
            // they come from the same file.
            if (meta instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(meta)) {
                io.realm.internal.RealmObjectProxy managedProxy = (io.realm.internal.RealmObjectProxy) meta;
                if (managedProxy.realmGet$proxyState().realm != null) {
                    BaseRealm otherRealm = managedProxy.realmGet$proxyState().realm;
                    // A live object may only be copied by the thread that owns its Realm. The
                    // check runs before the path comparison, so a cross-thread object throws even
                    // when it comes from the same file.
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    // An object already managed by a Realm at the same path is returned unchanged.
                    // No row is written and the update flag is ignored.
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return (RealmModel) clazz.cast(meta);
                    }
                }
            }
            ThreadLocal objectContextLocal = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
            // If this source object was already copied earlier in the same operation, the proxy
            // made then is reused. This is what keeps shared references from turning into
            // duplicate rows.
            io.realm.internal.RealmObjectProxy cachedProxy = (io.realm.internal.RealmObjectProxy) cache.get(meta);
            if (cachedProxy != null) {
                meta = (PdfAutofillMeta) cachedProxy;
            } else {
                androidx.camera.core.impl.p0_2 schema = realm.W;
                if (update) {
                    Table table = schema.d(PdfAutofillMeta.class);
                    long pkColumnKey = columnInfo.fsKeyColKey;
                    String primaryKey = meta.realmGet$fsKey();
                    // A string primary key must be present to look up a row. A null key is
                    // rejected here, before any table access, whenever update is true.
                    if (primaryKey == null) {
                        throw new IllegalArgumentException("null is not supported");
                    }
                    // Returns -1 when no row has this primary key. In that case updateExisting
                    // stays false and a new row is created below, so update acts as an upsert.
                    long rowKey = Table.nativeFindFirstString(table.nativeTableRefPtr, pkColumnKey, primaryKey);
                    if (rowKey != -1L) {
                        try {
                            // The thread-local context must hold the row before the proxy
                            // constructor runs, because the proxy binds to whatever the context
                            // holds. The finally clears it even if construction throws, so the
                            // next proxy made on this thread cannot pick up this row.
                            objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.emptyList());
                            pdfAutofillMetaProxy = new com_alritor_crewtracksandroid_models_unsynced_PdfAutofillMetaRealmProxy();
                            // The proxy is cached before the row is overwritten, so a nested
                            // reference back to this object during the same copy finds it.
                            cache.put(meta, pdfAutofillMetaProxy);
                        } finally {
                            objectContext.clear();
                        }
                        // This is true only when update was requested and a matching row exists.
                        updateExisting = update;
                    }
                } else {
                    // update is false on this path, so this always sets updateExisting to false
                    // and the insert branch runs.
                    updateExisting = update;
                }
                if (updateExisting) {
                    Table table = schema.d(PdfAutofillMeta.class);
                    // Every column is written, including the primary key, so the existing row
                    // takes all of the source object's values. Fields left unset on the source
                    // overwrite stored values with their defaults.
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addString(columnInfo.fsKeyColKey, meta.realmGet$fsKey());
                    builder.addBoolean(columnInfo.hasAutofillFieldsColKey, meta.realmGet$hasAutofillFields());
                    // The row is matched by the primary key written above. The proxy made during
                    // the lookup already points at it and becomes the result.
                    builder.updateExistingTopLevelObject();
                    meta = pdfAutofillMetaProxy;
                } else {
                    // The cache is checked again before inserting, so a copy made in the meantime
                    // is reused instead of adding a second row with the same key.
                    io.realm.internal.RealmObjectProxy existingProxy = (io.realm.internal.RealmObjectProxy) cache.get(meta);
                    PdfAutofillMeta copiedMeta;
                    if (existingProxy != null) {
                        copiedMeta = (PdfAutofillMeta) existingProxy;
                    } else {
                        Table table = schema.d(PdfAutofillMeta.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.addString(columnInfo.fsKeyColKey, meta.realmGet$fsKey());
                        builder.addBoolean(columnInfo.hasAutofillFieldsColKey, meta.realmGet$hasAutofillFields());
                        // A new row is added with the given values. Inserting a primary key that
                        // is already in the table is left for the builder to reject.
                        UncheckedRow row = builder.createNewObject();
                        // The same thread-local context is reused for the new row. It is set right
                        // before the proxy is built and cleared right after, so the context is
                        // only filled during construction.
                        BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
                        newObjectContext.set(realm, row, schema.b(PdfAutofillMeta.class), false, Collections.emptyList());
                        copiedMeta = new com_alritor_crewtracksandroid_models_unsynced_PdfAutofillMetaRealmProxy();
                        newObjectContext.clear();
                        // The copy is cached under the source object, so later references to it
                        // within this call resolve to this row.
                        cache.put(meta, copiedMeta);
                    }
                    meta = copiedMeta;
                }
            }
            return (RealmModel) clazz.cast(meta);
        }
        if (clazz.equals(Notification.class)) {
            NotificationColumnInfo columnInfo = (NotificationColumnInfo) realm.W.b(Notification.class);
            Notification notification = (Notification) obj;
            OsObjectSchemaInfo schemaInfo = com_alritor_crewtracksandroid_models_unsynced_NotificationRealmProxy.expectedObjectSchemaInfo;
            if (notification instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(notification)) {
                io.realm.internal.RealmObjectProxy managedProxy = (io.realm.internal.RealmObjectProxy) notification;
                if (managedProxy.realmGet$proxyState().realm != null) {
                    BaseRealm otherRealm = managedProxy.realmGet$proxyState().realm;
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return (RealmModel) clazz.cast(notification);
                    }
                }
            }
            ThreadLocal objectContextLocal = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
            io.realm.internal.RealmObjectProxy cachedProxy = (io.realm.internal.RealmObjectProxy) cache.get(notification);
            if (cachedProxy != null) {
                notification = (Notification) cachedProxy;
            } else {
                androidx.camera.core.impl.p0_2 schema = realm.W;
                if (update) {
                    Table table = schema.d(Notification.class);
                    long pkColumnKey = columnInfo.guidColKey;
                    String primaryKey = notification.realmGet$guid();
                    // The guid is the primary key. A null guid with update set throws before any
                    // lookup.
                    if (primaryKey == null) {
                        throw new IllegalArgumentException("null is not supported");
                    }
                    long rowKey = Table.nativeFindFirstString(table.nativeTableRefPtr, pkColumnKey, primaryKey);
                    if (rowKey != -1L) {
                        try {
                            objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.emptyList());
                            notificationProxy = new com_alritor_crewtracksandroid_models_unsynced_NotificationRealmProxy();
                            cache.put(notification, notificationProxy);
                        } finally {
                            objectContext.clear();
                        }
                        updateExisting = update;
                    }
                } else {
                    updateExisting = update;
                }
                if (updateExisting) {
                    Table table = schema.d(Notification.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addString(columnInfo.guidColKey, notification.realmGet$guid());
                    builder.e(columnInfo.removed_by_user_timestampColKey, notification.realmGet$removed_by_user_timestamp());
                    builder.e(columnInfo.seen_state_timestampColKey, notification.realmGet$seen_state_timestamp());
                    builder.e(columnInfo.read_state_timestampColKey, notification.realmGet$read_state_timestamp());
                    builder.H(columnInfo.message_payloadColKey, notification.realmGet$message_payload());
                    builder.v(columnInfo.idColKey, notification.realmGet$id());
                    builder.v(columnInfo.createdColKey, notification.realmGet$created());
                    builder.v(columnInfo.modifiedColKey, notification.realmGet$modified());
                    builder.updateExistingTopLevelObject();
                    notification = notificationProxy;
                } else {
                    io.realm.internal.RealmObjectProxy existingProxy = (io.realm.internal.RealmObjectProxy) cache.get(notification);
                    Notification copiedNotification;
                    if (existingProxy != null) {
                        copiedNotification = (Notification) existingProxy;
                    } else {
                        Table table = schema.d(Notification.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.addString(columnInfo.guidColKey, notification.realmGet$guid());
                        builder.e(columnInfo.removed_by_user_timestampColKey, notification.realmGet$removed_by_user_timestamp());
                        builder.e(columnInfo.seen_state_timestampColKey, notification.realmGet$seen_state_timestamp());
                        builder.e(columnInfo.read_state_timestampColKey, notification.realmGet$read_state_timestamp());
                        builder.H(columnInfo.message_payloadColKey, notification.realmGet$message_payload());
                        builder.v(columnInfo.idColKey, notification.realmGet$id());
                        builder.v(columnInfo.createdColKey, notification.realmGet$created());
                        builder.v(columnInfo.modifiedColKey, notification.realmGet$modified());
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
                        newObjectContext.set(realm, row, schema.b(Notification.class), false, Collections.emptyList());
                        copiedNotification = new com_alritor_crewtracksandroid_models_unsynced_NotificationRealmProxy();
                        newObjectContext.clear();
                        cache.put(notification, copiedNotification);
                    }
                    notification = copiedNotification;
                }
            }
            return (RealmModel) clazz.cast(notification);
        }
        if (clazz.equals(DrawerNotificationId.class)) {
            DrawerNotificationIdColumnInfo columnInfo = (DrawerNotificationIdColumnInfo) realm.W.b(DrawerNotificationId.class);
            DrawerNotificationId id = (DrawerNotificationId) obj;
            OsObjectSchemaInfo schemaInfo = com_alritor_crewtracksandroid_models_unsynced_DrawerNotificationIdRealmProxy.expectedObjectSchemaInfo;
            if (id instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(id)) {
                io.realm.internal.RealmObjectProxy managedProxy = (io.realm.internal.RealmObjectProxy) id;
                if (managedProxy.realmGet$proxyState().realm != null) {
                    BaseRealm otherRealm = managedProxy.realmGet$proxyState().realm;
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return (RealmModel) clazz.cast(id);
                    }
                }
            }
            ThreadLocal objectContextLocal = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
            io.realm.internal.RealmObjectProxy cachedProxy = (io.realm.internal.RealmObjectProxy) cache.get(id);
            if (cachedProxy != null) {
                id = (DrawerNotificationId) cachedProxy;
            } else {
                androidx.camera.core.impl.p0_2 schema = realm.W;
                if (update) {
                    Table table = schema.d(DrawerNotificationId.class);
                    long pkColumnKey = columnInfo.idColKey;
                    long primaryKey = id.realmGet$id();
                    // The primary key is a primitive long, so it can never be null and needs no
                    // check. Any value, including 0, is looked up as it is.
                    long rowKey = Table.nativeFindFirstInt(table.nativeTableRefPtr, pkColumnKey, primaryKey);
                    if (rowKey != -1L) {
                        try {
                            objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.emptyList());
                            drawerNotificationIdProxy = new com_alritor_crewtracksandroid_models_unsynced_DrawerNotificationIdRealmProxy();
                            cache.put(id, drawerNotificationIdProxy);
                        } finally {
                            objectContext.clear();
                        }
                        updateExisting = update;
                    }
                } else {
                    updateExisting = update;
                }
                if (updateExisting) {
                    Table table = schema.d(DrawerNotificationId.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.t(columnInfo.idColKey, id.realmGet$id());
                    builder.addString(columnInfo.guidColKey, id.realmGet$guid());
                    builder.updateExistingTopLevelObject();
                    id = drawerNotificationIdProxy;
                } else {
                    io.realm.internal.RealmObjectProxy existingProxy = (io.realm.internal.RealmObjectProxy) cache.get(id);
                    DrawerNotificationId copiedId;
                    if (existingProxy != null) {
                        copiedId = (DrawerNotificationId) existingProxy;
                    } else {
                        Table table = schema.d(DrawerNotificationId.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.t(columnInfo.idColKey, id.realmGet$id());
                        builder.addString(columnInfo.guidColKey, id.realmGet$guid());
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
                        newObjectContext.set(realm, row, schema.b(DrawerNotificationId.class), false, Collections.emptyList());
                        copiedId = new com_alritor_crewtracksandroid_models_unsynced_DrawerNotificationIdRealmProxy();
                        newObjectContext.clear();
                        cache.put(id, copiedId);
                    }
                    id = copiedId;
                }
            }
            return (RealmModel) clazz.cast(id);
        }
        if (clazz.equals(DownloadMeta.class)) {
            DownloadMetaColumnInfo columnInfo = (DownloadMetaColumnInfo) realm.W.b(DownloadMeta.class);
            DownloadMeta meta = (DownloadMeta) obj;
            OsObjectSchemaInfo schemaInfo = com_alritor_crewtracksandroid_models_unsynced_DownloadMetaRealmProxy.expectedObjectSchemaInfo;
            if (meta instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(meta)) {
                io.realm.internal.RealmObjectProxy managedProxy = (io.realm.internal.RealmObjectProxy) meta;
                if (managedProxy.realmGet$proxyState().realm != null) {
                    BaseRealm otherRealm = managedProxy.realmGet$proxyState().realm;
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return (RealmModel) clazz.cast(meta);
                    }
                }
            }
            ThreadLocal objectContextLocal = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
            io.realm.internal.RealmObjectProxy cachedProxy = (io.realm.internal.RealmObjectProxy) cache.get(meta);
            if (cachedProxy != null) {
                meta = (DownloadMeta) cachedProxy;
            } else {
                androidx.camera.core.impl.p0_2 schema = realm.W;
                if (update) {
                    Table table = schema.d(DownloadMeta.class);
                    long pkColumnKey = columnInfo.document_idColKey;
                    // document_id is the integer primary key. When updating, a matching
                    // document_id replaces all of that row's flag columns at once.
                    long primaryKey = meta.realmGet$document_id();
                    long rowKey = Table.nativeFindFirstInt(table.nativeTableRefPtr, pkColumnKey, primaryKey);
                    if (rowKey != -1L) {
                        try {
                            objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.emptyList());
                            downloadMetaProxy = new com_alritor_crewtracksandroid_models_unsynced_DownloadMetaRealmProxy();
                            cache.put(meta, downloadMetaProxy);
                        } finally {
                            objectContext.clear();
                        }
                        updateExisting = update;
                    }
                } else {
                    updateExisting = update;
                }
                if (updateExisting) {
                    Table table = schema.d(DownloadMeta.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.t(columnInfo.document_idColKey, meta.realmGet$document_id());
                    builder.addBoolean(columnInfo.explicitlyDeletedColKey, meta.realmGet$explicitlyDeleted());
                    builder.addBoolean(columnInfo.noSpaceWarningShownColKey, meta.realmGet$noSpaceWarningShown());
                    builder.addBoolean(columnInfo.explicitlyDownloadedAfterThresholdColKey, meta.realmGet$explicitlyDownloadedAfterThreshold());
                    builder.updateExistingTopLevelObject();
                    meta = downloadMetaProxy;
                } else {
                    io.realm.internal.RealmObjectProxy existingProxy = (io.realm.internal.RealmObjectProxy) cache.get(meta);
                    DownloadMeta copiedMeta;
                    if (existingProxy != null) {
                        copiedMeta = (DownloadMeta) existingProxy;
                    } else {
                        Table table = schema.d(DownloadMeta.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.t(columnInfo.document_idColKey, meta.realmGet$document_id());
                        builder.addBoolean(columnInfo.explicitlyDeletedColKey, meta.realmGet$explicitlyDeleted());
                        builder.addBoolean(columnInfo.noSpaceWarningShownColKey, meta.realmGet$noSpaceWarningShown());
                        builder.addBoolean(columnInfo.explicitlyDownloadedAfterThresholdColKey, meta.realmGet$explicitlyDownloadedAfterThreshold());
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
                        newObjectContext.set(realm, row, schema.b(DownloadMeta.class), false, Collections.emptyList());
                        copiedMeta = new com_alritor_crewtracksandroid_models_unsynced_DownloadMetaRealmProxy();
                        newObjectContext.clear();
                        cache.put(meta, copiedMeta);
                    }
                    meta = copiedMeta;
                }
            }
            return (RealmModel) clazz.cast(meta);
        }
        if (clazz.equals(DeviceLocation.class)) {
            DeviceLocationColumnInfo columnInfo = (DeviceLocationColumnInfo) realm.W.b(DeviceLocation.class);
            DeviceLocation location = (DeviceLocation) obj;
            OsObjectSchemaInfo schemaInfo = com_alritor_crewtracksandroid_models_unsynced_DeviceLocationRealmProxy.expectedObjectSchemaInfo;
            if (location instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(location)) {
                io.realm.internal.RealmObjectProxy managedProxy = (io.realm.internal.RealmObjectProxy) location;
                if (managedProxy.realmGet$proxyState().realm != null) {
                    BaseRealm otherRealm = managedProxy.realmGet$proxyState().realm;
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return (RealmModel) clazz.cast(location);
                    }
                }
            }
            ThreadLocal objectContextLocal = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
            io.realm.internal.RealmObjectProxy cachedProxy = (io.realm.internal.RealmObjectProxy) cache.get(location);
            if (cachedProxy != null) {
                location = (DeviceLocation) cachedProxy;
            } else {
                // DeviceLocation takes no primary-key lookup and never reads update. Each call
                // that misses the cache inserts a new row, so copying equal values twice gives two
                // rows.
                io.realm.internal.RealmObjectProxy existingProxy = (io.realm.internal.RealmObjectProxy) cache.get(location);
                if (existingProxy != null) {
                    location = (DeviceLocation) existingProxy;
                } else {
                    androidx.camera.core.impl.p0_2 schema = realm.W;
                    Table table = schema.d(DeviceLocation.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.t(columnInfo.user_idColKey, location.realmGet$user_id());
                    builder.t(columnInfo.device_idColKey, location.realmGet$device_id());
                    builder.addString(columnInfo.eventColKey, location.realmGet$event());
                    builder.addString(columnInfo.datetimeColKey, location.realmGet$datetime());
                    builder.g(columnInfo.latitudeColKey, location.realmGet$latitude());
                    builder.g(columnInfo.longitudeColKey, location.realmGet$longitude());
                    builder.g(columnInfo.accuracyColKey, location.realmGet$accuracy());
                    UncheckedRow row = builder.createNewObject();
                    BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
                    newObjectContext.set(realm, row, schema.b(DeviceLocation.class), false, Collections.emptyList());
                    DeviceLocation copiedLocation = new com_alritor_crewtracksandroid_models_unsynced_DeviceLocationRealmProxy();
                    newObjectContext.clear();
                    cache.put(location, copiedLocation);
                    location = copiedLocation;
                }
            }
            return (RealmModel) clazz.cast(location);
        }
        if (clazz.equals(CrossOrgUser.class)) {
            CrossOrgUserColumnInfo columnInfo = (CrossOrgUserColumnInfo) realm.W.b(CrossOrgUser.class);
            CrossOrgUser user = (CrossOrgUser) obj;
            OsObjectSchemaInfo schemaInfo = com_alritor_crewtracksandroid_models_unsynced_CrossOrgUserRealmProxy.expectedObjectSchemaInfo;
            if (user instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(user)) {
                io.realm.internal.RealmObjectProxy managedProxy = (io.realm.internal.RealmObjectProxy) user;
                if (managedProxy.realmGet$proxyState().realm != null) {
                    BaseRealm otherRealm = managedProxy.realmGet$proxyState().realm;
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return (RealmModel) clazz.cast(user);
                    }
                }
            }
            ThreadLocal objectContextLocal = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
            io.realm.internal.RealmObjectProxy cachedProxy = (io.realm.internal.RealmObjectProxy) cache.get(user);
            if (cachedProxy != null) {
                user = (CrossOrgUser) cachedProxy;
            } else {
                // Like DeviceLocation, CrossOrgUser is always inserted and never matched to an
                // existing row. The update flag has no effect here.
                io.realm.internal.RealmObjectProxy existingProxy = (io.realm.internal.RealmObjectProxy) cache.get(user);
                if (existingProxy != null) {
                    user = (CrossOrgUser) existingProxy;
                } else {
                    androidx.camera.core.impl.p0_2 schema = realm.W;
                    Table table = schema.d(CrossOrgUser.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.t(columnInfo.idColKey, user.realmGet$id());
                    builder.addString(columnInfo.emailColKey, user.realmGet$email());
                    builder.addString(columnInfo.display_nameColKey, user.realmGet$display_name());
                    builder.t(columnInfo.organization_idColKey, user.realmGet$organization_id());
                    builder.addString(columnInfo.profile_pictureColKey, user.realmGet$profile_picture());
                    UncheckedRow row = builder.createNewObject();
                    BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
                    newObjectContext.set(realm, row, schema.b(CrossOrgUser.class), false, Collections.emptyList());
                    com_alritor_crewtracksandroid_models_unsynced_CrossOrgUserRealmProxy crossOrgUserProxy = new com_alritor_crewtracksandroid_models_unsynced_CrossOrgUserRealmProxy();
                    newObjectContext.clear();
                    cache.put(user, crossOrgUserProxy);
                    user = crossOrgUserProxy;
                }
            }
            return (RealmModel) clazz.cast(user);
        }
        if (clazz.equals(CacheProduction.class)) {
            CacheProductionColumnInfo columnInfo = (CacheProductionColumnInfo) realm.W.b(CacheProduction.class);
            CacheProduction production = (CacheProduction) obj;
            OsObjectSchemaInfo schemaInfo = com_alritor_crewtracksandroid_models_cache_CacheProductionRealmProxy.expectedObjectSchemaInfo;
            if (production instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(production)) {
                io.realm.internal.RealmObjectProxy managedProxy = (io.realm.internal.RealmObjectProxy) production;
                if (managedProxy.realmGet$proxyState().realm != null) {
                    BaseRealm otherRealm = managedProxy.realmGet$proxyState().realm;
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return (RealmModel) clazz.cast(production);
                    }
                }
            }
            ThreadLocal objectContextLocal = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
            io.realm.internal.RealmObjectProxy cachedProxy = (io.realm.internal.RealmObjectProxy) cache.get(production);
            if (cachedProxy != null) {
                production = (CacheProduction) cachedProxy;
            } else {
                // CacheProduction rows are always inserted. Repeated copies of equal values within
                // different calls each add a row.
                io.realm.internal.RealmObjectProxy existingProxy = (io.realm.internal.RealmObjectProxy) cache.get(production);
                if (existingProxy != null) {
                    production = (CacheProduction) existingProxy;
                } else {
                    androidx.camera.core.impl.p0_2 schema = realm.W;
                    Table table = schema.d(CacheProduction.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.t(columnInfo.phaseIdColKey, production.realmGet$phaseId());
                    builder.e(columnInfo.dateColKey, production.realmGet$date());
                    builder.g(columnInfo.production_unitsColKey, production.realmGet$production_units());
                    UncheckedRow row = builder.createNewObject();
                    BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
                    newObjectContext.set(realm, row, schema.b(CacheProduction.class), false, Collections.emptyList());
                    com_alritor_crewtracksandroid_models_cache_CacheProductionRealmProxy cacheProductionProxy = new com_alritor_crewtracksandroid_models_cache_CacheProductionRealmProxy();
                    newObjectContext.clear();
                    cache.put(production, cacheProductionProxy);
                    production = cacheProductionProxy;
                }
            }
            return (RealmModel) clazz.cast(production);
        }
        if (clazz.equals(CacheMaterialUsage.class)) {
            CacheMaterialUsageColumnInfo columnInfo = (CacheMaterialUsageColumnInfo) realm.W.b(CacheMaterialUsage.class);
            CacheMaterialUsage usage = (CacheMaterialUsage) obj;
            OsObjectSchemaInfo schemaInfo = com_alritor_crewtracksandroid_models_cache_CacheMaterialUsageRealmProxy.expectedObjectSchemaInfo;
            if (usage instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(usage)) {
                io.realm.internal.RealmObjectProxy managedProxy = (io.realm.internal.RealmObjectProxy) usage;
                if (managedProxy.realmGet$proxyState().realm != null) {
                    BaseRealm otherRealm = managedProxy.realmGet$proxyState().realm;
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return (RealmModel) clazz.cast(usage);
                    }
                }
            }
            ThreadLocal objectContextLocal = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
            io.realm.internal.RealmObjectProxy cachedProxy = (io.realm.internal.RealmObjectProxy) cache.get(usage);
            if (cachedProxy != null) {
                usage = (CacheMaterialUsage) cachedProxy;
            } else {
                // CacheMaterialUsage follows the same insert-only path. update is not consulted.
                io.realm.internal.RealmObjectProxy existingProxy = (io.realm.internal.RealmObjectProxy) cache.get(usage);
                if (existingProxy != null) {
                    usage = (CacheMaterialUsage) existingProxy;
                } else {
                    androidx.camera.core.impl.p0_2 schema = realm.W;
                    Table table = schema.d(CacheMaterialUsage.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.t(columnInfo.phaseIdColKey, usage.realmGet$phaseId());
                    builder.e(columnInfo.dateColKey, usage.realmGet$date());
                    builder.t(columnInfo.materialIdColKey, usage.realmGet$materialId());
                    builder.g(columnInfo.unitsColKey, usage.realmGet$units());
                    UncheckedRow row = builder.createNewObject();
                    BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
                    newObjectContext.set(realm, row, schema.b(CacheMaterialUsage.class), false, Collections.emptyList());
                    CacheMaterialUsage copiedUsage = new com_alritor_crewtracksandroid_models_cache_CacheMaterialUsageRealmProxy();
                    newObjectContext.clear();
                    cache.put(usage, copiedUsage);
                    usage = copiedUsage;
                }
            }
            return (RealmModel) clazz.cast(usage);
        }
        if (clazz.equals(CacheLabor.class)) {
            // The proxy for this class and the next one is called without the update flag, so
            // whether an existing row is overwritten is decided there, not here.
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_cache_CacheLaborRealmProxy.copyOrUpdate(realm,
                    (CacheLaborColumnInfo) realm.W.b(CacheLabor.class), (CacheLabor) obj, cache, flags));
        }
        if (clazz.equals(CacheEquipmentTime.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_cache_CacheEquipmentTimeRealmProxy.copyOrUpdate(realm,
                    (CacheEquipmentTimeColumnInfo) realm.W.b(CacheEquipmentTime.class), (CacheEquipmentTime) obj, cache, flags));
        }
        if (clazz.equals(UserType.class)) {
            // From here on, each class's own proxy does the copy and receives update, cache and
            // flags unchanged. Its result is cast back to the class found above.
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_UserTypeRealmProxy.copyOrUpdate(realm,
                    (UserTypeColumnInfo) realm.W.b(UserType.class), (UserType) obj, update, cache, flags));
        }
        if (clazz.equals(User.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_UserRealmProxy.copyOrUpdate(realm,
                    (UserColumnInfo) realm.W.b(User.class), (User) obj, update, cache, flags));
        }
        if (clazz.equals(Timelog.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_TimelogRealmProxy.copyOrUpdate(realm,
                    (TimelogColumnInfo) realm.W.b(Timelog.class), (Timelog) obj, update, cache, flags));
        }
        if (clazz.equals(SchedulesUser.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_SchedulesUserRealmProxy.copyOrUpdate(realm,
                    (SchedulesUserColumnInfo) realm.W.b(SchedulesUser.class), (SchedulesUser) obj, update, cache, flags));
        }
        if (clazz.equals(SchedulesPropertyGroup.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_SchedulesPropertyGroupRealmProxy.copyOrUpdate(realm,
                    (SchedulesPropertyGroupColumnInfo) realm.W.b(SchedulesPropertyGroup.class), (SchedulesPropertyGroup) obj, update, cache, flags));
        }
        if (clazz.equals(SchedulesProperty.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_SchedulesPropertyRealmProxy.copyOrUpdate(realm,
                    (SchedulesPropertyColumnInfo) realm.W.b(SchedulesProperty.class), (SchedulesProperty) obj, update, cache, flags));
        }
        if (clazz.equals(Schedule.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_ScheduleRealmProxy.copyOrUpdate(realm,
                    (ScheduleColumnInfo) realm.W.b(Schedule.class), (Schedule) obj, update, cache, flags));
        }
        if (clazz.equals(PropertyGroup.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_PropertyGroupRealmProxy.copyOrUpdate(realm,
                    (PropertyGroupColumnInfo) realm.W.b(PropertyGroup.class), (PropertyGroup) obj, update, cache, flags));
        }
        if (clazz.equals(Property.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_PropertyRealmProxy.copyOrUpdate(realm,
                    (PropertyColumnInfo) realm.W.b(Property.class), (Property) obj, update, cache, flags));
        }
        if (clazz.equals(PhasesUser.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_PhasesUserRealmProxy.copyOrUpdate(realm,
                    (PhasesUserColumnInfo) realm.W.b(PhasesUser.class), (PhasesUser) obj, update, cache, flags));
        }
        if (clazz.equals(PhasesSchedule.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_PhasesScheduleRealmProxy.copyOrUpdate(realm,
                    (PhasesScheduleColumnInfo) realm.W.b(PhasesSchedule.class), (PhasesSchedule) obj, update, cache, flags));
        }
        if (clazz.equals(Phase.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_PhaseRealmProxy.copyOrUpdate(realm,
                    (PhaseColumnInfo) realm.W.b(Phase.class), (Phase) obj, update, cache, flags));
        }
        if (clazz.equals(OrganizationEfficiency.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_OrganizationEfficiencyRealmProxy.copyOrUpdate(realm,
                    (OrganizationEfficiencyColumnInfo) realm.W.b(OrganizationEfficiency.class), (OrganizationEfficiency) obj, update, cache, flags));
        }
        if (clazz.equals(Organization.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_OrganizationRealmProxy.copyOrUpdate(realm,
                    (OrganizationColumnInfo) realm.W.b(Organization.class), (Organization) obj, update, cache, flags));
        }
        if (clazz.equals(OrgDefaultPropertyGroup.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_OrgDefaultPropertyGroupRealmProxy.copyOrUpdate(realm,
                    (OrgDefaultPropertyGroupColumnInfo) realm.W.b(OrgDefaultPropertyGroup.class), (OrgDefaultPropertyGroup) obj, update, cache, flags));
        }
        if (clazz.equals(NoteFileRecord.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_NoteFileRecordRealmProxy.copyOrUpdate(realm,
                    (NoteFileRecordColumnInfo) realm.W.b(NoteFileRecord.class), (NoteFileRecord) obj, update, cache, flags));
        }
        if (clazz.equals(Note.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_NoteRealmProxy.copyOrUpdate(realm,
                    (NoteColumnInfo) realm.W.b(Note.class), (Note) obj, update, cache, flags));
        }
        if (clazz.equals(ModelMap.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_ModelMapRealmProxy.copyOrUpdate(realm,
                    (ModelMapColumnInfo) realm.W.b(ModelMap.class), (ModelMap) obj, update, cache, flags));
        }
        if (clazz.equals(MaterialsSchedule.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_MaterialsScheduleRealmProxy.copyOrUpdate(realm,
                    (MaterialsScheduleColumnInfo) realm.W.b(MaterialsSchedule.class), (MaterialsSchedule) obj, update, cache, flags));
        }
        if (clazz.equals(MaterialsPhase.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_MaterialsPhaseRealmProxy.copyOrUpdate(realm,
                    (MaterialsPhaseColumnInfo) realm.W.b(MaterialsPhase.class), (MaterialsPhase) obj, update, cache, flags));
        }
        if (clazz.equals(MaterialType.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_MaterialTypeRealmProxy.copyOrUpdate(realm,
                    (MaterialTypeColumnInfo) realm.W.b(MaterialType.class), (MaterialType) obj, update, cache, flags));
        }
        if (clazz.equals(Material.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_MaterialRealmProxy.copyOrUpdate(realm,
                    (MaterialColumnInfo) realm.W.b(Material.class), (Material) obj, update, cache, flags));
        }
        if (clazz.equals(JobType.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_JobTypeRealmProxy.copyOrUpdate(realm,
                    (JobTypeColumnInfo) realm.W.b(JobType.class), (JobType) obj, update, cache, flags));
        }
        if (clazz.equals(JobStatusGroup.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_JobStatusGroupRealmProxy.copyOrUpdate(realm,
                    (JobStatusGroupColumnInfo) realm.W.b(JobStatusGroup.class), (JobStatusGroup) obj, update, cache, flags));
        }
        if (clazz.equals(JobStatusChange.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_JobStatusChangeRealmProxy.copyOrUpdate(realm,
                    (JobStatusChangeColumnInfo) realm.W.b(JobStatusChange.class), (JobStatusChange) obj, update, cache, flags));
        }
        if (clazz.equals(JobStatus.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_JobStatusRealmProxy.copyOrUpdate(realm,
                    (JobStatusColumnInfo) realm.W.b(JobStatus.class), (JobStatus) obj, update, cache, flags));
        }
        if (clazz.equals(PelviRio.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_PelviRioRealmProxy.copyOrUpdate(realm,
                    (PelviRioColumnInfo) realm.W.b(PelviRio.class), (PelviRio) obj, update, cache, flags));
        }
        if (clazz.equals(JobItemStatusChange.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_JobItemStatusChangeRealmProxy.copyOrUpdate(realm,
                    (JobItemStatusChangeColumnInfo) realm.W.b(JobItemStatusChange.class), (JobItemStatusChange) obj, update, cache, flags));
        }
        if (clazz.equals(JobItemStatus.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_JobItemStatusRealmProxy.copyOrUpdate(realm,
                    (JobItemStatusColumnInfo) realm.W.b(JobItemStatus.class), (JobItemStatus) obj, update, cache, flags));
        }
        if (clazz.equals(Job.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_JobRealmProxy.copyOrUpdate(realm,
                    (JobColumnInfo) realm.W.b(Job.class), (Job) obj, update, cache, flags));
        }
        if (clazz.equals(IndividualProduction.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_IndividualProductionRealmProxy.copyOrUpdate(realm,
                    (IndividualProductionColumnInfo) realm.W.b(IndividualProduction.class), (IndividualProduction) obj, update, cache, flags));
        }
        if (clazz.equals(FileRecord.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_FileRecordRealmProxy.copyOrUpdate(realm,
                    (FileRecordColumnInfo) realm.W.b(FileRecord.class), (FileRecord) obj, update, cache, flags));
        }
        if (clazz.equals(EquipmentType.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_EquipmentTypeRealmProxy.copyOrUpdate(realm,
                    (EquipmentTypeColumnInfo) realm.W.b(EquipmentType.class), (EquipmentType) obj, update, cache, flags));
        }
        if (clazz.equals(EquipmentSchedule.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_EquipmentScheduleRealmProxy.copyOrUpdate(realm,
                    (EquipmentScheduleColumnInfo) realm.W.b(EquipmentSchedule.class), (EquipmentSchedule) obj, update, cache, flags));
        }
        if (clazz.equals(EquipmentPhase.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_EquipmentPhaseRealmProxy.copyOrUpdate(realm,
                    (EquipmentPhaseColumnInfo) realm.W.b(EquipmentPhase.class), (EquipmentPhase) obj, update, cache, flags));
        }
        if (clazz.equals(Equipment.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_EquipmentRealmProxy.copyOrUpdate(realm,
                    (EquipmentColumnInfo) realm.W.b(Equipment.class), (Equipment) obj, update, cache, flags));
        }
        if (clazz.equals(DocumentsSchedule.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_DocumentsScheduleRealmProxy.copyOrUpdate(realm,
                    (DocumentsScheduleColumnInfo) realm.W.b(DocumentsSchedule.class), (DocumentsSchedule) obj, update, cache, flags));
        }
        if (clazz.equals(DocumentSubmission.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_DocumentSubmissionRealmProxy.copyOrUpdate(realm,
                    (DocumentSubmissionColumnInfo) realm.W.b(DocumentSubmission.class), (DocumentSubmission) obj, update, cache, flags));
        }
        if (clazz.equals(DocumentFormValue.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_DocumentFormValueRealmProxy.copyOrUpdate(realm,
                    (DocumentFormValueColumnInfo) realm.W.b(DocumentFormValue.class), (DocumentFormValue) obj, update, cache, flags));
        }
        if (clazz.equals(DocumentFolder.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_DocumentFolderRealmProxy.copyOrUpdate(realm,
                    (DocumentFolderColumnInfo) realm.W.b(DocumentFolder.class), (DocumentFolder) obj, update, cache, flags));
        }
        if (clazz.equals(DocumentAnnotation.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_DocumentAnnotationRealmProxy.copyOrUpdate(realm,
                    (DocumentAnnotationColumnInfo) realm.W.b(DocumentAnnotation.class), (DocumentAnnotation) obj, update, cache, flags));
        }
        if (clazz.equals(Document.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_DocumentRealmProxy.copyOrUpdate(realm,
                    (DocumentColumnInfo) realm.W.b(Document.class), (Document) obj, update, cache, flags));
        }
        if (clazz.equals(Customer.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_CustomerRealmProxy.copyOrUpdate(realm,
                    (CustomerColumnInfo) realm.W.b(Customer.class), (Customer) obj, update, cache, flags));
        }
        if (clazz.equals(CustomReportsJobType.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_CustomReportsJobTypeRealmProxy.copyOrUpdate(realm,
                    (CustomReportsJobTypeColumnInfo) realm.W.b(CustomReportsJobType.class), (CustomReportsJobType) obj, update, cache, flags));
        }
        if (clazz.equals(CustomReport.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_CustomReportRealmProxy.copyOrUpdate(realm,
                    (CustomReportColumnInfo) realm.W.b(CustomReport.class), (CustomReport) obj, update, cache, flags));
        }
        if (clazz.equals(CrewTemplateData.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_CrewTemplateDataRealmProxy.copyOrUpdate(realm,
                    (CrewTemplateDataColumnInfo) realm.B().b(CrewTemplateData.class), (CrewTemplateData) obj, update, cache, flags));
        }
        // Crew is the last class handled. Any class not matched by the checks above ends up in the
        // exception here, including a model that was added to the schema without a branch in this
        // method. Each check uses exact class equality, so the order of the branches does not
        // change which one runs.
        if (!clazz.equals(Crew.class)) {
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_CrewRealmProxy.copyOrUpdate(realm,
                (CrewColumnInfo) realm.B().b(Crew.class), (Crew) obj, update, cache, flags));
    }
}
