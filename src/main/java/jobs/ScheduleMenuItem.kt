package jobs

import app.jobs.ui.JobItemDataRow

/** A row of the job details page's job item list: the view model's job item rows. */
typealias ScheduleMenuItem = JobItemDataRow
