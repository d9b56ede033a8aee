/*
 * Lays out one notification settings section as a vertical list, grouped by subsection. For each
 * subsection in order, it shows an optional "label: name" header, then one NotificationSettingCard
 * for every setting whose section and subsection ids both match, sorted by order. Each card gets
 * an email-present flag and a callback that decides per channel whether opting in is available.
 * That decision comes from the two global opt-out flags and the user's email.
 */
package com.alritor.crewtracksandroid.ui.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.alritor.crewtracksandroid.models.User

class NotificationSettingsPageLayoutLambda(private val section: NotificationSettingSection,
                                           private val settings: List<NotificationSetting>,
                                           private val model: NotificationSettingsViewModel?,
                                           private val user: User,
                                           private val activity: FragmentActivity,
                                           private val appOptedOutAll: Boolean,
                                           private val emailOptedOutAll: Boolean
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(10.dp, 12.dp, 10.dp, 24.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // This info block appears only for this section id, above all subsections.
            if (section.sectionId == "jobNotifications") {
                JobNotificationSettingsInfo()
            }
            var i = 0
            while (i < section.subsections.size) {
                val subsection = section.subsections[i]
                val subsectionName = subsection.name
                val subsectionLabel = subsection.label
                // The header needs both name and label; with label "Crew" and name "Alpha" it
                // reads "Crew: Alpha". If either is null, no header is drawn but the subsection's
                // cards still are.
                if (subsectionName != null) {
                    if (subsectionLabel != null) {
                            Row(
                                modifier = Modifier.padding(8.dp, 0.dp, 8.dp, 8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    "$subsectionLabel:",
                                    modifier = Modifier.padding(end = 4.dp),
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                Text(subsectionName, fontSize = 20.sp)
                            }
                    }
                }
                // The whole settings list is filtered again for each subsection. A setting whose
                // subsectionId matches none of this section's subsections is never shown. sortedBy
                // is stable, so settings with equal order keep their input order.
                for (setting in settings.filter { setting ->
                    setting.sectionId == section.sectionId && setting.subsectionId == subsection.subsectionId
                }.sortedBy {
                    it.order
                }) {
                    NotificationSettingCard(
                        model,
                        setting,
                        !user.email.isNullOrBlank(),
                        { type ->
                            isChannelEnabled(appOptedOutAll, emailOptedOutAll, user, type)
                        },
                        activity
                    )
                }
                i++
            }
        }
    }

    /**
     * The app channel depends only on appOptedOutAll. The email channel also needs a non-null
     * email: with emailOptedOutAll false and email null, EMAIL gives false.
     */
    private fun isChannelEnabled(appOptedOutAll: Boolean, emailOptedOutAll: Boolean, user: User, type: NotificationChannelType): Boolean {
        val enabled = when (type) {
            NotificationChannelType.APP -> !appOptedOutAll
            NotificationChannelType.EMAIL -> (!emailOptedOutAll
                    && user.email != null)
        }
        return enabled
    }

}
