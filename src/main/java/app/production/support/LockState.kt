package app.production.support

/** Why a production row can't be edited, or Unlocked. */
enum class LockState { ScheduleLocked, JobLocked, JobItemLocked, NoProductionToday, Unlocked }
