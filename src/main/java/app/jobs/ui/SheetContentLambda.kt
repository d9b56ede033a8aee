/*
 * Holds one of several list-building or callback bodies. Kind 0 builds the job status sheet list,
 * kind 1 the misc info sections, kind 2 the notifications list and kind 3 the shift details rows.
 * Kind 4 handles a text field's focus changes, and any other kind starts PDF autofill. Each
 * constructor stores its arguments in the untyped fields data, owner, extra and state plus flag.
 * invoke casts p1 and those fields back to the types its branch expects, so each field means
 * something different per kind. A field layout that does not match the kind fails the casts with
 * ClassCastException.
 */
package app.jobs.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.lifecycle.lifecycleScope
import app.miscinfo.MiscInfoHeader
import app.miscinfo.MiscInfoSection
import app.miscinfo.MiscInfoSectionContent
import app.miscinfo.MiscInfoViewState
import app.navdrawer.NotificationListState
import app.notifications.ui.EmptyNotificationsItem
import app.notifications.ui.LoadingItem
import app.notifications.ui.NotificationRow
import app.notifications.ui.NotificationsErrorItem
import app.notifications.ui.PermissionRequestItem
import app.timeclock.ShiftDetailsRow
import com.alritor.crewtracksandroid.activities.AlritorPdfActivity
import com.alritor.crewtracksandroid.activities.dialogs.LoadingDialog
import com.alritor.crewtracksandroid.models.unsynced.PdfAutofillMeta
import com.alritor.crewtracksandroid.ui.miscinfo.MiscInfoFragment
import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsListFragment
import com.pspdfkit.document.PdfDocument
import kotlin.jvm.internal.L_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

// Shared implementation of several list-building and callback lambdas; kind selects which one runs
class SheetContentLambda : (Any?) -> Unit {
    /**
     * Values 0 to 4 pick their own branch; any other value, including the 5 set by the PDF
     * constructor, runs the autofill branch.
     */
    val kind: Int
    val data: Any?
    val owner: Any?
    val flag: Boolean
    val extra: Any?
    val state: Any?

    constructor(
        activity: AlritorPdfActivity,
        document: PdfDocument,
        flag: Boolean,
        hasAutofillFields: L_2,
        meta: PdfAutofillMeta
    ) {
        // Kind 5 has no branch of its own and reaches invoke's else branch.
        kind = 5
        data = activity
        owner = document
        this.flag = flag
        extra = hasAutofillFields
        state = meta
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val scope = p1 as LazyListScope
                // The general list constructor supplies this branch, so the caller must pass kind
                // 0 with the dialog as owner, a CoroutineScope as extra and a LazyListState as
                // state.
                val jobsDetails = data as List<JobDetailsDataRow>
                val coroutineScope = extra as CoroutineScope
                val listState = state as LazyListState
                val dialog = owner as JobStatusListener
                scope.items(jobsDetails) { jobDetails ->
                    JobDetailsCard(jobDetails, flag, dialog)
                }
                // The confirm button is added as the last item only when flag is false.
                if (!flag) {
                    scope.item {
                        ConfirmStatusesButton(dialog, coroutineScope, listState)
                    }
                }
            }

            1 -> {
                val scope = p1 as LazyListScope
                val sections = data as List<MiscInfoSection>
                val fragment = owner as MiscInfoFragment
                val boxScope = extra as BoxWithConstraintsScope
                for (section in sections) {
                    scope.stickyHeader {
                        MiscInfoHeader(fragment, section)
                    }
                    // The cast happens inside the loop, so with no sections state is never cast.
                    val viewState = state as MiscInfoViewState
                    // Each key is the section's category id, so category ids must be unique across
                    // sections, because lazy list item keys may not repeat.
                    scope.item(key = section.category.id) {
                        MiscInfoSectionContent(boxScope, fragment, viewState, flag, section)
                    }
                }
            }

            2 -> {
                val scope = p1 as LazyListScope
                val pageState = data as NotificationListState
                val requestPermission = owner as () -> Unit
                val scrollState = state as LazyListState
                val loadNextPage = extra as () -> Unit
                // The permission request item leads the list only when flag is false.
                if (!flag) {
                    scope.item {
                        PermissionRequestItem(requestPermission)
                    }
                }
                val empty = pageState.items.isEmpty()
                val isLoading = pageState.isLoading
                // The empty item appears only when nothing is loaded and no load is running; an
                // empty list that is still loading shows the loading item instead.
                if (empty && !isLoading) {
                    scope.item { EmptyNotificationsItem() }
                }
                scope.items(pageState.items.size) { index ->
                    NotificationRow(scrollState, pageState, loadNextPage, index)
                }
                // An error takes precedence: with hasError and isLoading both true, only the error
                // item is added.
                if (pageState.hasError) {
                    scope.item { NotificationsErrorItem() }
                } else if (isLoading) {
                    scope.item { LoadingItem() }
                }
            }

