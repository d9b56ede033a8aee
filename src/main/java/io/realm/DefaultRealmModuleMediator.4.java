package io.realm;

import app.compat.HashCombiner;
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
import io.realm.exceptions.RealmException;
import io.realm.internal.RealmProxyMediator;
import java.util.HashMap;
import java.util.Set;

/**
 * Every model class appears in two places: the name switch in f and the map in g. A class added to
 * or removed from the schema has to be changed in both, or name lookup and schema info will
 * disagree for it.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * This single static set is shared by every mediator instance and returned as is by i.
     */
    public static final Set a_3;

    // Maps a schema class name to its model class.
    @Override
    public final Class f(String className) {
        // A null or empty name is rejected before any lookup and raises NullPointerException, not
        // RealmException, so callers catching only RealmException will not see this case.
        if (className == null || className.isEmpty()) {
            throw new NullPointerException("A class extending RealmObject must be provided");
        }

        // Each check is an exact, case-sensitive match on the simple class name with no package
        // part. So the order of these checks never changes the result, and "Document" cannot match
        // "DocumentFolder". Two model classes with the same simple name in different packages
        // could not both be resolved here; the first check listed would win.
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
        // Any name not listed above, including one that differs only in case or has a package
        // prefix, ends here. The message quotes the name, so "job" gives "'job' is not part of the
        // schema for this Realm."
        throw new RealmException(HashCombiner.concat("'", className, "' is not part of the schema for this Realm."));
    }

    // Maps each model class to its proxy's schema info.
    @Override
    public final HashMap g() {
        // The capacity of 57 equals the number of entries put below. It should change along with
        // the list when a model is added or removed.
        HashMap modelMap = new HashMap<>(57);
        // The cache and unsynced packages are listed first, then the main models package in
        // reverse alphabetical order, matching the order of checks in f. HashMap keeps no
        // insertion order, so this order only helps keep the two lists in step when reading them
        // side by side.
        modelMap.put(PdfAutofillMeta.class, com_alritor_crewtracksandroid_models_unsynced_PdfAutofillMetaRealmProxy.c);
        // This entry reads d from its proxy while the others read c. The field is taken as it
        // stands.
        modelMap.put(Notification.class, com_alritor_crewtracksandroid_models_unsynced_NotificationRealmProxy.d);
        modelMap.put(DrawerNotificationId.class, com_alritor_crewtracksandroid_models_unsynced_DrawerNotificationIdRealmProxy.c);
        modelMap.put(DownloadMeta.class, com_alritor_crewtracksandroid_models_unsynced_DownloadMetaRealmProxy.c);
        modelMap.put(DeviceLocation.class, com_alritor_crewtracksandroid_models_unsynced_DeviceLocationRealmProxy.c);
        modelMap.put(CrossOrgUser.class, com_alritor_crewtracksandroid_models_unsynced_CrossOrgUserRealmProxy.c);
        modelMap.put(CacheProduction.class, com_alritor_crewtracksandroid_models_cache_CacheProductionRealmProxy.c);
        modelMap.put(CacheMaterialUsage.class, com_alritor_crewtracksandroid_models_cache_CacheMaterialUsageRealmProxy.c);
        modelMap.put(CacheLabor.class, com_alritor_crewtracksandroid_models_cache_CacheLaborRealmProxy.c);
        modelMap.put(CacheEquipmentTime.class, com_alritor_crewtracksandroid_models_cache_CacheEquipmentTimeRealmProxy.c);
        modelMap.put(UserType.class, com_alritor_crewtracksandroid_models_UserTypeRealmProxy.c);
        modelMap.put(User.class, com_alritor_crewtracksandroid_models_UserRealmProxy.c);
        modelMap.put(Timelog.class, com_alritor_crewtracksandroid_models_TimelogRealmProxy.c);
        modelMap.put(SchedulesUser.class, com_alritor_crewtracksandroid_models_SchedulesUserRealmProxy.c);
        modelMap.put(SchedulesPropertyGroup.class, com_alritor_crewtracksandroid_models_SchedulesPropertyGroupRealmProxy.c);
        modelMap.put(SchedulesProperty.class, com_alritor_crewtracksandroid_models_SchedulesPropertyRealmProxy.c);
        modelMap.put(Schedule.class, com_alritor_crewtracksandroid_models_ScheduleRealmProxy.c);
        modelMap.put(PropertyGroup.class, com_alritor_crewtracksandroid_models_PropertyGroupRealmProxy.c);
        modelMap.put(Property.class, com_alritor_crewtracksandroid_models_PropertyRealmProxy.c);
        modelMap.put(PhasesUser.class, com_alritor_crewtracksandroid_models_PhasesUserRealmProxy.c);
        modelMap.put(PhasesSchedule.class, com_alritor_crewtracksandroid_models_PhasesScheduleRealmProxy.c);
        modelMap.put(Phase.class, com_alritor_crewtracksandroid_models_PhaseRealmProxy.c);
        modelMap.put(OrganizationEfficiency.class, com_alritor_crewtracksandroid_models_OrganizationEfficiencyRealmProxy.c);
        modelMap.put(Organization.class, com_alritor_crewtracksandroid_models_OrganizationRealmProxy.c);
        modelMap.put(OrgDefaultPropertyGroup.class, com_alritor_crewtracksandroid_models_OrgDefaultPropertyGroupRealmProxy.c);
        modelMap.put(NoteFileRecord.class, com_alritor_crewtracksandroid_models_NoteFileRecordRealmProxy.c);
        modelMap.put(Note.class, com_alritor_crewtracksandroid_models_NoteRealmProxy.c);
        modelMap.put(ModelMap.class, com_alritor_crewtracksandroid_models_ModelMapRealmProxy.c);
        modelMap.put(MaterialsSchedule.class, com_alritor_crewtracksandroid_models_MaterialsScheduleRealmProxy.c);
        modelMap.put(MaterialsPhase.class, com_alritor_crewtracksandroid_models_MaterialsPhaseRealmProxy.c);
        modelMap.put(MaterialType.class, com_alritor_crewtracksandroid_models_MaterialTypeRealmProxy.c);
        modelMap.put(Material.class, com_alritor_crewtracksandroid_models_MaterialRealmProxy.c);
        modelMap.put(JobType.class, com_alritor_crewtracksandroid_models_JobTypeRealmProxy.c);
        modelMap.put(JobStatusGroup.class, com_alritor_crewtracksandroid_models_JobStatusGroupRealmProxy.c);
        modelMap.put(JobStatusChange.class, com_alritor_crewtracksandroid_models_JobStatusChangeRealmProxy.c);
        modelMap.put(JobStatus.class, com_alritor_crewtracksandroid_models_JobStatusRealmProxy.c);
        modelMap.put(PelviRio.class, com_alritor_crewtracksandroid_models_PelviRioRealmProxy.c);
        modelMap.put(JobItemStatusChange.class, com_alritor_crewtracksandroid_models_JobItemStatusChangeRealmProxy.c);
        modelMap.put(JobItemStatus.class, com_alritor_crewtracksandroid_models_JobItemStatusRealmProxy.c);
        modelMap.put(Job.class, com_alritor_crewtracksandroid_models_JobRealmProxy.c);
        modelMap.put(IndividualProduction.class, com_alritor_crewtracksandroid_models_IndividualProductionRealmProxy.c);
        modelMap.put(FileRecord.class, com_alritor_crewtracksandroid_models_FileRecordRealmProxy.c);
        modelMap.put(EquipmentType.class, com_alritor_crewtracksandroid_models_EquipmentTypeRealmProxy.c);
        modelMap.put(EquipmentSchedule.class, com_alritor_crewtracksandroid_models_EquipmentScheduleRealmProxy.c);
        modelMap.put(EquipmentPhase.class, com_alritor_crewtracksandroid_models_EquipmentPhaseRealmProxy.c);
        modelMap.put(Equipment.class, com_alritor_crewtracksandroid_models_EquipmentRealmProxy.c);
        modelMap.put(DocumentsSchedule.class, com_alritor_crewtracksandroid_models_DocumentsScheduleRealmProxy.c);
        modelMap.put(DocumentSubmission.class, com_alritor_crewtracksandroid_models_DocumentSubmissionRealmProxy.c);
        modelMap.put(DocumentFormValue.class, com_alritor_crewtracksandroid_models_DocumentFormValueRealmProxy.c);
        modelMap.put(DocumentFolder.class, com_alritor_crewtracksandroid_models_DocumentFolderRealmProxy.c);
        modelMap.put(DocumentAnnotation.class, com_alritor_crewtracksandroid_models_DocumentAnnotationRealmProxy.c);
        modelMap.put(Document.class, com_alritor_crewtracksandroid_models_DocumentRealmProxy.c);
        modelMap.put(Customer.class, com_alritor_crewtracksandroid_models_CustomerRealmProxy.c);
        modelMap.put(CustomReportsJobType.class, com_alritor_crewtracksandroid_models_CustomReportsJobTypeRealmProxy.c);
        modelMap.put(CustomReport.class, com_alritor_crewtracksandroid_models_CustomReportRealmProxy.c);
        modelMap.put(CrewTemplateData.class, com_alritor_crewtracksandroid_models_CrewTemplateDataRealmProxy.c);
        modelMap.put(Crew.class, com_alritor_crewtracksandroid_models_CrewRealmProxy.c);
        // A new map is built on every call, so changes a caller makes to the returned map do not
        // carry over to later calls.
        return modelMap;
    }

    /**
     * Returns the shared static set, not a copy, so every caller sees the same set object.
     */
    @Override
    public final Set i() {
        return a_3;
    }

}
