package app.pelvirio

import android.view.View

/**
 * Clicks in the job sign-off dialog's sections (DismissLambda case 25): kind 7 the e-mail
 * section (one more address row while the dialog is editable), kind 9 the notes header's button
 * and kind 0 the properties header's button (show or hide that section's rows).
 */
class SignoffClickListener(
    @JvmField val dialog: PelviRioDialog,
    @JvmField val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            7 -> if (dialog.editable) dialog.addEmailRow(null)
            9 -> toggle(dialog.binding.noteList)
            else -> toggle(dialog.binding.propertyGroupList)
        }
    }

    private fun toggle(list: View) {
        list.visibility = if (list.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
}
