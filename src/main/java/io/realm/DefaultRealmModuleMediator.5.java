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

/**
 * Mediator for the default Realm module. It maps each model class in this module to its schema
 * name and reports whether the class declares a primary key. Any model class added to or removed
 * from the module must be updated in both methods, or lookups for that class will fail or give
 * wrong answers.
 */
@RealmModule
class DefaultRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Returns the schema name for a model class. The match uses equals, so only the exact model
     * class is found. A subclass does not match here, unlike in hasPrimaryKey. Because each check
     * compares one class, the order of the checks does not change the result. A null argument
     * fails on the first equals call with a NullPointerException.
     */
    @Override
    public final String getModelName(Class clazz) {
        // Each returned string is the simple class name. A name stored in existing Realm files
        // must stay the same, or those tables will no longer line up with their class.
        if (clazz.equals(PdfAutofillMeta.class)) {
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
        // Any class not listed above is not part of this module. The exception is thrown here
        // instead of returning null, so callers never get a missing name.
        throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
    }

    /**
     * Reports whether a model class declares a primary key. Unlike getModelName, this uses
     * isAssignableFrom, so a subclass of a listed model also answers true. A null argument throws
     * a NullPointerException from isAssignableFrom.
     */
    @Override
    public final boolean hasPrimaryKey(Class clazz) {
        // Six model classes are deliberately absent from this list: DeviceLocation, CrossOrgUser,
        // and the four Cache* classes. For those, and for any class outside the module, the method
        // returns false. Such objects are treated as having no primary key rather than raising an
        // error. Adding one of them to this list without giving it a primary-key field would make
        // the answer untrue for that class. Since the checks are joined with ||, evaluation stops
        // at the first match, and the order of the checks does not change the result.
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

}
