package ui.dialog

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class DialogExtensions {

    /**
     * Draws the dialog's content within the given maximum size.
     */
    @Composable
    open fun layoutContent(
        maxWidth: Float,
        maxHeight: Float
    ) = Content(maxWidth, maxHeight)

    /** The same content, for the dialogs that override it under this name (each overrides one of the two). */
    @Composable
    open fun Content(maxWidth: Float, maxHeight: Float) {}

    /**
     * Shows the dialog with its enter and exit animations.
     */
    @Composable
    fun Content() {
        // Keyed on Unit, so onShown runs once when Content enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            onShown()
        }
        // What a dialog holds while it is on screen (a listener, a locked orientation) is taken
        // when it enters the composition and given back when it leaves.
        DisposableEffect(Unit) {
            onAttach()
            registerSyncListener()
            lockLandscape()
            onDispose {
                unlockOrientation()
                unregisterSyncListener()
                onDetach()
            }
        }
        // Both states false means hidden and settled. The state starts false/false, so this also
        // holds before the dialog is first shown (a dialog is composed only once attach has shown it).
        if (!visibleState.targetState && !visibleState.currentState) {
            teardown()
        }
        AnimatedVisibility(visibleState = visibleState) {
            AnimatedDialogContent(this@DialogExtensions)
        }
    }

    var lifecycleOwner: SelectionState? = null

    var onDismiss: (() -> Unit)? = null

    open fun onShown() {}

    open fun onAttach() {}

    open fun onDetach() {}

    open fun registerSyncListener() {}

    open fun unregisterSyncListener() {}

    open fun lockLandscape() {}

    open fun unlockOrientation() {}

    /** Returns true when the dialog has handled the back press itself. */
    open fun onBackPressed(): Boolean = false

    open fun onDismissed() {}

    /**
     * Starts hidden. Setting targetState to true runs the enter animation.
     */
    val visibleState: MutableTransitionState<Boolean> = MutableTransitionState(false)

    /**
     * SupervisorJob keeps one failing child from cancelling the others. The scope is cancelled on
     * dismissal and is not recreated.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * A dialog that is not showing, or is dismissed immediately, is torn down at once. Otherwise
     * only the exit animation starts, and Content finishes the teardown when it has ended.
     */
    open fun dismiss(immediate: Boolean = false) {
        if (immediate || !visibleState.currentState) {
            teardown()
        } else {
            visibleState.targetState = false
        }
    }

    private fun teardown() {
        onDismiss?.invoke()
        scope.cancel()
        onDismissed()
    }

    var cancelable: Boolean = false

    /** Closes the dialog as the user's cancel (its close "x" or cancel button). */
    open fun cancel() = dismiss()

    /** A modal dialog holds the Synchronizer locked while it is shown (AlritorActivity.addDialog). */
    open val isModal: Boolean = false

    /**
     * The value is the container height in whole dp. Return 0 to wrap, Int.MAX_VALUE to fill, or
     * any other number as a dp limit.
     */
    open fun getPaddingFor(value: Int): Int = 0

    open fun shouldDismissOnClickOutside() = true

    open fun shouldDismissOnBackPress() = true

    open fun getContentAngle(value: Int): Int = 360

    open fun isFullScreen(): Boolean = false

    /** The dialog's tag; a dialog overrides either this or [dialogTag]. */
    open fun getTag(): String = dialogTag

    open val dialogTag: String get() = getTag()

    /**
     * The owner is stored before registering with it.
     */
    fun show(owner: SelectionState) = attach(owner)

    fun attach(owner: SelectionState) {
        this.lifecycleOwner = owner
        // Showing starts the enter animation (the state starts hidden).
        visibleState.targetState = true
        owner.addDialog(this)
    }
}
