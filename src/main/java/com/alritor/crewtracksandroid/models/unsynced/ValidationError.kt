/*
 * Abstract base for validation errors, each tagged with a Type; subclasses add their own details,
 * as ShortcutValidationError does.
 */
package com.alritor.crewtracksandroid.models.unsynced

import androidx.annotation.StringRes
import app.controls.ButtonColor
import app.navigation.Callback
import app.paging.LocalizedText
import com.alritor.crewtracksandroid.R

abstract class ValidationError(val type: Type) {

    /**
     * Each value names a sync section and supplies the string resource for its title.
     */
    enum class Type(@StringRes val titleRes: Int) {
        Timeclock(R.string.shortcuts_sync_section_timeclocks),
        TimeAssignment(R.string.shortcuts_sync_section_time_assignments),
        Production(R.string.shortcuts_sync_section_productions),
        NotePhoto(R.string.shortcuts_sync_section_note_photos),
        Document(R.string.shortcuts_sync_section_documents),
        MiscInfo(R.string.shortcuts_sync_section_misc_info),
    }

    /**
     * Pairs a button's localized label and color with its click callback.
     */
    data class ButtonDefinition(
        val text: LocalizedText,
        val color: ButtonColor,
        val onClick: Callback
    )
}
