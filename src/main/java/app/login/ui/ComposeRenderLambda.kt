/*
 * Holds the arguments for one of two composable calls in untyped fields and replays that call when
 * invoked. Each public constructor fixes the kind and decides which field holds which argument.
 * Invoke casts the fields back according to the kind and draws either the activity's login page or
 * the fragment's shift list. The casts depend on the field layout chosen by the constructors, so
 * the two must be changed together.
 */
package app.login.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.alritor.crewtracksandroid.models.FileRecord
import app.timeclock.ShiftDetailsDataRow
import com.alritor.crewtracksandroid.ui.login.LoginActivity
import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsListFragment
import app.sync.ScreenActionLambda

// Re-renders one of two screens; `kind` picks which:
//   - 0 → LoginActivity.LoginPage(state, formState, onFormStateChange, loadingText, loadingView)
//   - 1 → ShiftDetailsListFragment.showShiftDetails(data, timeData, isEditEnabled, modifier, onPhotoClick)
internal class ComposeRenderLambda private constructor(
    private val kind: Int,
    private val receiver: Any?,       // LoginActivity or ShiftDetailsListFragment
    private val primary: Any?,        // login state or shift data
    private val secondary: Any?,      // form state or time data
    private val callback: Any?,       // form state change or photo click callback
    private val value: Any?,          // loading text or modifier
    private val flag: Boolean,
    private val changed: Int,
) {
    /**
     * Kind 0: the loading flag is kept in flag and the loading text in value.
     */
    constructor(
        loginActivity: LoginActivity,
        state: LoginState,
        formState: LoginFormState,
        onFormStateChange: LoginActivityCallback,
        loadingText: String,
        loadingView: Boolean,
        changed: Int,
    ) : this(0, loginActivity, state, formState, onFormStateChange, loadingText, loadingView, changed)

    /**
     * Kind 1: the edit flag goes to flag, the modifier to value and the photo callback to
     * callback. This order differs from the parameter list.
     */
    constructor(
        shiftDetailsListFragment: ShiftDetailsListFragment,
        data: List<*>,
        timeData: Map<*, *>,
        isEditEnabled: Boolean,
        modifier: Modifier,
        onPhotoClick: ScreenActionLambda,
        changed: Int,
    ) : this(1, shiftDetailsListFragment, data, timeData, onPhotoClick, modifier, isEditEnabled, changed)

    @Composable
    operator fun invoke() {
        // Any kind other than 0 takes the shift list branch.
        if (kind == 0) {
            (receiver as LoginActivity).LoginPage(
                primary as LoginState,
                secondary as LoginFormState,
                callback as LoginActivityCallback,
                value as String?,
                flag,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            (receiver as ShiftDetailsListFragment).ShiftList(
                primary as List<ShiftDetailsDataRow>,
                secondary as Map<Int, Pair<FileRecord?, FileRecord?>>,
                flag,
                value as Modifier,
                callback as (ShiftDetailsDataRow) -> Boolean,
            )
        }
    }
}
