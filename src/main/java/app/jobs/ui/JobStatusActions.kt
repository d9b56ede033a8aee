package app.jobs.ui

/** What the job details page may do on this schedule: the schedule's flags. */
typealias JobStatusActions = ScheduleFlags
