package app.production.support

/** Outcome of ScheduleViewModel.validateBudget for an entered production value. */
enum class ValidationStatus { NoOp, Valid, UnderZero, AlreadyOverBudget, OverBudget }
