/*
 * Lists the signoffs of one job, named by the "job_id" argument, and lets the user select several
 * and remove them after confirming. The view model is built by a factory from that id, with 0 when
 * it is missing, and renderContent leaves the page for an invalid id, or for an empty list once
 * the job has loaded. PageLayout stacks the header, the scrolling signoffList and an animated
 * remove button. removeSignoffs reads the model's selection, builds a confirmation message and
 * calls the model's removal only from the dialog's positive button.
 */
package com.alritor.crewtracksandroid.ui.pelviRio

import compose.compose
import androidx.lifecycle.ViewModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.viewModels
import app.ui.compose.AlritorPageFragment
import app.pelvirio.PelviRioViewModel2
import app.pelvirio.PelviRioDataRow
import app.pelvirio.JobData
import app.pelvirio.PelviRioRow
import app.dialog.MessageDialogFragment
import app.header.PageHeader
import app.theme.ButtonLabels
import app.ui2.AnimatedButtons
import app.ui2.PageSetup
import app.controls.ButtonColor
import app.analytics.ErrorReporter.reportException
import app.jobs.ui.isInvalidId
import app.multiselect.MultiselectHeaderViewModel
import com.alritor.crewtracksandroid.models.Schedule

class PelviRioListFragment : AlritorPageFragment() {
    override fun isScheduleValid(schedule: Schedule?): Boolean {
        return schedule?.pelviRioFeatureEnabled ?: false
    }

    /**
     * The same 0 fallback is used in renderContent, so a missing argument reaches isInvalidId as
     * 0.
     */
    override val model: PelviRioViewModel2 by viewModels(
        factoryProducer = { PelviRioViewModel2.Factory(arguments?.getInt("job_id") ?: 0) },
    )

    @Override
    @Composable
    override fun renderContent() {
        // When the id is invalid nothing is observed or composed; evacuateTo is the only call
        // made.
        if (isInvalidId(arguments?.getInt("job_id") ?: 0)) {
            evacuateTo(2131952309)
        } else {
            val items by model.listItems.observeAsState(emptyList())
            val job by model.job.observeAsState()
            val locked by model.lockedState.observeAsState(false)
            val isSelecting by model.isSelecting.observeAsState(false)
            val showDetails by model.showDetails.observeAsState(false)
            // Recomputed on every composition from the current selection; it stays false when
            // nothing is selected, which keeps the remove button disabled.
            val hasUnsignedSelected = model.selectedItems.any { !it.signoff.isSigned }

            // Nothing is drawn until the job LiveData holds a value.
            job?.let { currentJob ->
                if (items.isEmpty()) {
                    // This call does not return early, so PageLayout is still composed in the same
                    // pass with the empty list.
                    evacuateTo(2131952309)
                }
                PageLayout(items, currentJob, locked, isSelecting, showDetails, hasUnsignedSelected)
            }
        }
    }

    @Composable
    internal fun PageLayout(
        signoffs: List<PelviRioDataRow>,
        job: JobData,
        locked: Boolean,
        isSelecting: Boolean,
        showDetails: Boolean,
        hasUnsignedSelected: Boolean,
    ) {
        PageSetup()
        Column {
            val headerConfig = rememberHeaderConfig()
            // Adding is hidden while the schedule is locked and for jobs that are not editable.
            val showAdd = !locked && job.isEditable
            val title = job.title
            val info = if (locked) {
                // A locked schedule replaces the job's help text with why it is locked.
                ButtonLabels(stringResource(2131953242), stringResource(2131952986))
            } else {
                ButtonLabels(
                    stringResource(2131952071),
                    stringResource(2131952070, job.title, job.detail ?: "<?>"),
                )
            }
            PageHeader(headerConfig, showAdd, title, job.subtitle, info)
            // weight(1f) gives the list the height left after the header and buttons, keeping the
            // remove button on screen below it.
            signoffList(signoffs, job, locked, isSelecting, showDetails, Modifier.weight(1.0f))
            // The remove button comes up while selecting, on an editable job of an open schedule.
            AnimatedButtons(
                show = !locked && job.isEditable,
                enabled = isSelecting,
            ) {
                // Enabled only when some selected signoff is unsigned, matching the guard in
                // removeSignoffs.
                Button(onClick = { removeSignoffs() }, enabled = hasUnsignedSelected) {
                    Icon(Icons.Default.Delete, contentDescription = stringResource(2131951685))
                }
            }
        }
    }

    @Composable
    private fun signoffList(
        signoffs: List<PelviRioDataRow>,
        job: JobData,
        locked: Boolean,
        isSelecting: Boolean,
        showDetails: Boolean,
        modifier: Modifier,
    ) {
        LazyColumn(modifier = modifier) {
            items(signoffs) { row ->
                PelviRioRow(row, job, locked, isSelecting, showDetails, model)
            }
        }
    }

    /** [signoffList] in its compiled form (ScreenContentInvoker's restart). */
    @Suppress("UNCHECKED_CAST")
    @JvmName("signoffListCompiled")
    fun signoffList(signoffs: List<*>, job: JobData, locked: Boolean, isSelecting: Boolean, showDetails: Boolean, modifier: Modifier,
                    composer: androidx.compose.runtime.Composer?, changed: Int) =
        composer.compose { signoffList(signoffs as List<PelviRioDataRow>, job, locked, isSelecting, showDetails, modifier) }

    fun removeSignoffs() {
        val selected = model.selectedItems.map { it.signoff }
        // partition puts matches first: for selected ids 4 (signed), 7 and 9 (unsigned), signed is
        // [4] and unsigned is [7, 9].
        val (signed, unsigned) = selected.partition { it.isSigned }

        // The button's enabled state should keep this case away, so here only an exception is
        // reported and no dialog is shown.
        if (unsigned.isEmpty()) {
            reportException(
                PelviRioListFragment::class.simpleName,
                IllegalStateException("Shouldn't reach removal logic if there are no unsigned reports selected."),
            )
        } else {
            var message = getString(2131952974)
            for (signoff in unsigned) {
                // Each unsigned id becomes its own bullet line; for [7, 9] the text ends with "\n•
                // 7\n• 9".
                message += "\n\u2022 ${signoff.id}"
            }
            // Signed reports are listed separately since they are not removed
            if (signed.isNotEmpty()) {
                // A blank line and a second heading separate the signed ids, which the message
                // lists apart from the unsigned ones.
                message = message + "\n\n" + getString(2131951787)
                for (signoff in signed) {
                    message += "\n\u2022 ${signoff.id}"
                }
            }
            val title = getString(2131953238)
            val dialog = MessageDialogFragment(title, message, TextAlign.Left)
            // The neutral button only sets its label and attaches no action.
            dialog.setNeutralButton {
                textRes = 2131951768
            }
            dialog.setPositiveButton {
                color = ButtonColor.Red
                textRes = 2131951685
                // Removal is delegated to the model and runs only when this button is pressed;
                // which of the selected signoffs it removes is decided there.
                onClick = { model.removeSelectedSignoffs() }
            }
            dialog.showDialog()
        }
    }

    /** The header's select button works on this page's view model. */
    @Composable
    private fun rememberHeaderConfig(): MultiselectHeaderViewModel = getMultiselectHeaderModel()
}
