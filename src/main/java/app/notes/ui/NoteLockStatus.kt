package app.notes.ui

/** Whether a job's notes can be edited: open, locked by the job's status, or written by another user. */
enum class NoteLockStatus { Unlocked, JobLocked, UserLocked }
