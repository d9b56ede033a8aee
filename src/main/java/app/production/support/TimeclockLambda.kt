/*
 * Puts the arguments of two different composable calls into one set of generic slots, so a single
 * Function2<Composer, Int, Unit> type can replay either call. Each secondary constructor fixes
 * kind and maps its parameters into the shared fields. invoke casts those fields back to the
 * concrete types of the chosen call. Both sides must stay in step, because a slot holding the
 * wrong type fails only at invoke, or later, with a ClassCastException.
 */
@file:Suppress("UNCHECKED_CAST")

package app.production.support

import androidx.compose.runtime.Composer
import compose.compose
import com.alritor.crewtracksandroid.models.Timelog
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment

// Recomposition callback shared by two composables:
// kind 0 redraws ProductionTextField, kind 1 redraws TimeclockFragment.renderEmployeeRow.
class TimeclockLambda private constructor(
    val kind: Int,
    val subject: Any?,
    val label: String?,
    val text: String?,
    val state: Any?,
    val flag: Boolean,
    val value: Any?,
    val enabled: Boolean,
    val editable: Boolean,
    val onChange: Function1<*, *>,
    val onAction: (() -> Unit)?,
    val trailing: Any?,
    val changedFlags: Int,
    val changedFlags1: Int,
    val changedFlags2: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * For the row form, the fragment goes into subject so that invoke can call EmployeeRow on it.
     * employeeName goes into text, status into state and onSecondaryAction into trailing.
     */
    constructor(
        fragment: TimeclockFragment,
        label: String?,
        employeeName: String,
        status: Timelog.Status?,
        flag: Boolean,
        value: Int?,
        enabled: Boolean,
        editable: Boolean,
        onPhotoClick: Function1<*, *>,
        onAction: (() -> Unit)?,
        onSecondaryAction: (() -> Unit)?,
        changed: Int,
        changed1: Int,
        changed2: Int,
    ) : this(
        1, fragment, label, employeeName, status, flag, value, enabled, editable,
        onPhotoClick, onAction, onSecondaryAction, changed, changed1, changed2
    )

    /**
     * For the text-field form, slots are reused crosswise: placeholder goes into subject,
     * onSecondaryChange into state, controller into value and status into trailing. For this kind,
     * invoke reads only label, text, onChange and enabled.
     */
    constructor(
        label: String,
        text: String?,
        onChange: Function1<*, *>,
        onSecondaryChange: Function1<*, *>?,
        flag: Boolean,
        controller: Any?,
        placeholder: String?,
        enabled: Boolean,
        editable: Boolean,
        status: ProductionStatus?,
        onAction: (() -> Unit)?,
        changed: Int,
        changed1: Int,
        changed2: Int,
    ) : this(
        0, placeholder, label, text, onSecondaryChange, flag, controller, enabled, editable,
        onChange, onAction, status, changed, changed1, changed2
    )

    override fun invoke(composer: Composer, flags: Int) {
        // Any kind other than 0 is drawn as a row. The private constructor is reachable only
        // through the two secondary constructors, which set 0 or 1. In the row branch, text!!
        // holds because employeeName is non-null.
        when (kind) {
            0 -> composer.compose {
                // label is non-null here because the text-field constructor takes it as String.
                // The cast to (Double?) -> Unit checks only that onChange is a Function1, so a
                // callback with a different parameter type fails only when it is called.
                ProductionTextField(label!!, text, onChange as (Double?) -> Unit, enabled)
            }
            else -> composer.compose { (subject as TimeclockFragment).EmployeeRow(
                label,
                text!!,
                state as Timelog.Status?,
                flag,
                value as Int?,
                enabled,
                editable,
                onChange as (Any?) -> Unit,
                onAction,
                trailing as (() -> Unit)?,
            ) }
        }
    }
}
