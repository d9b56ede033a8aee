package app.timeclock

/** The crew board's clock view model base: ClockViewModel over the board's rows. */
typealias BaseTimeclockViewModel = ClockViewModel<TimeclockDataRow>
