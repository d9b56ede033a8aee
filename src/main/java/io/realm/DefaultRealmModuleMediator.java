/*
 * Answers every per-class question the Realm library asks about this app's model classes, acting
 * as one dispatch table over the set in MODEL_CLASSES. Each method tests the incoming Class, or
 * schema name, against the same fixed list. It then either does the work inline, such as copying
 * an object into a Realm, building column keys or filling an object from JSON, or calls the
 * matching proxy's static method. Object creation in copyOrUpdate and newInstance relies on
 * BaseRealm's thread-local object context being set just before a proxy constructor and cleared
 * after it. Most methods reject a class outside the list via getMissingProxyClassException;
 * hasPrimaryKey answers false instead.
 */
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
import io.realm.internal.OsSchemaInfo;
import java.util.Date;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import helpers.StringConcat;
import io.realm.exceptions.RealmException;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

/**
 * Every model class appears in several parallel if-chains below: the static set, copyOrUpdate,
 * createColumnInfo, d, f, g, getModelName, isEmbedded, newInstance and updateEmbeddedObject, plus
 * hasPrimaryKey for keyed classes. A class left out of any one chain reaches that method's final
 * throw. Adding or renaming a model therefore means editing each chain with the same class and the
 * same schema name string, or the class will work in some methods and be rejected in others.
 */
