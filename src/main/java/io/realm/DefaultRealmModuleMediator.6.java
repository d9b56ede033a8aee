package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmProxyMediator;
import java.util.List;

/**
 * The module annotation marks this mediator as covering the full set of model classes listed in
 * its methods. Both methods enumerate the same classes in the same order, and they must stay in
 * step.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Reports whether a model class is stored as an embedded object. Every class in this module
     * answers false, so none of them is embedded and each one is a standalone table. A class not
     * listed here is rejected with the missing-proxy exception, not given a default answer.
     */
    @Override
    public final boolean isEmbedded(Class<? extends RealmModel> clazz) {
        // The order of these checks does not affect the result, because each class appears once
        // and all branches return the same value. A class added to the module needs a branch here
        // and a matching branch in newInstance. Otherwise the two methods disagree, and one of
        // them throws for a class the other accepts.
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
        // An unknown class is an error, not a non-embedded answer, so a caller cannot mistake a
        // missing registration for a valid false.
        throw getMissingProxyClassException(clazz);
    }

    @Override
    public final <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is fetched once and reused for both set and clear, so the clear
        // always acts on the same instance that was filled, even if another context is created
        // meanwhile.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // This set runs before the null check, so even a null class leaves the context filled
            // briefly. The finally block still clears it, so the order is harmless, but any new
            // early exit must stay inside the try.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);

            // Only newInstance gives a descriptive message for a null class. In isEmbedded a null
            // argument fails on the first clazz.equals call with a plain NullPointerException.
            if(clazz == null) {
                // This check comes after the context is set, so throwing here still runs the
                // finally block and leaves no stale state behind.
                throw new NullPointerException("A class extending RealmObject must be provided");
            }

            // Each class is matched by Class.equals, which is an identity comparison. A subclass,
            // or a proxy class passed in place of its model class, matches nothing and falls
            // through to the missing-proxy exception.
            if (clazz.equals(com.alritor.crewtracksandroid.models.unsynced.PdfAutofillMeta.class)) {
                // clazz.cast checks at runtime that the proxy really is an instance of the
                // requested model class, and it returns it typed as E without an unchecked cast.
                // If a branch paired a class with the wrong proxy, this call would throw
                // ClassCastException rather than hand back a mistyped object.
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
                // This is the last known class. Anything past this point is treated as
                // unregistered.
                return clazz.cast(new com_alritor_crewtracksandroid_models_CrewRealmProxy());
            }
            // Reached for any class with no branch above, including abstract or unregistered model
            // types. The exception is thrown inside the try, so the context is still cleared.
            throw getMissingProxyClassException(clazz);
        } finally {
            objectContext.clear();
        }
    }

}
