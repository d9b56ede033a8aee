/*
 * Composable wrapper that passes its arguments unchanged, in the same order, to the fragment's
 * ClockEntryRow extension.
 */
package app.timeclock

import androidx.compose.runtime.Composable

import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsItemFragment

/**
 * Returns what ClockEntryRow returns; nullable arguments such as timeAction and secondsValue are
 * forwarded as given, null included.
 */
@Composable
fun ShiftDetailsEditAction(
    fragment: ShiftDetailsItemFragment,
    clockLabel: String,
    showVisibility: Int,
    isBold: Boolean,
    edit: () -> Unit,
    onPhotoClick: (Int) -> Unit,
    timeAction: (() -> Unit)?,
    secondsValue: Int?,
    signatureVisibility: FileRecord?,
    approveVisibility: Boolean?,
) = fragment.ClockEntryRow(
    clockLabel,
    showVisibility,
    isBold,
    edit,
    onPhotoClick,
    timeAction,
    secondsValue,
    signatureVisibility,
    approveVisibility,
)
