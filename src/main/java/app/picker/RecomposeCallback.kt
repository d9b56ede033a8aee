/*
 * Replays one of three composables, ItemList, LoginActivity.LoginTextField or NumberInput, with
 * arguments captured at construction. Each public constructor fixes kind and packs its arguments
 * into the shared generic slots in its own order. invoke casts them back according to kind, so the
 * slot order in a constructor and in its matching branch must agree, or the casts fail at runtime.
 */
package app.picker

import app.selection.SelectableItem
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.number.NumberInput
import app.number.NumberInputStyle
import com.alritor.crewtracksandroid.ui.login.LoginActivity

/**
 * Recomposition callback shared by several composables; [kind] selects which one is re-run.
 */
class RecomposeCallback private constructor(
    private val kind: Int,
    private val intArg: Int,
    private val first: Any?,
    private val second: Any?,
    private val flagA: Boolean,
    private val flagB: Boolean,
    private val third: Any?,
    private val fourth: Any?,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {

    /**
     * Kind 2 is NumberInput. first holds the number, second the text, third the style and fourth
     * the action.
     */
    constructor(
        index: Int,
        number: String,
        text: String?,
        flagA: Boolean,
        flagB: Boolean,
        style: NumberInputStyle?,
        action: (() -> Unit)?,
        changed: Int,
        defaults: Int
    ) : this(2, index, number, text, flagA, flagB, style, action, changed, defaults)

    /**
     * Kind 1 is the login field. first holds the activity, second the value-change callback, third
     * the current value and fourth the action, so value and callback are stored in swapped order.
     */
    constructor(
        activity: LoginActivity,
        index: Int,
        value: String,
        onValueChange: (String) -> Unit,
        action: (() -> Unit)?,
        flagA: Boolean,
        flagB: Boolean,
        changed: Int,
        defaults: Int
    ) : this(1, index, activity, onValueChange, flagA, flagB, value, action, changed, defaults)

    /**
     * Kind 0 is ItemList. intArg is the level, first the data, second the selection callback,
     * third the modifier and fourth the owner.
     */
    constructor(
        data: List<SelectableItem>,
        level: Int,
        onItemSelected: (SelectableItem) -> Unit,
        flagA: Boolean,
        flagB: Boolean,
        modifier: Modifier?,
        owner: BaseItemMultiselectDialog?,
        changed: Int,
        defaults: Int
    ) : this(0, level, data, onItemSelected, flagA, flagB, modifier, owner, changed, defaults)

    /**
     * Casts to List and to function types check only the raw type. A wrong element or parameter
     * type surfaces later, when the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        // Any kind other than 0 or 1 runs NumberInput, and only the kind 2 constructor leads
        // there.
        when (kind) {
            0 -> ItemList(
                first as List<SelectableItem>,
                intArg,
                second as (SelectableItem) -> Unit,
                flagA,
                flagB,
                third as Modifier?,
                fourth as BaseItemMultiselectDialog?
            )
            1 -> (first as LoginActivity).LoginTextField(
                intArg,
                third as String,
                second as (String) -> Unit,
                fourth as (() -> Unit)?,
                flagA,
                flagB
            )
            else -> NumberInput(
                intArg,
                first as String,
                second as String?,
                flagA,
                flagB,
                third as NumberInputStyle?,
                fourth as (() -> Unit)?
            )
        }
    }
}
