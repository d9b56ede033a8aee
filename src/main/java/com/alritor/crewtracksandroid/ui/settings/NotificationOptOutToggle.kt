package com.alritor.crewtracksandroid.ui.settings

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.controls.ButtonColor
import app.dialog.MessageDialogFragment
import com.alritor.crewtracksandroid.R

/**
 * Tap on a channel's opt-out-all row (UniversalOptOutRow's click, and its compiled form): checking asks
 * for confirmation and opts out from the dialog's positive button; unchecking clears it at once.
 */
fun onNotificationSettingToggled(
    isChecked: Boolean,
    context: Context,
    type: NotificationChannelType,
    activity: FragmentActivity?,
    model: NotificationSettingsViewModel?,
) {
    if (!isChecked) {
        val message = MessageDialogFragment(
            context.getString(R.string.opt_out_title),
            context.getString(R.string.opt_out_message, context.getString(type.nameRes))
        ).apply {
            setNeutralButton { textRes = R.string.cancel }
            setPositiveButton {
                textRes = R.string.opt_out_confirm
                color = ButtonColor.Red
                onClick = { model?.setOptOutAll(type, true) }
            }
        }
        // The dialog is shown only when both the activity and its fragment manager are present.
        activity?.supportFragmentManager?.let { message.show(it, "dialog") }
    } else {
        model?.setOptOutAll(type, false)
    }
}
