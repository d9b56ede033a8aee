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
import java.util.HashMap;
import java.util.Set;

/**
 * This mediator routes Realm's per-class operations for the model classes listed in the imports.
 * The model, cache and unsynced packages all go through the same dispatch.
 */
@RealmModule
class DefaultRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * This always ends by throwing; no path returns normally. The realm, realmObject, cache and
     * excludeFields arguments are never read, so passing different values cannot change the
     * outcome. Only the runtime class of newObject decides which exception is raised.
     */
    @Override
    public final void updateEmbeddedObject(Realm realm, RealmModel realmObject, RealmModel newObject, HashMap cache, Set excludeFields) {
        // None of this module's model classes is embedded, so every known one is rejected here.
        Class superclass = newObject.getClass().getSuperclass();

        // Each check is an exact equals on a distinct class, so at most one branch can match. That
        // makes the order of these blocks irrelevant to the result. A new model class added to
        // this module needs its own branch here. Without one, its objects reach the fallback throw
        // and are reported as a missing proxy instead of as not embedded.
        if (superclass.equals(com.alritor.crewtracksandroid.models.unsynced.PdfAutofillMeta.class)) {
            // The string passed in is the fully qualified name of the matched model class, and it
            // is used to build the exception message. It should match the class tested on the line
            // above, so a renamed or moved model needs both places updated together.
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
        // The classes under the unsynced package are also part of this module's schema. A merge of
        // an embedded object into any of them fails the same way as for the synced models.
        if (superclass.equals(CrossOrgUser.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.unsynced.CrossOrgUser");
        }
        // The classes under the cache package follow the same rule as every other model here, and
        // are rejected as non-embedded like the rest.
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
        // This is the last known model class. Any class that gets past this check is handled by
        // the generic fallback below.
        if (superclass.equals(Crew.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("com.alritor.crewtracksandroid.models.Crew");
        }
        // Reached only when the superclass matches none of the model classes above, so a class
        // outside this module falls through to here. A plain unmanaged instance whose class is
        // itself a model class also lands here, since its superclass is not that model class.
        // Either way it is reported as a missing proxy, not as a non-embedded class.
        throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(superclass);
    }

    /**
     * Realm checks this flag to decide whether model classes were processed by its bytecode
     * transformer. It affects how field access on managed objects is expected to behave at run
     * time.
     */
    @Override
    public final boolean transformerApplied() {
        // This is a constant true, so this module always reports that the transformer has run,
        // whatever state the model classes are in.
        return true;
    }
}