@RealmModule
class DefaultRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Shared, read-only list of the model classes this module serves; i() returns it directly. The
     * static block below runs once when the class is initialised, so every instance and every
     * thread sees the same set, and nothing in this class changes it afterwards.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 57 equals the number of add calls below, one per model class. A
        // HashSet keeps no order, so the order of the calls has no effect on callers; the listing
        // merely mirrors the order the other if-chains use, which makes it easier to check them
        // against each other.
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
        // Only the unmodifiable view is published. A caller of i() that tries to add or remove a
        // class gets UnsupportedOperationException, and the modifiable modelClasses set built
        // above is not reachable from outside the static block.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Holds no state of its own; everything the methods need sits in static fields here and in the
     * proxy classes, so any instance behaves the same as any other.
     */
    public DefaultRealmModuleMediator() {
    }

    /**
     * Returns the managed counterpart of obj in realm. An unfrozen object already managed by this
     * Realm on this thread comes back unchanged; otherwise a row is written, or, with update and a
     * keyed class, an existing row with the same key is overwritten. The cache, keyed by source
     * object, makes repeated references within one operation share a single copy. Eight classes,
     * PdfAutofillMeta through CacheMaterialUsage, are handled inline; the rest go to their proxy's
     * static copyOrUpdate with column info from the schema.
     */
    @Override
    public final RealmModel copyOrUpdate(Realm realm, RealmModel obj, boolean update, HashMap cache, Set flags) {
        // obj is either a generated RealmProxy (whose superclass is the model class)
        // or an unmanaged instance of the model class itself
        Class clazz;
        // Taking the superclass of a proxy means every equals test below compares against plain
        // model classes. An unmanaged object keeps its own class, so an instance of some unlisted
        // subclass of a model matches no test and is rejected by the final check.
        if (obj instanceof io.realm.internal.RealmObjectProxy) {
            clazz = obj.getClass().getSuperclass();
        } else {
            clazz = obj.getClass();
        }
        // Only the first branch uses this precomputed test; later branches call clazz.equals
        // inline. Each branch ends in a return, so at most one branch runs per call.
        boolean isPdfAutofillMeta = clazz.equals(PdfAutofillMeta.class);
        // Shared by all inline branches. It ends true only when update was requested and the key
        // lookup found a row, and it then selects overwriting that row instead of inserting a new
        // one.
        boolean updateExisting = false;
        // Each of these is set only when its class's key lookup finds a row, to a proxy bound to
        // that row. After the overwrite it becomes the method's result, and because the overwrite
        // runs only when the lookup succeeded, it is never returned while still null.
        com_alritor_crewtracksandroid_models_unsynced_PdfAutofillMetaRealmProxy pdfAutofillMetaProxy = null;
        com_alritor_crewtracksandroid_models_unsynced_NotificationRealmProxy notificationProxy = null;
        com_alritor_crewtracksandroid_models_unsynced_DrawerNotificationIdRealmProxy drawerNotificationIdProxy = null;
        com_alritor_crewtracksandroid_models_unsynced_DownloadMetaRealmProxy downloadMetaProxy = null;
        if (isPdfAutofillMeta) {
            // The cast type is the one createColumnInfo builds for PdfAutofillMeta: its field e is
            // the fsKey column key and f the hasAutofillFields column key. Those two fields drive
            // both the key lookup and the column writes below, so they must stay in step with
            // createColumnInfo.
            T2_2 columnInfo = (T2_2) realm.schema.getColumnInfo(PdfAutofillMeta.class);
            PdfAutofillMeta meta = (PdfAutofillMeta) obj;
            OsObjectSchemaInfo schemaInfo = com_alritor_crewtracksandroid_models_unsynced_PdfAutofillMetaRealmProxy.c;
            // A frozen object fails this test and goes on to the cache check and copy path exactly
            // like an unmanaged one, even if it was read from this same Realm.
            if (meta instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(meta)) {
                io.realm.internal.RealmObjectProxy managedProxy = (io.realm.internal.RealmObjectProxy) meta;
                // A proxy whose state carries no realm is likewise not returned early; only
                // objects bound to some Realm reach the thread and path checks.
                if (managedProxy.realmGet$proxyState().realm != null) {
                    BaseRealm otherRealm = managedProxy.realmGet$proxyState().realm;
                    // The thread test runs before the path test, so an object from this very file
                    // but read on another thread is rejected rather than returned, and nothing is
                    // written.
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    // Same thread and same file path means the object already belongs here, so no
                    // row is written and the cache is not touched. An object managed by a
                    // different file on the same thread falls through and is copied into this one
                    // as a new or updated row.
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return (RealmModel) clazz.cast(meta);
                    }
                }
            }
            // BaseRealm.objectContext is a ThreadLocal, so each thread works with its own context
            // object and a copy running on another thread cannot disturb the row set here.
            ThreadLocal objectContextLocal = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
            // The cache maps each source object to the copy already made during this operation. A
            // hit means the same object was reached before, for example listed twice in one batch,
            // so the earlier copy is reused and no second row appears.
            io.realm.internal.RealmObjectProxy cachedProxy = (io.realm.internal.RealmObjectProxy) cache.get(meta);
            // On a hit neither the key lookup nor the insert runs; the cached proxy is cast back
            // to the model type and returned as it is.
            if (cachedProxy != null) {
                meta = (PdfAutofillMeta) cachedProxy;
            } else {
                RealmSchema schema = realm.schema;
                // Update mode first searches for a row with the same fsKey, so that copying an
                // object whose key is already stored rewrites that row instead of adding another.
                if (update) {
                    Table table = schema.d(PdfAutofillMeta.class);
                    long pkColumnKey = columnInfo.e;
                    String primaryKey = meta.realmGet$fsKey();
                    // A null String key cannot be searched for, so update mode throws
                    // IllegalArgumentException here before any lookup; without update this method
                    // makes no such check and passes the key straight to the builder.
                    if (primaryKey == null) {
                        throw new IllegalArgumentException("null is not supported");
                    }
                    // nativeFindFirstString scans the key column and yields -1 when nothing
                    // matches. Example: update true and fsKey "a" not yet stored gives -1,
                    // updateExisting stays false, and the insert path below creates a new row
                    // keyed "a"; with "a" already stored it gives that row's key.
                    long rowKey = Table.nativeFindFirstString(table.nativeTableRefPtr, pkColumnKey, primaryKey);
                    if (rowKey != -1L) {
                        try {
                            // The context holds realm, the found row and the column keys only for
                            // the duration of the proxy constructor, so the new proxy binds to
                            // that row. The finally block clears it even if the constructor
                            // throws, so a later proxy built on this thread cannot pick up this
                            // row by mistake.
                            objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.emptyList());
                            pdfAutofillMetaProxy = new com_alritor_crewtracksandroid_models_unsynced_PdfAutofillMetaRealmProxy();
                            // The proxy is cached before the overwrite, so any later reference to
                            // the same source object during this operation resolves to this row.
                            cache.put(meta, pdfAutofillMetaProxy);
                        } finally {
                            objectContext.clear();
                        }
                        // This assignment sits inside the update branch, so it always sets true,
                        // and it is reached only once a matching row exists.
                        updateExisting = update;
                    }
                } else {
                    // Without update nothing is looked up, updateExisting remains false and the
                    // object is inserted as a new row.
                    updateExisting = update;
                }
                if (updateExisting) {
                    Table table = schema.d(PdfAutofillMeta.class);
                    // An update writes every column from the source object, the key included, so
                    // nothing is merged with what the row held: a hasAutofillFields of false on
                    // the source replaces a stored true.
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addString(columnInfo.e, meta.realmGet$fsKey());
                    builder.addBoolean(columnInfo.f, meta.realmGet$hasAutofillFields());
                    // updateExistingTopLevelObject applies the collected values to the row whose
                    // key matches, rather than creating another row.
                    builder.updateExistingTopLevelObject();
                    // The caller receives the proxy over the rewritten row, not the source object
                    // it passed in; later writes through the returned object reach the stored row.
                    meta = pdfAutofillMetaProxy;
                } else {
                    // The cache is consulted once more before inserting; only when it has no entry
                    // for the source object is a row built below.
                    io.realm.internal.RealmObjectProxy existingProxy = (io.realm.internal.RealmObjectProxy) cache.get(meta);
                    PdfAutofillMeta copiedMeta;
                    if (existingProxy != null) {
                        copiedMeta = (PdfAutofillMeta) existingProxy;
                    } else {
                        Table table = schema.d(PdfAutofillMeta.class);
                        // The insert builder collects the same two values as the update path; only
                        // the final builder call differs, creating a row instead of rewriting one.
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.addString(columnInfo.e, meta.realmGet$fsKey());
                        builder.addBoolean(columnInfo.f, meta.realmGet$hasAutofillFields());
                        // createNewObject adds a row holding the values collected above and
                        // returns it for the proxy constructed next to wrap.
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
                        // As in the lookup, the context is loaded immediately before the proxy
                        // constructor and cleared immediately after, so the proxy binds to the new
                        // row and the thread's context is empty again for the next object built.
                        newObjectContext.set(realm, row, schema.b(PdfAutofillMeta.class), false, Collections.emptyList());
                        copiedMeta = new com_alritor_crewtracksandroid_models_unsynced_PdfAutofillMetaRealmProxy();
                        newObjectContext.clear();
                        // Caching under the source object means a second reference to it in the
                        // same operation returns this proxy instead of producing a second row.
                        cache.put(meta, copiedMeta);
                    }
                    meta = copiedMeta;
                }
            }
            // clazz.cast checks the result against the model class; every value assigned to meta
            // above is either the source object or a proxy of PdfAutofillMeta, so the cast
            // succeeds.
            return (RealmModel) clazz.cast(meta);
        }
        // Notification follows the same flow as PdfAutofillMeta, with guid as a String key and
        // eight columns in all, each written on both update and insert.
        if (clazz.equals(Notification.class)) {
            // Field e of this column info type is the guid key column; f to l hold the three
            // timestamps, message_payload, id, created and modified, in the order createColumnInfo
            // registered them and the builders below write them.
            R2_2 columnInfo = (R2_2) realm.schema.getColumnInfo(Notification.class);
            Notification notification = (Notification) obj;
            OsObjectSchemaInfo schemaInfo = com_alritor_crewtracksandroid_models_unsynced_NotificationRealmProxy.d;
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
            // A cached copy means this notification was already copied earlier in the same
            // operation, so that first copy is returned and no lookup or write happens.
            io.realm.internal.RealmObjectProxy cachedProxy = (io.realm.internal.RealmObjectProxy) cache.get(notification);
            if (cachedProxy != null) {
                notification = (Notification) cachedProxy;
            } else {
                RealmSchema schema = realm.schema;
                if (update) {
                    Table table = schema.d(Notification.class);
                    long pkColumnKey = columnInfo.e;
                    String primaryKey = notification.realmGet$guid();
                    // A null guid fails here in update mode before the table is touched: for
                    // example update true with guid null throws IllegalArgumentException and
                    // writes nothing.
                    if (primaryKey == null) {
                        throw new IllegalArgumentException("null is not supported");
                    }
                    // The guid is searched for in key column e; -1 means no stored notification
                    // has this guid, so updateExisting stays false and the insert path below runs
                    // even though update was requested.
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
                    builder.addString(columnInfo.e, notification.realmGet$guid());
                    // The three timestamp columns are written as dates and id, created and
                    // modified as integers, each taken from the matching getter on the source
                    // notification.
                    builder.addDate(columnInfo.f, notification.realmGet$removed_by_user_timestamp());
                    builder.addDate(columnInfo.g, notification.realmGet$seen_state_timestamp());
                    builder.addDate(columnInfo.h, notification.realmGet$read_state_timestamp());
                    builder.H(columnInfo.i, notification.realmGet$message_payload());
                    builder.addInteger(columnInfo.j, notification.realmGet$id());
                    builder.addInteger(columnInfo.k, notification.realmGet$created());
                    builder.addInteger(columnInfo.l, notification.realmGet$modified());
                    // Every column, message_payload included, is rewritten from the source, so an
                    // update fully replaces the stored notification's values rather than merging
                    // them.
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
                        // The insert path writes the same eight columns in the same order as the
                        // update path, then wraps the new row in a proxy and caches it.
                        builder.addString(columnInfo.e, notification.realmGet$guid());
                        builder.addDate(columnInfo.f, notification.realmGet$removed_by_user_timestamp());
                        builder.addDate(columnInfo.g, notification.realmGet$seen_state_timestamp());
                        builder.addDate(columnInfo.h, notification.realmGet$read_state_timestamp());
                        builder.H(columnInfo.i, notification.realmGet$message_payload());
                        builder.addInteger(columnInfo.j, notification.realmGet$id());
                        builder.addInteger(columnInfo.k, notification.realmGet$created());
                        builder.addInteger(columnInfo.l, notification.realmGet$modified());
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
        // DrawerNotificationId uses a numeric key, id in column e, with guid as an ordinary String
        // column in f.
        if (clazz.equals(DrawerNotificationId.class)) {
            // The cast type is the one createColumnInfo builds for DrawerNotificationId, where e
            // was registered for id and f for guid.
            P2 columnInfo = (P2) realm.schema.getColumnInfo(DrawerNotificationId.class);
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
                RealmSchema schema = realm.schema;
                if (update) {
                    Table table = schema.d(DrawerNotificationId.class);
                    long pkColumnKey = columnInfo.e;
                    // The key comes from a primitive long getter, so there is no null check;
                    // whatever value it returns, 0 included, is searched for.
                    long primaryKey = id.realmGet$id();
                    // nativeFindFirstInt is the integer counterpart of the String search and also
                    // yields -1 when no row has this id. Example: update true and id 5 already
                    // stored finds that row, and row 5's guid is then overwritten from the source;
                    // id 6 not stored gives -1 and a new row keyed 6.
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
                    builder.addInteger(columnInfo.e, id.realmGet$id());
                    // guid is written exactly as the getter returns it; unlike the key, this
                    // method never tests it for null.
                    builder.addString(columnInfo.f, id.realmGet$guid());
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
                        builder.addInteger(columnInfo.e, id.realmGet$id());
                        builder.addString(columnInfo.f, id.realmGet$guid());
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
        // DownloadMeta is keyed by the long document_id in column e, with three boolean flags in
        // f, g and h.
        if (clazz.equals(DownloadMeta.class)) {
            O2_2 columnInfo = (O2_2) realm.schema.getColumnInfo(DownloadMeta.class);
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
                RealmSchema schema = realm.schema;
                if (update) {
                    Table table = schema.d(DownloadMeta.class);
                    long pkColumnKey = columnInfo.e;
                    // Example: update true and document_id 42 already stored rewrites row 42's
                    // three flags from the source; if 42 is absent, the lookup gives -1 and a new
                    // row keyed 42 is inserted instead.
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
                    builder.addInteger(columnInfo.e, meta.realmGet$document_id());
                    // All three flags are written on update, so a flag left at its default on the
                    // source replaces whatever the stored row held; a flag set earlier on the
                    // stored row is not kept.
                    builder.addBoolean(columnInfo.f, meta.realmGet$explicitlyDeleted());
                    builder.addBoolean(columnInfo.g, meta.realmGet$noSpaceWarningShown());
                    builder.addBoolean(columnInfo.h, meta.realmGet$explicitlyDownloadedAfterThreshold());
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
                        // The insert writes key and flags exactly as the update path does, in the
                        // same column order.
                        builder.addInteger(columnInfo.e, meta.realmGet$document_id());
                        builder.addBoolean(columnInfo.f, meta.realmGet$explicitlyDeleted());
                        builder.addBoolean(columnInfo.g, meta.realmGet$noSpaceWarningShown());
                        builder.addBoolean(columnInfo.h, meta.realmGet$explicitlyDownloadedAfterThreshold());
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
        // DeviceLocation has no key column, so update is ignored and there is no lookup: unless
        // the object is already managed by this Realm or found in the cache, a row is inserted.
        // Copying the same unmanaged location in two operations with separate caches therefore
        // produces two rows.
        if (clazz.equals(DeviceLocation.class)) {
            // Fields e to k of this column info type are user_id, device_id, event, datetime,
            // latitude, longitude and accuracy, matching the seven addColumnDetails calls in
            // createColumnInfo.
            N2_2 columnInfo = (N2_2) realm.schema.getColumnInfo(DeviceLocation.class);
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
            // Only the cache prevents a duplicate row for this class, and only within one
            // operation, because there is no key to search.
            io.realm.internal.RealmObjectProxy cachedProxy = (io.realm.internal.RealmObjectProxy) cache.get(location);
            if (cachedProxy != null) {
                location = (DeviceLocation) cachedProxy;
            } else {
                io.realm.internal.RealmObjectProxy existingProxy = (io.realm.internal.RealmObjectProxy) cache.get(location);
                if (existingProxy != null) {
                    location = (DeviceLocation) existingProxy;
                } else {
                    RealmSchema schema = realm.schema;
                    // With no key to search, the table is reached only for the insert.
                    Table table = schema.d(DeviceLocation.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addInteger(columnInfo.e, location.realmGet$user_id());
                    builder.addInteger(columnInfo.f, location.realmGet$device_id());
                    builder.addString(columnInfo.g, location.realmGet$event());
                    // datetime is stored as a String column, not a Date, while latitude, longitude
                    // and accuracy are written as doubles.
                    builder.addString(columnInfo.h, location.realmGet$datetime());
                    builder.addDouble(columnInfo.i, location.realmGet$latitude());
                    builder.addDouble(columnInfo.j, location.realmGet$longitude());
                    builder.addDouble(columnInfo.k, location.realmGet$accuracy());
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
        // CrossOrgUser is also insert-only: id is written as an ordinary integer column e, not a
        // key, so two copies carrying the same id become two separate rows.
        if (clazz.equals(CrossOrgUser.class)) {
            L2_2 columnInfo = (L2_2) realm.schema.getColumnInfo(CrossOrgUser.class);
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
                io.realm.internal.RealmObjectProxy existingProxy = (io.realm.internal.RealmObjectProxy) cache.get(user);
                if (existingProxy != null) {
                    user = (CrossOrgUser) existingProxy;
                } else {
                    RealmSchema schema = realm.schema;
                    Table table = schema.d(CrossOrgUser.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    // Columns e to i are id, email, display_name, organization_id and
                    // profile_picture, in createColumnInfo order.
                    builder.addInteger(columnInfo.e, user.realmGet$id());
                    builder.addString(columnInfo.f, user.realmGet$email());
                    builder.addString(columnInfo.g, user.realmGet$display_name());
                    builder.addInteger(columnInfo.h, user.realmGet$organization_id());
                    builder.addString(columnInfo.i, user.realmGet$profile_picture());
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
        // CacheProduction is insert-only like the two classes above, with phaseId, date and
        // production_units in columns e to g; the update flag plays no part.
        if (clazz.equals(CacheProduction.class)) {
            J2_2 columnInfo = (J2_2) realm.schema.getColumnInfo(CacheProduction.class);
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
                io.realm.internal.RealmObjectProxy existingProxy = (io.realm.internal.RealmObjectProxy) cache.get(production);
                if (existingProxy != null) {
                    production = (CacheProduction) existingProxy;
                } else {
                    RealmSchema schema = realm.schema;
                    Table table = schema.d(CacheProduction.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    // phaseId is written as an integer and production_units as a double; neither
                    // is used to find an existing row, so repeated copies of equal values
                    // accumulate rows.
                    builder.addInteger(columnInfo.e, production.realmGet$phaseId());
                    builder.addDate(columnInfo.f, production.realmGet$date());
                    builder.addDouble(columnInfo.g, production.realmGet$production_units());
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
        // CacheMaterialUsage extends the CacheProduction layout with materialId: phaseId, date,
        // materialId and units in columns e to h, and it is insert-only as well.
        if (clazz.equals(CacheMaterialUsage.class)) {
            I2_2 columnInfo = (I2_2) realm.schema.getColumnInfo(CacheMaterialUsage.class);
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
                io.realm.internal.RealmObjectProxy existingProxy = (io.realm.internal.RealmObjectProxy) cache.get(usage);
                if (existingProxy != null) {
                    usage = (CacheMaterialUsage) existingProxy;
                } else {
                    RealmSchema schema = realm.schema;
                    Table table = schema.d(CacheMaterialUsage.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addInteger(columnInfo.e, usage.realmGet$phaseId());
                    builder.addDate(columnInfo.f, usage.realmGet$date());
                    // materialId is an integer and units a double; like phaseId, neither is
                    // consulted to find an existing row.
                    builder.addInteger(columnInfo.g, usage.realmGet$materialId());
                    builder.addDouble(columnInfo.h, usage.realmGet$units());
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
        // From here on each class is copied by its proxy's static copyOrUpdate, given the column
        // info fetched from realm.schema and cast to that class's own type. CacheLabor and
        // CacheEquipmentTime receive no update argument, matching their absence from
        // hasPrimaryKey; every later call passes update.
        if (clazz.equals(CacheLabor.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_cache_CacheLaborRealmProxy.copyOrUpdate(realm,
                    (G2_2) realm.schema.getColumnInfo(CacheLabor.class), (CacheLabor) obj, cache, flags));
        }
        if (clazz.equals(CacheEquipmentTime.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_cache_CacheEquipmentTimeRealmProxy.copyOrUpdate(realm,
                    (E2_2) realm.schema.getColumnInfo(CacheEquipmentTime.class), (CacheEquipmentTime) obj, cache, flags));
        }
        // UserType and the classes after it are keyed, so update is forwarded along with the same
        // cache map and flags; the proxy therefore works with the same cache this method fills for
        // the inline classes.
        if (clazz.equals(UserType.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_UserTypeRealmProxy.copyOrUpdate(realm,
                    (C2_2) realm.schema.getColumnInfo(UserType.class), (UserType) obj, update, cache, flags));
        }
        if (clazz.equals(User.class)) {
            // The cast type A2_2 is the one createColumnInfo builds for User with 37 columns, so
            // the proxy receives keys registered in that order.
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_UserRealmProxy.copyOrUpdate(realm,
                    (A2_2) realm.schema.getColumnInfo(User.class), (User) obj, update, cache, flags));
        }
        if (clazz.equals(Timelog.class)) {
            // Timelog's column info is cast to y2_2, the type createColumnInfo builds for Timelog
            // with its 45 columns.
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_TimelogRealmProxy.copyOrUpdate(realm,
                    (y2_2) realm.schema.getColumnInfo(Timelog.class), (Timelog) obj, update, cache, flags));
        }
        if (clazz.equals(SchedulesUser.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_SchedulesUserRealmProxy.copyOrUpdate(realm,
                    (w2_2) realm.schema.getColumnInfo(SchedulesUser.class), (SchedulesUser) obj, update, cache, flags));
        }
        if (clazz.equals(SchedulesPropertyGroup.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_SchedulesPropertyGroupRealmProxy.copyOrUpdate(realm,
                    (s2_2) realm.schema.getColumnInfo(SchedulesPropertyGroup.class), (SchedulesPropertyGroup) obj, update, cache, flags));
        }
        if (clazz.equals(SchedulesProperty.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_SchedulesPropertyRealmProxy.copyOrUpdate(realm,
                    (u2_2) realm.schema.getColumnInfo(SchedulesProperty.class), (SchedulesProperty) obj, update, cache, flags));
        }
        if (clazz.equals(Schedule.class)) {
            // Schedule's column info is cast to q2_2, the type createColumnInfo builds with 51
            // columns ending in id.
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_ScheduleRealmProxy.copyOrUpdate(realm,
                    (q2_2) realm.schema.getColumnInfo(Schedule.class), (Schedule) obj, update, cache, flags));
        }
        if (clazz.equals(PropertyGroup.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_PropertyGroupRealmProxy.copyOrUpdate(realm,
                    (m2_2) realm.schema.getColumnInfo(PropertyGroup.class), (PropertyGroup) obj, update, cache, flags));
        }
        if (clazz.equals(Property.class)) {
            // Property's column info is cast to a descriptively named type, PropertyColumnInfo;
            // the call shape is the same as for the other delegates.
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_PropertyRealmProxy.copyOrUpdate(realm,
                    (PropertyColumnInfo) realm.schema.getColumnInfo(Property.class), (Property) obj, update, cache, flags));
        }
        if (clazz.equals(PhasesUser.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_PhasesUserRealmProxy.copyOrUpdate(realm,
                    (k2_2) realm.schema.getColumnInfo(PhasesUser.class), (PhasesUser) obj, update, cache, flags));
        }
        if (clazz.equals(PhasesSchedule.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_PhasesScheduleRealmProxy.copyOrUpdate(realm,
                    (i2_2) realm.schema.getColumnInfo(PhasesSchedule.class), (PhasesSchedule) obj, update, cache, flags));
        }
        if (clazz.equals(Phase.class)) {
            // Phase also uses a named column info type, PhaseColumnInfo, whose fields carry the
            // ColKey suffix seen in createColumnInfo.
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_PhaseRealmProxy.copyOrUpdate(realm,
                    (PhaseColumnInfo) realm.schema.getColumnInfo(Phase.class), (Phase) obj, update, cache, flags));
        }
        if (clazz.equals(OrganizationEfficiency.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_OrganizationEfficiencyRealmProxy.copyOrUpdate(realm,
                    (c2_2) realm.schema.getColumnInfo(OrganizationEfficiency.class), (OrganizationEfficiency) obj, update, cache, flags));
        }
        if (clazz.equals(Organization.class)) {
            // Organization's column info is cast to e2_2, the type createColumnInfo builds for its
            // 62 columns.
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_OrganizationRealmProxy.copyOrUpdate(realm,
                    (e2_2) realm.schema.getColumnInfo(Organization.class), (Organization) obj, update, cache, flags));
        }
        if (clazz.equals(OrgDefaultPropertyGroup.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_OrgDefaultPropertyGroupRealmProxy.copyOrUpdate(realm,
                    (a2_2) realm.schema.getColumnInfo(OrgDefaultPropertyGroup.class), (OrgDefaultPropertyGroup) obj, update, cache, flags));
        }
        if (clazz.equals(NoteFileRecord.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_NoteFileRecordRealmProxy.copyOrUpdate(realm,
                    (W1_2) realm.schema.getColumnInfo(NoteFileRecord.class), (NoteFileRecord) obj, update, cache, flags));
        }
        if (clazz.equals(Note.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_NoteRealmProxy.copyOrUpdate(realm,
                    (Y1_2) realm.schema.getColumnInfo(Note.class), (Note) obj, update, cache, flags));
        }
        if (clazz.equals(ModelMap.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_ModelMapRealmProxy.copyOrUpdate(realm,
                    (U1_2) realm.schema.getColumnInfo(ModelMap.class), (ModelMap) obj, update, cache, flags));
        }
        if (clazz.equals(MaterialsSchedule.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_MaterialsScheduleRealmProxy.copyOrUpdate(realm,
                    (S1_2) realm.schema.getColumnInfo(MaterialsSchedule.class), (MaterialsSchedule) obj, update, cache, flags));
        }
        if (clazz.equals(MaterialsPhase.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_MaterialsPhaseRealmProxy.copyOrUpdate(realm,
                    (Q1_2) realm.schema.getColumnInfo(MaterialsPhase.class), (MaterialsPhase) obj, update, cache, flags));
        }
        if (clazz.equals(MaterialType.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_MaterialTypeRealmProxy.copyOrUpdate(realm,
                    (O1_2) realm.schema.getColumnInfo(MaterialType.class), (MaterialType) obj, update, cache, flags));
        }
        if (clazz.equals(Material.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_MaterialRealmProxy.copyOrUpdate(realm,
                    (M1) realm.schema.getColumnInfo(Material.class), (Material) obj, update, cache, flags));
        }
        if (clazz.equals(JobType.class)) {
            // JobType's proxy is reached through a static method with a one-letter name but the
            // same six arguments as copyOrUpdate; JobItemStatusChange and Document are called the
            // same way.
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_JobTypeRealmProxy.c(realm,
                    (K1_2) realm.schema.getColumnInfo(JobType.class), (JobType) obj, update, cache, flags));
        }
        if (clazz.equals(JobStatusGroup.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_JobStatusGroupRealmProxy.copyOrUpdate(realm,
                    (JobStatusGroupColumnInfo) realm.schema.getColumnInfo(JobStatusGroup.class), (JobStatusGroup) obj, update, cache, flags));
        }
        if (clazz.equals(JobStatusChange.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_JobStatusChangeRealmProxy.copyOrUpdate(realm,
                    (JobStatusChangeColumnInfo) realm.schema.getColumnInfo(JobStatusChange.class), (JobStatusChange) obj, update, cache, flags));
        }
        if (clazz.equals(JobStatus.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_JobStatusRealmProxy.copyOrUpdate(realm,
                    (I1_2) realm.schema.getColumnInfo(JobStatus.class), (JobStatus) obj, update, cache, flags));
        }
        if (clazz.equals(PelviRio.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_PelviRioRealmProxy.copyOrUpdate(realm,
                    (C1_2) realm.schema.getColumnInfo(PelviRio.class), (PelviRio) obj, update, cache, flags));
        }
        if (clazz.equals(JobItemStatusChange.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_JobItemStatusChangeRealmProxy.c(realm,
                    (w1_2) realm.schema.getColumnInfo(JobItemStatusChange.class), (JobItemStatusChange) obj, update, cache, flags));
        }
        if (clazz.equals(JobItemStatus.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_JobItemStatusRealmProxy.copyOrUpdate(realm,
                    (JobItemStatusColumnInfo) realm.schema.getColumnInfo(JobItemStatus.class), (JobItemStatus) obj, update, cache, flags));
        }
        if (clazz.equals(Job.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_JobRealmProxy.copyOrUpdate(realm,
                    (JobColumnInfo) realm.schema.getColumnInfo(Job.class), (Job) obj, update, cache, flags));
        }
        if (clazz.equals(IndividualProduction.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_IndividualProductionRealmProxy.copyOrUpdate(realm,
                    (ColumnInfo2) realm.schema.getColumnInfo(IndividualProduction.class), (IndividualProduction) obj, update, cache, flags));
        }
        if (clazz.equals(FileRecord.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_FileRecordRealmProxy.copyOrUpdate(realm,
                    (s1_2) realm.schema.getColumnInfo(FileRecord.class), (FileRecord) obj, update, cache, flags));
        }
        if (clazz.equals(EquipmentType.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_EquipmentTypeRealmProxy.copyOrUpdate(realm,
                    (EquipmentTypeColumnInfo) realm.schema.getColumnInfo(EquipmentType.class), (EquipmentType) obj, update, cache, flags));
        }
        if (clazz.equals(EquipmentSchedule.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_EquipmentScheduleRealmProxy.copyOrUpdate(realm,
                    (EquipmentScheduleColumnInfo) realm.schema.getColumnInfo(EquipmentSchedule.class), (EquipmentSchedule) obj, update, cache, flags));
        }
        if (clazz.equals(EquipmentPhase.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_EquipmentPhaseRealmProxy.copyOrUpdate(realm,
                    (k1_2) realm.schema.getColumnInfo(EquipmentPhase.class), (EquipmentPhase) obj, update, cache, flags));
        }
        if (clazz.equals(Equipment.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_EquipmentRealmProxy.copyOrUpdate(realm,
                    (EquipmentColumnInfo) realm.schema.getColumnInfo(Equipment.class), (Equipment) obj, update, cache, flags));
        }
        if (clazz.equals(DocumentsSchedule.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_DocumentsScheduleRealmProxy.copyOrUpdate(realm,
                    (DocumentsScheduleColumnInfo) realm.schema.getColumnInfo(DocumentsSchedule.class), (DocumentsSchedule) obj, update, cache, flags));
        }
        if (clazz.equals(DocumentSubmission.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_DocumentSubmissionRealmProxy.copyOrUpdate(realm,
                    (g1_2) realm.schema.getColumnInfo(DocumentSubmission.class), (DocumentSubmission) obj, update, cache, flags));
        }
        if (clazz.equals(DocumentFormValue.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_DocumentFormValueRealmProxy.copyOrUpdate(realm,
                    (DocumentFormValueColumnInfo) realm.schema.getColumnInfo(DocumentFormValue.class), (DocumentFormValue) obj, update, cache, flags));
        }
        if (clazz.equals(DocumentFolder.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_DocumentFolderRealmProxy.copyOrUpdate(realm,
                    (DocumentFolderColumnInfo) realm.schema.getColumnInfo(DocumentFolder.class), (DocumentFolder) obj, update, cache, flags));
        }
        if (clazz.equals(DocumentAnnotation.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_DocumentAnnotationRealmProxy.copyOrUpdate(realm,
                    (DocumentAnnotationColumnInfo) realm.schema.getColumnInfo(DocumentAnnotation.class), (DocumentAnnotation) obj, update, cache, flags));
        }
        if (clazz.equals(Document.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_DocumentRealmProxy.c(realm,
                    (e1_2) realm.schema.getColumnInfo(Document.class), (Document) obj, update, cache, flags));
        }
        if (clazz.equals(Customer.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_CustomerRealmProxy.copyOrUpdate(realm,
                    (CustomerColumnInfo) realm.schema.getColumnInfo(Customer.class), (Customer) obj, update, cache, flags));
        }
        if (clazz.equals(CustomReportsJobType.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_CustomReportsJobTypeRealmProxy.copyOrUpdate(realm,
                    (U0_2) realm.schema.getColumnInfo(CustomReportsJobType.class), (CustomReportsJobType) obj, update, cache, flags));
        }
        if (clazz.equals(CustomReport.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_CustomReportRealmProxy.copyOrUpdate(realm,
                    (S0_2) realm.schema.getColumnInfo(CustomReport.class), (CustomReport) obj, update, cache, flags));
        }
        if (clazz.equals(CrewTemplateData.class)) {
            // CrewTemplateData and Crew fetch column info through realm.getSchema() instead of the
            // realm.schema field used by the branches above.
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_CrewTemplateDataRealmProxy.copyOrUpdate(realm,
                    (Q0_2) realm.getSchema().getColumnInfo(CrewTemplateData.class), (CrewTemplateData) obj, update, cache, flags));
        }
        // Crew is tested in negated form: any class still unmatched and not Crew is unknown to
        // this module and is rejected before the Crew delegate runs.
        if (!clazz.equals(Crew.class)) {
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_CrewRealmProxy.copyOrUpdate(realm,
                (O0_2) realm.getSchema().getColumnInfo(Crew.class), (Crew) obj, update, cache, flags));
    }

    /**
     * Builds the column-key table for one model class from the schema found in the file. The
     * inline cases store each key in a field of the class-specific column info object, and
     * copyOrUpdate later writes columns through exactly those fields, so field names and order
     * here must stay in step with the builder calls there. Classes from Material onward let their
     * proxy build the table.
     */
    @Override
    public final io.realm.internal.ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Each proxy's schema field is read first so that the proxy class is loaded before its column info is built.
        if (clazz == null) {
            // A null class is rejected before any comparison, so the equals calls below never see
            // null.
            throw new NullPointerException("A class extending RealmObject must be provided");
        } else if (clazz.equals(PdfAutofillMeta.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_unsynced_PdfAutofillMetaRealmProxy.c;
            // The first constructor argument equals the number of addColumnDetails calls that
            // follow, here 2; every inline case keeps that match, for example Notification 8, User
            // 37 and Organization 62.
            T2_2 columnInfo = new T2_2(2, true);
            // The name looked up must be the same string getModelName returns for this class and f
            // maps back to it.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PdfAutofillMeta");
            // addColumnDetails takes the Java field name, the stored column name and the object
            // schema, and returns the column key kept in the field; both names are identical
            // throughout this method.
            columnInfo.e = columnInfo.addColumnDetails("fsKey", "fsKey", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("hasAutofillFields", "hasAutofillFields", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(Notification.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_unsynced_NotificationRealmProxy.d;
            // Eight columns, e to l; copyOrUpdate writes them in this same order for both update
            // and insert.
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
            // Two columns: id in e, which copyOrUpdate searches as the key, and guid in f.
            P2 columnInfo = new P2(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DrawerNotificationId");
            columnInfo.e = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("guid", "guid", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(DownloadMeta.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_unsynced_DownloadMetaRealmProxy.expectedObjectSchemaInfo;
            // Four columns: document_id, the key searched by copyOrUpdate, then the three flags.
            O2_2 columnInfo = new O2_2(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DownloadMeta");
            columnInfo.e = columnInfo.addColumnDetails("document_id", "document_id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("explicitlyDeleted", "explicitlyDeleted", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("noSpaceWarningShown", "noSpaceWarningShown", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("explicitlyDownloadedAfterThreshold", "explicitlyDownloadedAfterThreshold", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(DeviceLocation.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_unsynced_DeviceLocationRealmProxy.expectedObjectSchemaInfo;
            // Seven columns, none of them a key, matching DeviceLocation's absence from
            // hasPrimaryKey.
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
            // Five columns; id is an ordinary column here, as CrossOrgUser has no primary key in
            // this module.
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
            // Three columns; the four cache classes all begin with phaseId and date.
            J2_2 columnInfo = new J2_2(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CacheProduction");
            columnInfo.e = columnInfo.addColumnDetails("phaseId", "phaseId", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("date", "date", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("production_units", "production_units", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(CacheMaterialUsage.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_cache_CacheMaterialUsageRealmProxy.expectedObjectSchemaInfo;
            // Four columns: the CacheProduction layout with materialId added, and units in place
            // of production_units.
            I2_2 columnInfo = new I2_2(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CacheMaterialUsage");
            columnInfo.e = columnInfo.addColumnDetails("phaseId", "phaseId", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("date", "date", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("materialId", "materialId", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("units", "units", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(CacheLabor.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_cache_CacheLaborRealmProxy.expectedObjectSchemaInfo;
            // CacheLabor's three columns end in seconds; its column info is built here even though
            // its copying is delegated to its proxy.
            G2_2 columnInfo = new G2_2(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CacheLabor");
            columnInfo.e = columnInfo.addColumnDetails("phaseId", "phaseId", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("date", "date", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("seconds", "seconds", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(CacheEquipmentTime.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_cache_CacheEquipmentTimeRealmProxy.expectedObjectSchemaInfo;
            // Four columns: phaseId, date, equipmentId and seconds.
            E2_2 columnInfo = new E2_2(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CacheEquipmentTime");
            columnInfo.e = columnInfo.addColumnDetails("phaseId", "phaseId", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("date", "date", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("equipmentId", "equipmentId", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("seconds", "seconds", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(UserType.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_UserTypeRealmProxy.expectedObjectSchemaInfo;
            // Three columns with id last; d() requires an id field in JSON for this class and
            // hasPrimaryKey lists it.
            C2_2 columnInfo = new C2_2(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserType");
            columnInfo.e = columnInfo.addColumnDetails("key", "key", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(User.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_UserRealmProxy.expectedObjectSchemaInfo;
            // Thirty-seven columns from code to id. The fields run e to z and continue A to O;
            // each column info type has its own fields, so e is code here but guid for
            // Notification.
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
            columnInfo.O = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(Timelog.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_TimelogRealmProxy.expectedObjectSchemaInfo;
            // Forty-five columns; the fields run e to z and then A to W, with id last in W.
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
            columnInfo.W = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(SchedulesUser.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_SchedulesUserRealmProxy.expectedObjectSchemaInfo;
            w2_2 columnInfo = new w2_2(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SchedulesUser");
            columnInfo.e = columnInfo.addColumnDetails("schedule_id", "schedule_id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("user_id", "user_id", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(SchedulesPropertyGroup.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_SchedulesPropertyGroupRealmProxy.expectedObjectSchemaInfo;
            s2_2 columnInfo = new s2_2(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SchedulesPropertyGroup");
            columnInfo.e = columnInfo.addColumnDetails("property_group_id", "property_group_id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("schedule_id", "schedule_id", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(SchedulesProperty.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_SchedulesPropertyRealmProxy.expectedObjectSchemaInfo;
            u2_2 columnInfo = new u2_2(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SchedulesProperty");
            columnInfo.e = columnInfo.addColumnDetails("schedule_id", "schedule_id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("property_id", "property_id", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("value", "value", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(Schedule.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_ScheduleRealmProxy.expectedObjectSchemaInfo;
            // Fifty-one columns; after Z the fields continue as a0, b0 and c0, ending with id.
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
            columnInfo.a0 = columnInfo.addColumnDetails("feature_job_signoff", "feature_job_signoff", objectSchemaInfo);
            columnInfo.b0 = columnInfo.addColumnDetails("created", "created", objectSchemaInfo);
            columnInfo.c0 = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(PropertyGroup.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_PropertyGroupRealmProxy.expectedObjectSchemaInfo;
            m2_2 columnInfo = new m2_2(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PropertyGroup");
            columnInfo.e = columnInfo.addColumnDetails("organization_id", "organization_id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("description", "description", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(Property.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_PropertyRealmProxy.expectedObjectSchemaInfo;
            // Thirteen columns, e to q, in a type with a descriptive name, PropertyColumnInfo.
            PropertyColumnInfo columnInfo = new PropertyColumnInfo(13, true);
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
            k2_2 columnInfo = new k2_2(5, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PhasesUser");
            columnInfo.e = columnInfo.addColumnDetails("phase_id", "phase_id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("user_id", "user_id", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("schedule_id", "schedule_id", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("seconds", "seconds", objectSchemaInfo);
            columnInfo.i = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(PhasesSchedule.class)) {
            // PhasesSchedule's proxy exposes its schema as schemaInfo rather than
            // expectedObjectSchemaInfo; g() reads the same field.
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_PhasesScheduleRealmProxy.schemaInfo;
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
            // Phase's column info uses descriptive ColKey field names; its twenty-six columns end
            // with idColKey.
            PhaseColumnInfo columnInfo = new PhaseColumnInfo(26, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Phase");
            columnInfo.job_idColKey = columnInfo.addColumnDetails("job_id", "job_id", objectSchemaInfo);
            columnInfo.codeColKey = columnInfo.addColumnDetails("code", "code", objectSchemaInfo);
            columnInfo.nameColKey = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
            columnInfo.descriptionColKey = columnInfo.addColumnDetails("description", "description", objectSchemaInfo);
            columnInfo.unit_typeColKey = columnInfo.addColumnDetails("unit_type", "unit_type", objectSchemaInfo);
            columnInfo.accounting_system_codeColKey = columnInfo.addColumnDetails("accounting_system_code", "accounting_system_code", objectSchemaInfo);
            columnInfo.accounting_code_1ColKey = columnInfo.addColumnDetails("accounting_code_1", "accounting_code_1", objectSchemaInfo);
            columnInfo.accounting_code_2ColKey = columnInfo.addColumnDetails("accounting_code_2", "accounting_code_2", objectSchemaInfo);
            columnInfo.accounting_code_3ColKey = columnInfo.addColumnDetails("accounting_code_3", "accounting_code_3", objectSchemaInfo);
            columnInfo.unit_budgetColKey = columnInfo.addColumnDetails("unit_budget", "unit_budget", objectSchemaInfo);
            columnInfo.enable_labor_budgetColKey = columnInfo.addColumnDetails("enable_labor_budget", "enable_labor_budget", objectSchemaInfo);
            columnInfo.labor_budgetColKey = columnInfo.addColumnDetails("labor_budget", "labor_budget", objectSchemaInfo);
            columnInfo.enable_equipment_budgetColKey = columnInfo.addColumnDetails("enable_equipment_budget", "enable_equipment_budget", objectSchemaInfo);
            columnInfo.equipment_budgetColKey = columnInfo.addColumnDetails("equipment_budget", "equipment_budget", objectSchemaInfo);
            columnInfo.enable_material_budgetColKey = columnInfo.addColumnDetails("enable_material_budget", "enable_material_budget", objectSchemaInfo);
            columnInfo.expected_average_efficiencyColKey = columnInfo.addColumnDetails("expected_average_efficiency", "expected_average_efficiency", objectSchemaInfo);
            columnInfo.expected_efficiencyColKey = columnInfo.addColumnDetails("expected_efficiency", "expected_efficiency", objectSchemaInfo);
            columnInfo.expected_daily_production_unitsColKey = columnInfo.addColumnDetails("expected_daily_production_units", "expected_daily_production_units", objectSchemaInfo);
            columnInfo.enable_production_benchmarksColKey = columnInfo.addColumnDetails("enable_production_benchmarks", "enable_production_benchmarks", objectSchemaInfo);
            columnInfo.enable_efficiency_benchmarksColKey = columnInfo.addColumnDetails("enable_efficiency_benchmarks", "enable_efficiency_benchmarks", objectSchemaInfo);
            columnInfo.enable_production_targetColKey = columnInfo.addColumnDetails("enable_production_target", "enable_production_target", objectSchemaInfo);
            columnInfo.enable_statusColKey = columnInfo.addColumnDetails("enable_status", "enable_status", objectSchemaInfo);
            columnInfo.non_billableColKey = columnInfo.addColumnDetails("non_billable", "non_billable", objectSchemaInfo);
            columnInfo.app_show_labor_budgetColKey = columnInfo.addColumnDetails("app_show_labor_budget", "app_show_labor_budget", objectSchemaInfo);
            columnInfo.app_enable_labor_detailsColKey = columnInfo.addColumnDetails("app_enable_labor_details", "app_enable_labor_details", objectSchemaInfo);
            columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(OrganizationEfficiency.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_OrganizationEfficiencyRealmProxy.expectedObjectSchemaInfo;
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
            // Sixty-two columns, the largest table here; after Z the fields continue a0 to n0,
            // ending with id.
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
            columnInfo.n0 = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(OrgDefaultPropertyGroup.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_OrgDefaultPropertyGroupRealmProxy.expectedObjectSchemaInfo;
            a2_2 columnInfo = new a2_2(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OrgDefaultPropertyGroup");
            columnInfo.e = columnInfo.addColumnDetails("organization_id", "organization_id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("property_group_id", "property_group_id", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(NoteFileRecord.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_NoteFileRecordRealmProxy.expectedObjectSchemaInfo;
            W1_2 columnInfo = new W1_2(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("NoteFileRecord");
            columnInfo.e = columnInfo.addColumnDetails("note_id", "note_id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("file_record_id", "file_record_id", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("timestamp", "timestamp", objectSchemaInfo);
            columnInfo.h = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(Note.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_NoteRealmProxy.expectedObjectSchemaInfo;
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
            U1_2 columnInfo = new U1_2(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ModelMap");
            columnInfo.e = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(MaterialsSchedule.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_MaterialsScheduleRealmProxy.expectedObjectSchemaInfo;
            S1_2 columnInfo = new S1_2(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MaterialsSchedule");
            columnInfo.e = columnInfo.addColumnDetails("material_id", "material_id", objectSchemaInfo);
            columnInfo.f = columnInfo.addColumnDetails("schedule_id", "schedule_id", objectSchemaInfo);
            columnInfo.g = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(MaterialsPhase.class)) {
            // MaterialsPhase's proxy also names its schema field schemaInfo, matching the entry in
            // g().
            OsObjectSchemaInfo expectedObjectSchemaInfo = com_alritor_crewtracksandroid_models_MaterialsPhaseRealmProxy.schemaInfo;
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
            // From Material to Crew each proxy builds its own column info from the same
            // OsSchemaInfo, so the column list for those classes lives in the proxy, not here.
            // JobType, JobItemStatusChange and Document use a differently named static method for
            // this.
            return com_alritor_crewtracksandroid_models_MaterialRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(JobType.class)) {
            return com_alritor_crewtracksandroid_models_JobTypeRealmProxy.d(schemaInfo);
        } else if (clazz.equals(JobStatusGroup.class)) {
            return com_alritor_crewtracksandroid_models_JobStatusGroupRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(JobStatusChange.class)) {
            return com_alritor_crewtracksandroid_models_JobStatusChangeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(JobStatus.class)) {
            return com_alritor_crewtracksandroid_models_JobStatusRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PelviRio.class)) {
            return com_alritor_crewtracksandroid_models_PelviRioRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(JobItemStatusChange.class)) {
            return com_alritor_crewtracksandroid_models_JobItemStatusChangeRealmProxy.d(schemaInfo);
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
            return com_alritor_crewtracksandroid_models_DocumentRealmProxy.d(schemaInfo);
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
            // An unknown non-null class ends here with the module's missing-proxy exception.
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    // Creates a managed object of the given model class from a JSON object.
    @Override
    public final RealmModel d(Class clazz, Realm realm, JSONObject json)
        throws JSONException {
        // Null is rejected first; a non-null class not in the module falls through every branch to
        // the final throw without creating anything.
        if (clazz == null) {
            throw new NullPointerException("A class extending RealmObject must be provided");
        }

        // For keyed classes the key is handled first and the object created with it; the other
        // fields are then set one by one on that object.
        if (clazz.equals(PdfAutofillMeta.class)) {
            OsObjectSchemaInfo osSchemaInfo = com_alritor_crewtracksandroid_models_unsynced_PdfAutofillMetaRealmProxy.c;
            final List<String> excludeFields = Collections.<String>emptyList();
            // The key field must be present even if its value is null; a JSON object without
            // "fsKey" throws before any object is created.
            boolean jsonHasPrimaryKey = json.has("fsKey");
            if (!jsonHasPrimaryKey) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'fsKey'.");
            }
            PdfAutofillMeta obj;
            // A JSON null key is passed on as null and a present key as its string. Example:
            // {"fsKey":"a","hasAutofillFields":true} yields an object keyed "a" whose flag is
            // true.
            if (json.isNull("fsKey")) {
                obj = (com_alritor_crewtracksandroid_models_unsynced_PdfAutofillMetaRealmProxy) realm.e0(PdfAutofillMeta.class, null, excludeFields);
            } else {
                obj = (com_alritor_crewtracksandroid_models_unsynced_PdfAutofillMetaRealmProxy) realm.e0(PdfAutofillMeta.class, json.getString("fsKey"), excludeFields);
            }
            // A missing field is skipped and keeps whatever the new object was created with; an
            // explicit null throws because this boolean column is non-nullable.
            if (json.has("hasAutofillFields")) {
                if (json.isNull("hasAutofillFields")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasAutofillFields' to null.");
                } else {
                    obj.realmSet$hasAutofillFields((boolean) json.getBoolean("hasAutofillFields"));
                }
            }
            return (RealmModel) clazz.cast(obj);
        }

        // This branch always throws UnsupportedOperationException, so no JSON input can produce a
        // Notification through this method.
        if (clazz.equals(Notification.class)) {
            OsObjectSchemaInfo osSchemaInfo = com_alritor_crewtracksandroid_models_unsynced_NotificationRealmProxy.d;
            throw new UnsupportedOperationException("Creation of RealmModels from JSON containing RealmDictionary properties is not supported yet.");
        }

        if (clazz.equals(DrawerNotificationId.class)) {
            OsObjectSchemaInfo osSchemaInfo = com_alritor_crewtracksandroid_models_unsynced_DrawerNotificationIdRealmProxy.expectedObjectSchemaInfo;
            final List<String> excludeFields = Collections.<String>emptyList();
            // As with fsKey, the id field must be present; only its value may be null.
            boolean jsonHasPrimaryKey = json.has("id");
            if (!jsonHasPrimaryKey) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            com_alritor_crewtracksandroid_models_unsynced_DrawerNotificationIdRealmProxy obj;
            if (json.isNull("id")) {
                obj = (com_alritor_crewtracksandroid_models_unsynced_DrawerNotificationIdRealmProxy) realm.e0(DrawerNotificationId.class, null, excludeFields);
            } else {
                // A non-null id goes to helpers.ProxyHelpers.createObjectWithPrimaryKey with the
                // JSON, the field name, the realm and the class; only a JSON null key takes the
                // direct path above.
                obj = (com_alritor_crewtracksandroid_models_unsynced_DrawerNotificationIdRealmProxy) helpers.ProxyHelpers.createObjectWithPrimaryKey(json, "id", realm, DrawerNotificationId.class, excludeFields);
            }
            if (json.has("guid")) {
                if (json.isNull("guid")) {
                    // guid is nullable, so JSON null clears it instead of throwing.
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
            boolean jsonHasPrimaryKey = json.has("document_id");
            if (!jsonHasPrimaryKey) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'document_id'.");
            }
            DownloadMeta obj;
            if (json.isNull("document_id")) {
                obj = (com_alritor_crewtracksandroid_models_unsynced_DownloadMetaRealmProxy) realm.e0(DownloadMeta.class, null, excludeFields);
            } else {
                obj = (com_alritor_crewtracksandroid_models_unsynced_DownloadMetaRealmProxy) helpers.ProxyHelpers.createObjectWithPrimaryKey(json, "document_id", realm, DownloadMeta.class, excludeFields);
            }
            // Two of the three flags reject JSON null; the third, below, accepts it.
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
            // explicitlyDownloadedAfterThreshold accepts null and stores it, so from JSON it can
            // hold null, false or true, while the other two flags are never null.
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
            // DeviceLocation has no key, so an object is created unconditionally; calling d twice
            // with identical JSON creates two rows.
            DeviceLocation obj = (DeviceLocation) realm.f0(DeviceLocation.class, Collections.<String>emptyList());
            if (json.has("user_id")) {
                if (json.isNull("user_id")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'user_id' to null.");
                } else {
                    // getInt coerces numeric values, so a JSON 7.9 is stored as 7; the (int) cast
                    // adds nothing.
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
                    // event and datetime are nullable Strings; a JSON null clears them.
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
            if (json.has("latitude")) {
                if (json.isNull("latitude")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'latitude' to null.");
                } else {
                    // The three coordinates are non-nullable doubles: JSON null throws, and a
                    // missing field keeps the created object's value.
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
            // CrossOrgUser is created without a key as well; its id is set afterwards like any
            // other non-nullable int field.
            com_alritor_crewtracksandroid_models_unsynced_CrossOrgUserRealmProxyInterface obj = (com_alritor_crewtracksandroid_models_unsynced_CrossOrgUserRealmProxy) realm.f0(CrossOrgUser.class, Collections.<String>emptyList());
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
            com_alritor_crewtracksandroid_models_cache_CacheProductionRealmProxyInterface obj = (com_alritor_crewtracksandroid_models_cache_CacheProductionRealmProxy) realm.f0(CacheProduction.class, Collections.<String>emptyList());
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
                    // A date may arrive as text or as a number. Text goes to
                    // dates.DateUtils2.parseDate; anything else is read with getLong as
                    // milliseconds since the epoch, so 86400000 gives a Date one day after the
                    // epoch, and a value that is neither text nor a number makes getLong throw
                    // JSONException.
                    Object timestamp = json.get("date");
                    if (timestamp instanceof String) {
                        obj.realmSet$date(dates.DateUtils2.parseDate((String) timestamp));
                    } else {
                        obj.realmSet$date(new Date(json.getLong("date")));
                    }
                }
            }
            if (json.has("production_units")) {
                if (json.isNull("production_units")) {
                    obj.realmSet$production_units(null);
                } else {
                    // production_units is nullable; JSON null stores null rather than 0.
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
                    // Same date rule as CacheProduction: text is parsed, a number is taken as
                    // epoch milliseconds.
                    Object timestamp = json.get("date");
                    if (timestamp instanceof String) {
                        obj.realmSet$date(dates.DateUtils2.parseDate((String) timestamp));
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
            com_alritor_crewtracksandroid_models_cache_CacheLaborRealmProxy obj = (com_alritor_crewtracksandroid_models_cache_CacheLaborRealmProxy) realm.f0(CacheLabor.class, Collections.<String>emptyList());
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
                        obj.realmSet$date(dates.DateUtils2.parseDate((String) timestamp));
                    } else {
                        obj.realmSet$date(new Date(json.getLong("date")));
                    }
                }
            }
            if (json.has("seconds")) {
                if (json.isNull("seconds")) {
                    obj.realmSet$seconds(null);
                } else {
                    // CacheLabor reads seconds with getInt and CacheEquipmentTime below uses
                    // getLong, so only the latter keeps values outside the int range.
                    obj.realmSet$seconds((int) json.getInt("seconds"));
                }
            }
            return (RealmModel) clazz.cast(obj);
        }

        if (clazz.equals(CacheEquipmentTime.class)) {
            OsObjectSchemaInfo osSchemaInfo = com_alritor_crewtracksandroid_models_cache_CacheEquipmentTimeRealmProxy.expectedObjectSchemaInfo;
            com_alritor_crewtracksandroid_models_cache_CacheEquipmentTimeRealmProxy obj = (com_alritor_crewtracksandroid_models_cache_CacheEquipmentTimeRealmProxy) realm.f0(CacheEquipmentTime.class, Collections.<String>emptyList());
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
                        obj.realmSet$date(dates.DateUtils2.parseDate((String) timestamp));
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
            if (json.has("seconds")) {
                if (json.isNull("seconds")) {
                    obj.realmSet$seconds(null);
                } else {
                    // seconds is read as a long here and may also be null.
                    obj.realmSet$seconds((long) json.getLong("seconds"));
                }
            }
            return (RealmModel) clazz.cast(obj);
        }

        if (clazz.equals(UserType.class)) {
            OsObjectSchemaInfo osSchemaInfo = com_alritor_crewtracksandroid_models_UserTypeRealmProxy.expectedObjectSchemaInfo;
            final List<String> excludeFields = Collections.<String>emptyList();
            // UserType requires an id field; key and name below are nullable Strings.
            boolean jsonHasPrimaryKey = json.has("id");
            if (!jsonHasPrimaryKey) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            com_alritor_crewtracksandroid_models_UserTypeRealmProxy obj;
            if (json.isNull("id")) {
                obj = (com_alritor_crewtracksandroid_models_UserTypeRealmProxy) realm.e0(UserType.class, null, excludeFields);
            } else {
                obj = (com_alritor_crewtracksandroid_models_UserTypeRealmProxy) helpers.ProxyHelpers.createObjectWithPrimaryKey(json, "id", realm, UserType.class, excludeFields);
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

        if (clazz.equals(User.class)) {
            // User and Timelog hand the whole JSON to their proxy's static parser and return its
            // result cast to the model class; the field rules for them live in the proxy.
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_UserRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(Timelog.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_TimelogRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(SchedulesUser.class)) {
            OsObjectSchemaInfo osSchemaInfo = com_alritor_crewtracksandroid_models_SchedulesUserRealmProxy.expectedObjectSchemaInfo;
            final List<String> excludeFields = Collections.<String>emptyList();
            boolean jsonHasPrimaryKey = json.has("id");
            if (!jsonHasPrimaryKey) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            com_alritor_crewtracksandroid_models_SchedulesUserRealmProxy obj;
            if (json.isNull("id")) {
                obj = (com_alritor_crewtracksandroid_models_SchedulesUserRealmProxy) realm.e0(SchedulesUser.class, null, excludeFields);
            } else {
                obj = (com_alritor_crewtracksandroid_models_SchedulesUserRealmProxy) helpers.ProxyHelpers.createObjectWithPrimaryKey(json, "id", realm, SchedulesUser.class, excludeFields);
            }
            // Both foreign ids are non-nullable ints: JSON null throws, and an absent field keeps
            // the created object's value.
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
            com_alritor_crewtracksandroid_models_SchedulesPropertyGroupRealmProxy obj;
            if (json.isNull("id")) {
                obj = (com_alritor_crewtracksandroid_models_SchedulesPropertyGroupRealmProxy) realm.e0(SchedulesPropertyGroup.class, null, excludeFields);
            } else {
                obj = (com_alritor_crewtracksandroid_models_SchedulesPropertyGroupRealmProxy) helpers.ProxyHelpers.createObjectWithPrimaryKey(json, "id", realm, SchedulesPropertyGroup.class, excludeFields);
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
            com_alritor_crewtracksandroid_models_SchedulesPropertyRealmProxy obj;
            if (json.isNull("id")) {
                obj = (com_alritor_crewtracksandroid_models_SchedulesPropertyRealmProxy) realm.e0(SchedulesProperty.class, null, excludeFields);
            } else {
                obj = (com_alritor_crewtracksandroid_models_SchedulesPropertyRealmProxy) helpers.ProxyHelpers.createObjectWithPrimaryKey(json, "id", realm, SchedulesProperty.class, excludeFields);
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
            if (json.has("value")) {
                if (json.isNull("value")) {
                    // value is the only nullable field of SchedulesProperty here.
                    obj.realmSet$value(null);
                } else {
                    obj.realmSet$value((String) json.getString("value"));
                }
            }
            return (RealmModel) clazz.cast(obj);
        }

        if (clazz.equals(Schedule.class)) {
            // Schedule through Note, apart from the inline ModelMap below, also delegate their
            // parsing to their proxies.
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
            // OrgDefaultPropertyGroup's proxy entry point is named createFromJson;
            // MaterialsSchedule and CustomReportsJobType use other names too, but each receives
            // only realm and json.
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_OrgDefaultPropertyGroupRealmProxy.createFromJson(realm, json));
        }
        if (clazz.equals(NoteFileRecord.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_NoteFileRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(Note.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_NoteRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(ModelMap.class)) {
            // ModelMap is parsed inline: a required id key and one nullable name.
            OsObjectSchemaInfo osSchemaInfo = com_alritor_crewtracksandroid_models_ModelMapRealmProxy.expectedObjectSchemaInfo;
            final List<String> excludeFields = Collections.<String>emptyList();
            boolean jsonHasPrimaryKey = json.has("id");
            if (!jsonHasPrimaryKey) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            com_alritor_crewtracksandroid_models_ModelMapRealmProxy obj;
            if (json.isNull("id")) {
                obj = (com_alritor_crewtracksandroid_models_ModelMapRealmProxy) realm.e0(ModelMap.class, null, excludeFields);
            } else {
                obj = (com_alritor_crewtracksandroid_models_ModelMapRealmProxy) helpers.ProxyHelpers.createObjectWithPrimaryKey(json, "id", realm, ModelMap.class, excludeFields);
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
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_MaterialsScheduleRealmProxy.createOrUpdateFromJson(realm, json));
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
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_JobTypeRealmProxy.f(realm, json));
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
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_JobItemStatusChangeRealmProxy.f(realm, json));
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
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_DocumentRealmProxy.f(realm, json));
        }
        if (clazz.equals(Customer.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_CustomerRealmProxy.createOrUpdateUsingJsonObject(realm, json));
        }
        if (clazz.equals(CustomReportsJobType.class)) {
            return (RealmModel) clazz.cast(com_alritor_crewtracksandroid_models_CustomReportsJobTypeRealmProxy.createUsingJsonObject(realm, json));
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

        // Reached only for a class not listed above.
        throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
    }

    // Maps a schema class name to its model class.
    @Override
    public final Class f(String className) {
        // Both null and "" are rejected with NullPointerException before any comparison.
        if (className == null || className.isEmpty()) {
            throw new NullPointerException("A class extending RealmObject must be provided");
        }

        // Matching is exact and case-sensitive, so "crew" does not match "Crew". Each string must
        // equal what getModelName returns for the class, so that the two methods undo each other.
        if (className.equals("PdfAutofillMeta")) { return PdfAutofillMeta.class; }
        if (className.equals("Notification")) { return Notification.class; }
        if (className.equals("DrawerNotificationId")) { return DrawerNotificationId.class; }
        if (className.equals("DownloadMeta")) { return DownloadMeta.class; }
        if (className.equals("DeviceLocation")) { return DeviceLocation.class; }
        if (className.equals("CrossOrgUser")) { return CrossOrgUser.class; }
        if (className.equals("CacheProduction")) { return CacheProduction.class; }
        if (className.equals("CacheMaterialUsage")) { return CacheMaterialUsage.class; }
        if (className.equals("CacheLabor")) { return CacheLabor.class; }
        if (className.equals("CacheEquipmentTime")) { return CacheEquipmentTime.class; }
        if (className.equals("UserType")) { return UserType.class; }
        if (className.equals("User")) { return User.class; }
        if (className.equals("Timelog")) { return Timelog.class; }
        if (className.equals("SchedulesUser")) { return SchedulesUser.class; }
        if (className.equals("SchedulesPropertyGroup")) { return SchedulesPropertyGroup.class; }
        if (className.equals("SchedulesProperty")) { return SchedulesProperty.class; }
        if (className.equals("Schedule")) { return Schedule.class; }
        if (className.equals("PropertyGroup")) { return PropertyGroup.class; }
        if (className.equals("Property")) { return Property.class; }
        if (className.equals("PhasesUser")) { return PhasesUser.class; }
        if (className.equals("PhasesSchedule")) { return PhasesSchedule.class; }
        if (className.equals("Phase")) { return Phase.class; }
        if (className.equals("OrganizationEfficiency")) { return OrganizationEfficiency.class; }
        if (className.equals("Organization")) { return Organization.class; }
        if (className.equals("OrgDefaultPropertyGroup")) { return OrgDefaultPropertyGroup.class; }
        if (className.equals("NoteFileRecord")) { return NoteFileRecord.class; }
        if (className.equals("Note")) { return Note.class; }
        if (className.equals("ModelMap")) { return ModelMap.class; }
        if (className.equals("MaterialsSchedule")) { return MaterialsSchedule.class; }
        if (className.equals("MaterialsPhase")) { return MaterialsPhase.class; }
        if (className.equals("MaterialType")) { return MaterialType.class; }
        if (className.equals("Material")) { return Material.class; }
        if (className.equals("JobType")) { return JobType.class; }
        if (className.equals("JobStatusGroup")) { return JobStatusGroup.class; }
        if (className.equals("JobStatusChange")) { return JobStatusChange.class; }
        if (className.equals("JobStatus")) { return JobStatus.class; }
        if (className.equals("PelviRio")) { return PelviRio.class; }
        if (className.equals("JobItemStatusChange")) { return JobItemStatusChange.class; }
        if (className.equals("JobItemStatus")) { return JobItemStatus.class; }
        if (className.equals("Job")) { return Job.class; }
        if (className.equals("IndividualProduction")) { return IndividualProduction.class; }
        if (className.equals("FileRecord")) { return FileRecord.class; }
        if (className.equals("EquipmentType")) { return EquipmentType.class; }
        if (className.equals("EquipmentSchedule")) { return EquipmentSchedule.class; }
        if (className.equals("EquipmentPhase")) { return EquipmentPhase.class; }
        if (className.equals("Equipment")) { return Equipment.class; }
        if (className.equals("DocumentsSchedule")) { return DocumentsSchedule.class; }
        if (className.equals("DocumentSubmission")) { return DocumentSubmission.class; }
        if (className.equals("DocumentFormValue")) { return DocumentFormValue.class; }
        if (className.equals("DocumentFolder")) { return DocumentFolder.class; }
        if (className.equals("DocumentAnnotation")) { return DocumentAnnotation.class; }
        if (className.equals("Document")) { return Document.class; }
        if (className.equals("Customer")) { return Customer.class; }
        if (className.equals("CustomReportsJobType")) { return CustomReportsJobType.class; }
        if (className.equals("CustomReport")) { return CustomReport.class; }
        if (className.equals("CrewTemplateData")) { return CrewTemplateData.class; }
        if (className.equals("Crew")) { return Crew.class; }
        // An unmatched name throws RealmException with a message that quotes the name, unlike the
        // missing-proxy exception the Class-based methods use.
        throw new RealmException(StringConcat.concat("'", className, "' is not part of the schema for this Realm."));
    }

    // Maps each model class to its proxy's schema info.
    @Override
    public final HashMap g() {
        // A new map is built on each call, so a caller may change it without affecting later
        // calls; its capacity of 57 equals the number of entries put.
        HashMap modelMap = new HashMap<>(57);
        // Each value is the proxy's static schema field, the same one createColumnInfo and
        // copyOrUpdate read for the class. Its name varies between proxies, for example schemaInfo
        // for PhasesSchedule and schema for CrewTemplateData, so a new entry must use whatever
        // field its proxy declares.
        modelMap.put(PdfAutofillMeta.class, com_alritor_crewtracksandroid_models_unsynced_PdfAutofillMetaRealmProxy.c);
        modelMap.put(Notification.class, com_alritor_crewtracksandroid_models_unsynced_NotificationRealmProxy.d);
        modelMap.put(DrawerNotificationId.class, com_alritor_crewtracksandroid_models_unsynced_DrawerNotificationIdRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(DownloadMeta.class, com_alritor_crewtracksandroid_models_unsynced_DownloadMetaRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(DeviceLocation.class, com_alritor_crewtracksandroid_models_unsynced_DeviceLocationRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(CrossOrgUser.class, com_alritor_crewtracksandroid_models_unsynced_CrossOrgUserRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(CacheProduction.class, com_alritor_crewtracksandroid_models_cache_CacheProductionRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(CacheMaterialUsage.class, com_alritor_crewtracksandroid_models_cache_CacheMaterialUsageRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(CacheLabor.class, com_alritor_crewtracksandroid_models_cache_CacheLaborRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(CacheEquipmentTime.class, com_alritor_crewtracksandroid_models_cache_CacheEquipmentTimeRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(UserType.class, com_alritor_crewtracksandroid_models_UserTypeRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(User.class, com_alritor_crewtracksandroid_models_UserRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(Timelog.class, com_alritor_crewtracksandroid_models_TimelogRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(SchedulesUser.class, com_alritor_crewtracksandroid_models_SchedulesUserRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(SchedulesPropertyGroup.class, com_alritor_crewtracksandroid_models_SchedulesPropertyGroupRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(SchedulesProperty.class, com_alritor_crewtracksandroid_models_SchedulesPropertyRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(Schedule.class, com_alritor_crewtracksandroid_models_ScheduleRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(PropertyGroup.class, com_alritor_crewtracksandroid_models_PropertyGroupRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(Property.class, com_alritor_crewtracksandroid_models_PropertyRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(PhasesUser.class, com_alritor_crewtracksandroid_models_PhasesUserRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(PhasesSchedule.class, com_alritor_crewtracksandroid_models_PhasesScheduleRealmProxy.schemaInfo);
        modelMap.put(Phase.class, com_alritor_crewtracksandroid_models_PhaseRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(OrganizationEfficiency.class, com_alritor_crewtracksandroid_models_OrganizationEfficiencyRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(Organization.class, com_alritor_crewtracksandroid_models_OrganizationRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(OrgDefaultPropertyGroup.class, com_alritor_crewtracksandroid_models_OrgDefaultPropertyGroupRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(NoteFileRecord.class, com_alritor_crewtracksandroid_models_NoteFileRecordRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(Note.class, com_alritor_crewtracksandroid_models_NoteRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(ModelMap.class, com_alritor_crewtracksandroid_models_ModelMapRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(MaterialsSchedule.class, com_alritor_crewtracksandroid_models_MaterialsScheduleRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(MaterialsPhase.class, com_alritor_crewtracksandroid_models_MaterialsPhaseRealmProxy.schemaInfo);
        modelMap.put(MaterialType.class, com_alritor_crewtracksandroid_models_MaterialTypeRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(Material.class, com_alritor_crewtracksandroid_models_MaterialRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(JobType.class, com_alritor_crewtracksandroid_models_JobTypeRealmProxy.c);
        modelMap.put(JobStatusGroup.class, com_alritor_crewtracksandroid_models_JobStatusGroupRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(JobStatusChange.class, com_alritor_crewtracksandroid_models_JobStatusChangeRealmProxy.objectSchemaInfo);
        modelMap.put(JobStatus.class, com_alritor_crewtracksandroid_models_JobStatusRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(PelviRio.class, com_alritor_crewtracksandroid_models_PelviRioRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(JobItemStatusChange.class, com_alritor_crewtracksandroid_models_JobItemStatusChangeRealmProxy.c);
        modelMap.put(JobItemStatus.class, com_alritor_crewtracksandroid_models_JobItemStatusRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(Job.class, com_alritor_crewtracksandroid_models_JobRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(IndividualProduction.class, com_alritor_crewtracksandroid_models_IndividualProductionRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(FileRecord.class, com_alritor_crewtracksandroid_models_FileRecordRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(EquipmentType.class, com_alritor_crewtracksandroid_models_EquipmentTypeRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(EquipmentSchedule.class, com_alritor_crewtracksandroid_models_EquipmentScheduleRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(EquipmentPhase.class, com_alritor_crewtracksandroid_models_EquipmentPhaseRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(Equipment.class, com_alritor_crewtracksandroid_models_EquipmentRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(DocumentsSchedule.class, com_alritor_crewtracksandroid_models_DocumentsScheduleRealmProxy.schemaInfo);
        modelMap.put(DocumentSubmission.class, com_alritor_crewtracksandroid_models_DocumentSubmissionRealmProxy.objectSchemaInfo);
        modelMap.put(DocumentFormValue.class, com_alritor_crewtracksandroid_models_DocumentFormValueRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(DocumentFolder.class, com_alritor_crewtracksandroid_models_DocumentFolderRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(DocumentAnnotation.class, com_alritor_crewtracksandroid_models_DocumentAnnotationRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(Document.class, com_alritor_crewtracksandroid_models_DocumentRealmProxy.c);
        modelMap.put(Customer.class, com_alritor_crewtracksandroid_models_CustomerRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(CustomReportsJobType.class, com_alritor_crewtracksandroid_models_CustomReportsJobTypeRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(CustomReport.class, com_alritor_crewtracksandroid_models_CustomReportRealmProxy.expectedObjectSchemaInfo);
        modelMap.put(CrewTemplateData.class, com_alritor_crewtracksandroid_models_CrewTemplateDataRealmProxy.schema);
        modelMap.put(Crew.class, com_alritor_crewtracksandroid_models_CrewRealmProxy.expectedObjectSchemaInfo);
        return modelMap;
    }

    @Override
    public final Set i() {
        // Returns the shared unmodifiable set itself, not a copy, so every caller sees one
        // instance.
        return MODEL_CLASSES;
    }

    @Override
    public final String getModelName(Class clazz) {
        // Only exact model classes match: a proxy class reaches the final throw, whereas
        // hasPrimaryKey accepts it. A null clazz throws NullPointerException at this first equals
        // call.
        if (clazz.equals(PdfAutofillMeta.class)) {
            // Each returned name is the one createColumnInfo looks up with getObjectSchemaInfo and
            // that f maps back to the class.
            return "PdfAutofillMeta";
        }
        if (clazz.equals(Notification.class)) {
            return "Notification";
        }
        if (clazz.equals(DrawerNotificationId.class)) {
            return "DrawerNotificationId";
        }
        if (clazz.equals(DownloadMeta.class)) {
            return "DownloadMeta";
        }
        if (clazz.equals(DeviceLocation.class)) {
            return "DeviceLocation";
        }
        if (clazz.equals(CrossOrgUser.class)) {
            return "CrossOrgUser";
        }
        if (clazz.equals(CacheProduction.class)) {
            return "CacheProduction";
        }
        if (clazz.equals(CacheMaterialUsage.class)) {
            return "CacheMaterialUsage";
        }
        if (clazz.equals(CacheLabor.class)) {
            return "CacheLabor";
        }
        if (clazz.equals(CacheEquipmentTime.class)) {
            return "CacheEquipmentTime";
        }
        if (clazz.equals(UserType.class)) {
            return "UserType";
        }
        if (clazz.equals(User.class)) {
            return "User";
        }
        if (clazz.equals(Timelog.class)) {
            return "Timelog";
        }
        if (clazz.equals(SchedulesUser.class)) {
            return "SchedulesUser";
        }
        if (clazz.equals(SchedulesPropertyGroup.class)) {
            return "SchedulesPropertyGroup";
        }
        if (clazz.equals(SchedulesProperty.class)) {
            return "SchedulesProperty";
        }
        if (clazz.equals(Schedule.class)) {
            return "Schedule";
        }
        if (clazz.equals(PropertyGroup.class)) {
            return "PropertyGroup";
        }
        if (clazz.equals(Property.class)) {
            return "Property";
        }
        if (clazz.equals(PhasesUser.class)) {
            return "PhasesUser";
        }
        if (clazz.equals(PhasesSchedule.class)) {
            return "PhasesSchedule";
        }
        if (clazz.equals(Phase.class)) {
            return "Phase";
        }
        if (clazz.equals(OrganizationEfficiency.class)) {
            return "OrganizationEfficiency";
        }
        if (clazz.equals(Organization.class)) {
            return "Organization";
        }
        if (clazz.equals(OrgDefaultPropertyGroup.class)) {
            return "OrgDefaultPropertyGroup";
        }
        if (clazz.equals(NoteFileRecord.class)) {
            return "NoteFileRecord";
        }
        if (clazz.equals(Note.class)) {
            return "Note";
        }
        if (clazz.equals(ModelMap.class)) {
            return "ModelMap";
        }
        if (clazz.equals(MaterialsSchedule.class)) {
            return "MaterialsSchedule";
        }
        if (clazz.equals(MaterialsPhase.class)) {
            return "MaterialsPhase";
        }
        if (clazz.equals(MaterialType.class)) {
            return "MaterialType";
        }
        if (clazz.equals(Material.class)) {
            return "Material";
        }
        if (clazz.equals(JobType.class)) {
            return "JobType";
        }
        if (clazz.equals(JobStatusGroup.class)) {
            return "JobStatusGroup";
        }
        if (clazz.equals(JobStatusChange.class)) {
            return "JobStatusChange";
        }
        if (clazz.equals(JobStatus.class)) {
            return "JobStatus";
        }
        if (clazz.equals(PelviRio.class)) {
            return "PelviRio";
        }
        if (clazz.equals(JobItemStatusChange.class)) {
            return "JobItemStatusChange";
        }
        if (clazz.equals(JobItemStatus.class)) {
            return "JobItemStatus";
        }
        if (clazz.equals(Job.class)) {
            return "Job";
        }
        if (clazz.equals(IndividualProduction.class)) {
            return "IndividualProduction";
        }
        if (clazz.equals(FileRecord.class)) {
            return "FileRecord";
        }
        if (clazz.equals(EquipmentType.class)) {
            return "EquipmentType";
        }
        if (clazz.equals(EquipmentSchedule.class)) {
            return "EquipmentSchedule";
        }
        if (clazz.equals(EquipmentPhase.class)) {
            return "EquipmentPhase";
        }
        if (clazz.equals(Equipment.class)) {
            return "Equipment";
        }
        if (clazz.equals(DocumentsSchedule.class)) {
            return "DocumentsSchedule";
        }
        if (clazz.equals(DocumentSubmission.class)) {
            return "DocumentSubmission";
        }
        if (clazz.equals(DocumentFormValue.class)) {
            return "DocumentFormValue";
        }
        if (clazz.equals(DocumentFolder.class)) {
            return "DocumentFolder";
        }
        if (clazz.equals(DocumentAnnotation.class)) {
            return "DocumentAnnotation";
        }
        if (clazz.equals(Document.class)) {
            return "Document";
        }
        if (clazz.equals(Customer.class)) {
            return "Customer";
        }
        if (clazz.equals(CustomReportsJobType.class)) {
            return "CustomReportsJobType";
        }
        if (clazz.equals(CustomReport.class)) {
            return "CustomReport";
        }
        if (clazz.equals(CrewTemplateData.class)) {
            return "CrewTemplateData";
        }
        if (clazz.equals(Crew.class)) {
            return "Crew";
        }
        // Reached for a class that is not one of the model classes, including a proxy class.
        throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
    }

    @Override
    public final boolean hasPrimaryKey(Class clazz) {
        // isAssignableFrom accepts the model class and any subclass, so a proxy class answers the
        // same as its model. DeviceLocation, CrossOrgUser and the four Cache classes are absent
        // and answer false, as does any class outside the module, without an exception; these six
        // are the ones copyOrUpdate handles without the update flag.
        return PdfAutofillMeta.class.isAssignableFrom(clazz)
               || Notification.class.isAssignableFrom(clazz)
               || DrawerNotificationId.class.isAssignableFrom(clazz)
               || DownloadMeta.class.isAssignableFrom(clazz)
               || UserType.class.isAssignableFrom(clazz)
               || User.class.isAssignableFrom(clazz)
               || Timelog.class.isAssignableFrom(clazz)
               || SchedulesUser.class.isAssignableFrom(clazz)
               || SchedulesPropertyGroup.class.isAssignableFrom(clazz)
               || SchedulesProperty.class.isAssignableFrom(clazz)
               || Schedule.class.isAssignableFrom(clazz)
               || PropertyGroup.class.isAssignableFrom(clazz)
               || Property.class.isAssignableFrom(clazz)
               || PhasesUser.class.isAssignableFrom(clazz)
               || PhasesSchedule.class.isAssignableFrom(clazz)
               || Phase.class.isAssignableFrom(clazz)
               || OrganizationEfficiency.class.isAssignableFrom(clazz)
               || Organization.class.isAssignableFrom(clazz)
               || OrgDefaultPropertyGroup.class.isAssignableFrom(clazz)
               || NoteFileRecord.class.isAssignableFrom(clazz)
               || Note.class.isAssignableFrom(clazz)
               || ModelMap.class.isAssignableFrom(clazz)
               || MaterialsSchedule.class.isAssignableFrom(clazz)
               || MaterialsPhase.class.isAssignableFrom(clazz)
               || MaterialType.class.isAssignableFrom(clazz)
               || Material.class.isAssignableFrom(clazz)
               || JobType.class.isAssignableFrom(clazz)
               || JobStatusGroup.class.isAssignableFrom(clazz)
               || JobStatusChange.class.isAssignableFrom(clazz)
               || JobStatus.class.isAssignableFrom(clazz)
               || PelviRio.class.isAssignableFrom(clazz)
               || JobItemStatusChange.class.isAssignableFrom(clazz)
               || JobItemStatus.class.isAssignableFrom(clazz)
               || Job.class.isAssignableFrom(clazz)
               || IndividualProduction.class.isAssignableFrom(clazz)
               || FileRecord.class.isAssignableFrom(clazz)
               || EquipmentType.class.isAssignableFrom(clazz)
               || EquipmentSchedule.class.isAssignableFrom(clazz)
               || EquipmentPhase.class.isAssignableFrom(clazz)
               || Equipment.class.isAssignableFrom(clazz)
               || DocumentsSchedule.class.isAssignableFrom(clazz)
               || DocumentSubmission.class.isAssignableFrom(clazz)
               || DocumentFormValue.class.isAssignableFrom(clazz)
               || DocumentFolder.class.isAssignableFrom(clazz)
               || DocumentAnnotation.class.isAssignableFrom(clazz)
               || Document.class.isAssignableFrom(clazz)
               || Customer.class.isAssignableFrom(clazz)
               || CustomReportsJobType.class.isAssignableFrom(clazz)
               || CustomReport.class.isAssignableFrom(clazz)
               || CrewTemplateData.class.isAssignableFrom(clazz)
               || Crew.class.isAssignableFrom(clazz);
    }

    @Override
    public final boolean isEmbedded(Class<? extends RealmModel> clazz) {
        // Every model class answers false, and there is no default answer, so an unknown class
        // throws rather than being treated as not embedded. The tests use equals, so a proxy class
        // throws here too.
        if (clazz.equals(com.alritor.crewtracksandroid.models.unsynced.PdfAutofillMeta.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.unsynced.Notification.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.unsynced.DrawerNotificationId.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.unsynced.DownloadMeta.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.unsynced.DeviceLocation.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.unsynced.CrossOrgUser.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.cache.CacheProduction.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.cache.CacheMaterialUsage.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.cache.CacheLabor.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.cache.CacheEquipmentTime.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.UserType.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.User.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.Timelog.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.SchedulesUser.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.SchedulesPropertyGroup.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.SchedulesProperty.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.Schedule.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.PropertyGroup.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.Property.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.PhasesUser.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.PhasesSchedule.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.Phase.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.OrganizationEfficiency.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.Organization.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.OrgDefaultPropertyGroup.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.NoteFileRecord.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.Note.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.ModelMap.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.MaterialsSchedule.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.MaterialsPhase.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.MaterialType.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.Material.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.JobType.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.JobStatusGroup.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.JobStatusChange.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.JobStatus.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.PelviRio.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.JobItemStatusChange.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.JobItemStatus.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.Job.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.IndividualProduction.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.FileRecord.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.EquipmentType.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.EquipmentSchedule.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.EquipmentPhase.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.Equipment.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.DocumentsSchedule.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.DocumentSubmission.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.DocumentFormValue.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.DocumentFolder.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.DocumentAnnotation.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.Document.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.Customer.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.CustomReportsJobType.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.CustomReport.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.CrewTemplateData.class)) {
            return false;
        }
        if (clazz.equals(com.alritor.crewtracksandroid.models.Crew.class)) {
            return false;
        }
        // An unknown class is rejected here, as in getModelName.
        throw getMissingProxyClassException(clazz);
    }

    @Override
    public final <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched before the try so the finally block clears the same object this
        // call sets.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Setting the context first is what ties the proxy to the row: each constructor below
            // runs while the context holds baseRealm, row, columnInfo, acceptDefaultValue and
            // excludeFields.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);

            // The null check runs after the context is set; the finally block still clears it when
            // this throws.
            if(clazz == null) {
                throw new NullPointerException("A class extending RealmObject must be provided");
            }

            if (clazz.equals(com.alritor.crewtracksandroid.models.unsynced.PdfAutofillMeta.class)) {
                // Each call constructs a fresh proxy, so two calls with the same row return two
                // distinct objects over that one row.
                return clazz.cast(new com_alritor_crewtracksandroid_models_unsynced_PdfAutofillMetaRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.unsynced.Notification.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_unsynced_NotificationRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.unsynced.DrawerNotificationId.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_unsynced_DrawerNotificationIdRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.unsynced.DownloadMeta.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_unsynced_DownloadMetaRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.unsynced.DeviceLocation.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_unsynced_DeviceLocationRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.unsynced.CrossOrgUser.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_unsynced_CrossOrgUserRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.cache.CacheProduction.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_cache_CacheProductionRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.cache.CacheMaterialUsage.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_cache_CacheMaterialUsageRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.cache.CacheLabor.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_cache_CacheLaborRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.cache.CacheEquipmentTime.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_cache_CacheEquipmentTimeRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.UserType.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_UserTypeRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.User.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_UserRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.Timelog.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_TimelogRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.SchedulesUser.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_SchedulesUserRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.SchedulesPropertyGroup.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_SchedulesPropertyGroupRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.SchedulesProperty.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_SchedulesPropertyRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.Schedule.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_ScheduleRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.PropertyGroup.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_PropertyGroupRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.Property.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_PropertyRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.PhasesUser.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_PhasesUserRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.PhasesSchedule.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_PhasesScheduleRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.Phase.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_PhaseRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.OrganizationEfficiency.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_OrganizationEfficiencyRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.Organization.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_OrganizationRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.OrgDefaultPropertyGroup.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_OrgDefaultPropertyGroupRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.NoteFileRecord.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_NoteFileRecordRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.Note.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_NoteRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.ModelMap.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_ModelMapRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.MaterialsSchedule.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_MaterialsScheduleRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.MaterialsPhase.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_MaterialsPhaseRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.MaterialType.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_MaterialTypeRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.Material.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_MaterialRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.JobType.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_JobTypeRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.JobStatusGroup.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_JobStatusGroupRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.JobStatusChange.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_JobStatusChangeRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.JobStatus.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_JobStatusRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.PelviRio.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_PelviRioRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.JobItemStatusChange.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_JobItemStatusChangeRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.JobItemStatus.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_JobItemStatusRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.Job.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_JobRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.IndividualProduction.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_IndividualProductionRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.FileRecord.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_FileRecordRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.EquipmentType.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_EquipmentTypeRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.EquipmentSchedule.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_EquipmentScheduleRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.EquipmentPhase.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_EquipmentPhaseRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.Equipment.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_EquipmentRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.DocumentsSchedule.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_DocumentsScheduleRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.DocumentSubmission.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_DocumentSubmissionRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.DocumentFormValue.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_DocumentFormValueRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.DocumentFolder.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_DocumentFolderRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.DocumentAnnotation.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_DocumentAnnotationRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.Document.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_DocumentRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.Customer.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_CustomerRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.CustomReportsJobType.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_CustomReportsJobTypeRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.CustomReport.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_CustomReportRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.CrewTemplateData.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_CrewTemplateDataRealmProxy());
            }
            if (clazz.equals(com.alritor.crewtracksandroid.models.Crew.class)) {
                return clazz.cast(new com_alritor_crewtracksandroid_models_CrewRealmProxy());
            }
            // An unknown class throws while the context is set; the finally below still clears it.
            throw getMissingProxyClassException(clazz);
        } finally {
            // Clearing on every exit keeps a stale row from reaching the next proxy constructed on
            // this thread.
            objectContext.clear();
        }
    }

    @Override
    public final void updateEmbeddedObject(Realm realm, RealmModel realmObject, RealmModel newObject, HashMap cache, Set excludeFields) {
        // None of this module's model classes is embedded, so every known one is rejected here.
        Class superclass = newObject.getClass().getSuperclass();

        // The test uses newObject's superclass, so only a proxy instance can match a model class;
        // an unmanaged model instance yields its parent class and ends at the missing-proxy throw.
        // Every path throws, so the method never returns normally.
        if (superclass.equals(com.alritor.crewtracksandroid.models.unsynced.PdfAutofillMeta.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.unsynced.PdfAutofillMeta");
        }
        if (superclass.equals(Notification.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.unsynced.Notification");
        }
        if (superclass.equals(DrawerNotificationId.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.unsynced.DrawerNotificationId");
        }
        if (superclass.equals(DownloadMeta.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.unsynced.DownloadMeta");
        }
        if (superclass.equals(DeviceLocation.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.unsynced.DeviceLocation");
        }
        if (superclass.equals(CrossOrgUser.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.unsynced.CrossOrgUser");
        }
        if (superclass.equals(CacheProduction.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.cache.CacheProduction");
        }
        if (superclass.equals(CacheMaterialUsage.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.cache.CacheMaterialUsage");
        }
        if (superclass.equals(CacheLabor.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.cache.CacheLabor");
        }
        if (superclass.equals(CacheEquipmentTime.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.cache.CacheEquipmentTime");
        }
        if (superclass.equals(UserType.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.UserType");
        }
        if (superclass.equals(User.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.User");
        }
        if (superclass.equals(Timelog.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.Timelog");
        }
        if (superclass.equals(SchedulesUser.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.SchedulesUser");
        }
        if (superclass.equals(SchedulesPropertyGroup.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.SchedulesPropertyGroup");
        }
        if (superclass.equals(SchedulesProperty.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.SchedulesProperty");
        }
        if (superclass.equals(Schedule.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.Schedule");
        }
        if (superclass.equals(PropertyGroup.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.PropertyGroup");
        }
        if (superclass.equals(Property.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.Property");
        }
        if (superclass.equals(PhasesUser.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.PhasesUser");
        }
        if (superclass.equals(PhasesSchedule.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.PhasesSchedule");
        }
        if (superclass.equals(Phase.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.Phase");
        }
        if (superclass.equals(OrganizationEfficiency.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.OrganizationEfficiency");
        }
        if (superclass.equals(Organization.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.Organization");
        }
        if (superclass.equals(OrgDefaultPropertyGroup.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.OrgDefaultPropertyGroup");
        }
        if (superclass.equals(NoteFileRecord.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.NoteFileRecord");
        }
        if (superclass.equals(Note.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.Note");
        }
        if (superclass.equals(ModelMap.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.ModelMap");
        }
        if (superclass.equals(MaterialsSchedule.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.MaterialsSchedule");
        }
        if (superclass.equals(MaterialsPhase.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.MaterialsPhase");
        }
        if (superclass.equals(MaterialType.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.MaterialType");
        }
        if (superclass.equals(Material.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.Material");
        }
        if (superclass.equals(JobType.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.JobType");
        }
        if (superclass.equals(JobStatusGroup.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.JobStatusGroup");
        }
        if (superclass.equals(JobStatusChange.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.JobStatusChange");
        }
        if (superclass.equals(JobStatus.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.JobStatus");
        }
        if (superclass.equals(PelviRio.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.PelviRio");
        }
        if (superclass.equals(JobItemStatusChange.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.JobItemStatusChange");
        }
        if (superclass.equals(JobItemStatus.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.JobItemStatus");
        }
        if (superclass.equals(Job.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.Job");
        }
        if (superclass.equals(IndividualProduction.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.IndividualProduction");
        }
        if (superclass.equals(FileRecord.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.FileRecord");
        }
        if (superclass.equals(EquipmentType.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.EquipmentType");
        }
        if (superclass.equals(EquipmentSchedule.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.EquipmentSchedule");
        }
        if (superclass.equals(EquipmentPhase.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.EquipmentPhase");
        }
        if (superclass.equals(Equipment.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.Equipment");
        }
        if (superclass.equals(DocumentsSchedule.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.DocumentsSchedule");
        }
        if (superclass.equals(DocumentSubmission.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.DocumentSubmission");
        }
        if (superclass.equals(DocumentFormValue.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.DocumentFormValue");
        }
        if (superclass.equals(DocumentFolder.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.DocumentFolder");
        }
        if (superclass.equals(DocumentAnnotation.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.DocumentAnnotation");
        }
        if (superclass.equals(Document.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.Document");
        }
        if (superclass.equals(Customer.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.Customer");
        }
        if (superclass.equals(CustomReportsJobType.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.CustomReportsJobType");
        }
        if (superclass.equals(CustomReport.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.CustomReport");
        }
        if (superclass.equals(CrewTemplateData.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.CrewTemplateData");
        }
        if (superclass.equals(Crew.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.Crew");
        }
        // Reached when the superclass is not one of the model classes.
        throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(superclass);
    }

    @Override
    public final boolean transformerApplied() {
        // Returns a fixed true; nothing in this class changes the answer.
        return true;
    }
}
