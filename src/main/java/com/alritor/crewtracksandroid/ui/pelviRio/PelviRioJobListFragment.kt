/*
 * Shows this fragment's job rows, or a placeholder when there are none, and opens a PelviRio
 * dialog for a job either when its row is tapped or once from the launch arguments. renderContent
 * observes the view model's listItems and lockedState and hands them to PageLayout, which chooses
 * between the placeholder and jobList. The locked flag picks the placeholder text and is passed to
 * every row. onStart reads the "edit", "job_signoff_id" and "job_id" arguments before any dialog
 * opens.
 */
package com.alritor.crewtracksandroid.ui.pelviRio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import com.alritor.crewtracksandroid.models.Schedule
import app.ui.compose.AlritorPageFragment
import app.pelvirio.DialogPelviRio
import app.pelvirio.PelviRioViewModel
import app.pelvirio.PelviRioJobDataRow
import app.pelvirio.PelviRioJobItem
import app.theme.ThemeColors
import app.ui2.PageSetup
import app.ui2.SectionTitle

class PelviRioJobListFragment : AlritorPageFragment() {
    override fun isScheduleValid(schedule: Schedule?): Boolean {
        // A null schedule counts as invalid because the elvis falls back to false.
        return schedule?.pelviRioFeatureEnabled ?: false
    }

    /**
     * The owner lambda returns this fragment, so the view model lives and dies with this page
     * rather than the activity.
     */
    private val viewModel by viewModels<PelviRioViewModel>({ this })

    override val model: ViewModel
        get() = viewModel

    @Override
    override fun onStart() {
        super.onStart()

        // Deep link handling runs once; the edit flag is cleared so later starts do not
        // reopen the dialog. An existing signoff id takes precedence over a job id;
        // with neither key present nothing opens.
        if (arguments?.getBoolean("edit") == true) {
            arguments?.remove("edit")
            if (arguments?.containsKey("job_signoff_id") == true) {
                // The elvis return only fires if arguments went null between the key check and
                // this read.
                val pelviRioId = arguments?.getInt("job_signoff_id") ?: return
                DialogPelviRio(ctActivity, jobIdentifier = null, byId = pelviRioId).show(ctActivity)
            } else {
                if (arguments?.containsKey("job_id") == true) {
                    arguments?.getInt("job_id")?.let {
                        DialogPelviRio(ctActivity, jobIdentifier = it, byId = null).show(ctActivity)
                    }
                }
            }
        }
    }

    /**
     * pelviRioId defaults to null, so a row tap opens the dialog by job id alone.
     */
    fun openPelviRioDialog(jobId: Int?, pelviRioId: Int? = null) {
        DialogPelviRio(ctActivity, jobIdentifier = jobId, byId = pelviRioId).show(ctActivity)
    }

    @Composable
    override fun renderContent() {
        // Until the LiveData emits, the empty default makes PageLayout show the placeholder.
        val items by viewModel.listItems.observeAsState(emptyList())
        val locked by viewModel.lockedState.observeAsState(false)

        PageLayout(items, locked)
    }

    @Composable
    private fun jobList(list: List<PelviRioJobDataRow>, locked: Boolean) {
        LazyColumn {
            items(list) { row ->
                PelviRioJobItem(row, locked, onClick = { jobId -> openPelviRioDialog(jobId) })
            }
        }
    }

    @Composable
    private fun PageLayout(list: List<PelviRioJobDataRow>, locked: Boolean) {
        PageSetup()
        Column {
            SectionTitle(stringResource(2131952311))
            if (list.isEmpty()) {
                // Placeholder shown while there is nothing to list
                Box(
                    modifier = Modifier
                        .background(ThemeColors.panelBackground)
                        .padding(24.dp)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    // Of the two resources, the locked flag picks which one is shown, so a locked
                    // and an unlocked empty list read differently.
                    Text(stringResource(if (locked) 2131953195 else 2131953196))
                }
            } else {
                jobList(list, locked)
            }
        }
    }
}