            3 -> {
                val scope = p1 as LazyListScope
                val rows = data as List<Any?>
                val fragment = owner as ShiftDetailsListFragment
                val onPhotoClick = extra as (Any?) -> Unit
                val timeData = state as Map<*, *>
                // The general list constructor supplies this branch, with kind 3, the fragment as
                // owner, the photo click callback as extra and the time map as state.
                scope.items(rows) { row ->
                    ShiftDetailsRow(row, flag, fragment, onPhotoClick, timeData)
                }
            }

            4 -> {
                val focusState = p1 as FocusState
                val value = data as String
                val onUnfocus = owner as (String) -> Unit
                val focused = extra as MutableState<Boolean>
                val text = state as MutableState<String>
                // hasFocus also counts a focused child, so focus on a child keeps focused true.
                focused.value = focusState.isFocused || focusState.hasFocus
                // For example, with value "Crew A" and text "Crew B", a focus loss while flag is
                // true calls onUnfocus("Crew B"). Text equal to value, or flag false, sends
                // nothing.
                if (flag && !focused.value && text.value != value) {
                    onUnfocus(text.value)
                }
            }

            else -> {
                val dialog = p1 as LoadingDialog
                val activity = data as AlritorPdfActivity
                val document = owner as PdfDocument
                val hasAutofillFields = extra as L_2
                // Numbers the pool's threads, so the first is named PdfAutofill-1.
                val threadNumber = AtomicInteger()
                val executor = Executors.newScheduledThreadPool(1) { runnable ->
                    Thread(runnable, "PdfAutofill-" + threadNumber.incrementAndGet()).apply {
                        // Daemon threads do not keep the process alive if autofill is still
                        // running.
                        isDaemon = true
                    }
                }
                val dispatcher = executor.asCoroutineDispatcher()
                val meta = state as PdfAutofillMeta
                // lifecycleScope cancels this job when the dialog's lifecycle is destroyed.
                // Completion by cancellation or failure also triggers the close below.
                val job = dialog.lifecycleScope.launch(dispatcher) {
                    activity.fillAutofillFields(document, flag, hasAutofillFields, meta, dialog)
                }
                // The single-thread dispatcher is released once the work is done
                job.invokeOnCompletion { dispatcher.close() }
            }
        }
    }

    /**
     * Kind 1: the sections, their fragment, the enclosing box scope and the view state for the
     * misc info list.
     */
    constructor(
        sections: List<MiscInfoSection>,
        fragment: MiscInfoFragment,
        boxScope: BoxWithConstraintsScope,
        viewState: MiscInfoViewState,
        flag: Boolean
    ) {
        kind = 1
        data = sections
        owner = fragment
        extra = boxScope
        state = viewState
        this.flag = flag
    }

    /**
     * kind comes from the caller, and list is stored in data. It must be 0 or 3 to match a branch
     * that reads a list from data.
     */
    constructor(list: List<*>, flag: Boolean, owner: Any?, extra: Any?, state: Any?, kind: Int) {
        this.kind = kind
        data = list
        this.flag = flag
        this.owner = owner
        this.extra = extra
        this.state = state
    }

    /**
     * Kind 2: the notifications page state with the permission, scroll and next-page callbacks.
     */
    constructor(
        flag: Boolean,
        pageState: NotificationListState,
        requestPermission: () -> Unit,
        scrollState: LazyListState,
        loadNextPage: () -> Unit
    ) {
        kind = 2
        this.flag = flag
        data = pageState
        owner = requestPermission
        state = scrollState
        extra = loadNextPage
    }

    /**
     * Kind 4: value is the text last reported, and text holds what the field shows now.
     */
    constructor(
        flag: Boolean,
        value: String,
        onUnfocus: (String) -> Unit,
        focused: MutableState<Boolean>,
        text: MutableState<String>
    ) {
        kind = 4
        this.flag = flag
        data = value
        owner = onUnfocus
        extra = focused
        state = text
    }
}
