/*
 * Builds layout data for a schedule's grouped custom fields and saves edits to those fields in
 * Realm. refreshData reads the property groups linked to the schedule and sorts them and their
 * properties. It pairs each property with its stored SchedulesProperty value and publishes the
 * whole list to groups in one assignment. setPropertyValue normalizes one edited value by datatype
 * and then inserts, updates or deletes its row in a transaction, without touching groups itself.
 * Both read the inherited schedule and realm and use id 0 when no schedule is set.
 */
package app.schedule

import app.geofence.FieldComparator
import app.picker.KeyComparator
import app.actions.JobSortKeyHolder
import app.ui.compose.ScheduleViewModel

import kotlinx.coroutines.flow.MutableStateFlow

import com.alritor.crewtracksandroid.models.Property
import com.alritor.crewtracksandroid.models.PropertyGroup
import com.alritor.crewtracksandroid.models.SchedulesProperty
import com.alritor.crewtracksandroid.models.SchedulesPropertyGroup

import java.util.Locale

import kotlin.math.min

import app.util2.ensureLoaded
import app.realm.equalTo
import app.realm.findAllAsList
import app.util2.findFirstOrNull
import app.util2.toLocaleDouble

import io.realm.kotlin.oneOf

class ScheduleLayoutViewModel : ScheduleViewModel() {
	val groups = MutableStateFlow<List<MiscInfoGroup>>(emptyList())
	val scheduleLocked = MutableStateFlow(true)

	override fun refreshData() {
		// With no schedule, the layout is reported as locked.
		scheduleLocked.value = schedule?.isScheduleLocked ?: true

		val scheduleGroups =
			realm.where(SchedulesPropertyGroup::class.java)
				.equalTo(SchedulesPropertyGroupScheduleIdProperty.instance, (schedule?.id) ?: 0)
				.findAllAsList()
		val groupIds = scheduleGroups.map { SchedulesPropertyGroupPropertyGroupIdProperty.instance(it) }

		val propGroups = realm.where(PropertyGroup::class.java)
			.oneOf("id", groupIds.toTypedArray())
			.findAllAsList()
		val orderedPropGroups = propGroups.sortedWith(KeyComparator(JobSortKeyHolder(), 19))
		groups.value = (orderedPropGroups.map { propertyGroup ->
			val groupProperties = realm.where(Property::class.java)
				.equalTo(Property::property_group_id, propertyGroup.id)
				.findAllAsList()
				.sortedWith(FieldComparator(3))
			val schedulesProperties =
				realm.where(SchedulesProperty::class.java)
					.equalTo(SchedulesProperty::schedule_id, (schedule?.id) ?: 0)
					.oneOf("property_id", groupProperties.map(Property::id).toTypedArray())
					.findAllAsList()

			// Uses the first three layout_cols numbers and clips the third so all three sum to at
			// most 12; for "4 6 4", 12 minus 10 leaves 2, so it returns [4, 6, 2]. Fewer than
			// three numbers throws, and if the first two exceed 12 the third goes negative.
			fun spacesToWeights(spaces: List<Int>): List<Int> {
				val fieldWidth = spaces[0]
				val labelWidth = spaces[1]
				val rightEdge = fieldWidth + labelWidth
				// Rows span a 12-column grid; the trailing space is trimmed so the row fits.
				val rightSpace = 12 - rightEdge
				return listOf(fieldWidth, labelWidth, min(rightSpace, spaces[2]))
			}

			var numEditable = 0
			val propertyViews = groupProperties.map { groupProperty ->
				val prop = schedulesProperties.firstOrNull { it.property_id == groupProperty.id }
				// The first number is bound to labelWidth and the second to fieldWidth; splitting
				// on single spaces means a double space gives an empty token, which makes toInt
				// throw.
				val (labelWidth, fieldWidth, rightSpaceWidth) = spacesToWeights(groupProperty.layout_cols.split(" ").map { s -> s.toInt() })
				// Required properties get an asterisk on the label, a blank unit becomes null, and
				// unknown datatypes fall back to String.
				MiscInfoField(
					groupProperty.id,
					(groupProperty.display_name ?: "") +
							(if (groupProperty.required) "*" else ""),
					prop?.value,
					(groupProperty.unit ?: "").takeUnless(String::isBlank),
					groupProperty.datatype.let{
						when(it) {
							"float" -> FieldType.Float
							"uint" -> FieldType.Uint
							"int" -> FieldType.Int
							"boolean" -> FieldType.Boolean
							"bool" -> FieldType.Boolean
							else -> FieldType.String
						}
					},
					labelWidth,
					fieldWidth,
					rightSpaceWidth,
					labelWidth + fieldWidth + rightSpaceWidth,
					if (!groupProperty.isBoolean) numEditable++ else null
				)
			}
			MiscInfoGroup(
				propertyGroup,
				propertyGroup.name,
				propertyViews
			)
		})
	}

	// Normalizes the value for the property's datatype and stores it on the current schedule; blank values remove it.
	fun setPropertyValue(propertyId: Int, newValue: String?) {
		// An unknown property id returns without writing anything.
		val property = realm.where(Property::class.java).equalTo("id", propertyId).findFirstOrNull()
			?.also { it.ensureLoaded() } ?: return
		val processedValue =
			when {
				// Blank input becomes null, and so does any number below that fails to parse; both
				// take the delete branch.
				newValue == null || newValue.isBlank() ->
					null
				// Trailing zeros are dropped, so "2.50" is stored as "2.5" and "3.0" as "3".
				property.datatype == "float" ->
					newValue.toLocaleDouble()
						?.let { java.math.BigDecimal.valueOf(it).stripTrailingZeros().toPlainString() }
				// The round trip stores "007" as "7", and negative or non-numeric input gives
				// null.
				property.datatype == "uint" ->
					newValue.toUIntOrNull()
						?.toInt()
						?.toUInt()
						?.toString()
				property.datatype == "int" ->
					newValue.toIntOrNull()
						?.toString()
				else ->
					newValue
			}
		// The existing row is read before the transaction opens, and it decides between update and
		// insert.
		val prop = realm.where(SchedulesProperty::class.java)
			.equalTo(SchedulesPropertyScheduleIdProperty.instance, schedule?.id ?: 0)
			.equalTo(SchedulesPropertyPropertyIdProperty.instance, propertyId)
			.findFirstOrNull()
		realm.beginTransaction()
		when {
			processedValue == null ->
				prop?.delete(realm)
			prop == null ->
				SchedulesProperty(schedule?.id ?: 0, propertyId, processedValue).insert(realm)
			else ->
				prop.update(realm, SchedulesPropertyValueProperty.instance, processedValue)
		}
		realm.commitTransaction()
	}
}
