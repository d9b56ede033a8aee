/*
 * Saves the raw notification-settings JSON to a private app file and turns it back into display
 * models when asked. saveSettingsToDevice replaces the file with the given string. getData reads
 * the file, parses it with Gson and drops entries that lack required fields. It sorts sections,
 * subsections and options by order, and gathers every kept notification into one flat list linked
 * to its section by id. Both calls need appContext to be assigned first.
 */
package com.alritor.crewtracksandroid.ui.settings

import android.content.Context
import com.alritor.crewtracksandroid.AlritorApplication
import com.alritor.crewtracksandroid.network.messages.NotificationSettingsResponse
import com.google.gson.Gson

object NotificationSettingsCache {
    /**
     * Must be assigned before saveSettingsToDevice runs. In getData this access sits inside the
     * try, so an unassigned context just makes it return null.
     */
    lateinit var appContext: AlritorApplication
    private val fileName = "notification-settings"

    /**
     * Returns null when the file can't be read or parsed, or when it parses to null. Otherwise it
     * returns data, with empty lists where the arrays are absent.
     */
    fun getData(): NotificationSettingsData? {
        val responseString = try {
            appContext.openFileInput(fileName).bufferedReader().use { it.readText() }
        }
        catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        val response = try {
            Gson().fromJson<NotificationSettingsResponse>(responseString, NotificationSettingsResponse::class.java)
        }
        catch (e: Exception) {
            e.printStackTrace()
            return null
        } ?: return null
        val allSettings = mutableListOf<NotificationSetting>()
        val sections = response.notificationSections?.mapNotNull {
            section -> NotificationSettingSection(
                sectionId = section.sectionId ?: return@mapNotNull null,
                order = section.order ?: return@mapNotNull null,
                name = section.name ?: return@mapNotNull null,
                subsections = section.subsections?.mapNotNull {
                    // Notifications are collected while subsections are being mapped, before the
                    // subsection's own order is checked. A notification is therefore kept even
                    // when its subsection is later dropped for a null order. Each notification
                    // needs an id, an order and a name.
                    subsection -> subsection.notifications?.forEach {
                        allSettings.add(NotificationSetting(
                            notificationId = it.notificationId ?: return@forEach,
                            sectionId = section.sectionId ?: return@forEach,
                            subsectionId = subsection.subsectionId,
                            order = it.order ?: return@forEach,
                            name = it.name ?: return@forEach,
                            subtitle = it.subtitle,
                            options = it.options?.mapNotNull {
                                option -> NotificationSettingOption(
                                    optionId = option.optionId ?: return@mapNotNull null,
                                    order = option.order ?: return@mapNotNull null,
                                    name = option.name ?: return@mapNotNull null,
                                )
                            }?.sortedBy {
                                option -> option.order
                            } ?: listOf(),
                            selectedOptionId = it.selectedOptionId,
                            appOptIn = it.enrollmentTypes?.find { it.enrollmentTypeId == "app" }?.selected,
                            emailOptIn = it.enrollmentTypes?.find { it.enrollmentTypeId == "email" }?.selected,
                        ))
                    }
                    NotificationSettingSubsection(
                        name = subsection.name,
                        order = subsection.order ?: return@mapNotNull null,
                        label = subsection.title,
                        subsectionId = subsection.subsectionId,
                    )
                }?.sortedBy {
                    subsection -> subsection.order
                } ?: listOf(),
            )
        }?.sortedBy {
            section -> section.order
        } ?: listOf()

        // allSettings keeps the order in which the data was parsed and is not sorted. A missing
        // opt-out flag counts as false.
        return NotificationSettingsData (
            sections = sections,
            settings = allSettings,
            emailOptOutAll = response.optOutEmailNotifications ?: false,
            appOptOutAll = response.optOutAppPushNotifications ?: false,
        )
    }

    /**
     * Replaces any earlier file instead of appending to it, so the next getData sees only this
     * JSON.
     */
    fun saveSettingsToDevice(responseJson: String) {
        appContext.openFileOutput(fileName, Context.MODE_PRIVATE).use {
            it.write(responseJson.toByteArray())
        }
    }
}
