package app.materials.ui

import app.selection.SelectionItem

/** A job's job items in the picker: those on the schedule, then the job's other job items. */
data class ScheduleRow(val items: List<SelectionItem<Ref>>, val otherItems: List<SelectionItem<Ref>>)
