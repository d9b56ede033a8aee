/*
 * Holds a property group's fields with the title shown in its sticky header.
 */
package app.schedule

import com.alritor.crewtracksandroid.models.PropertyGroup

data class MiscInfoGroup(
    val propertyGroup: PropertyGroup,
    val title: String,
    val fields: List<MiscInfoField>
)
