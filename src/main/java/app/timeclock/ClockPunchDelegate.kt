package app.timeclock

import com.alritor.crewtracksandroid.models.Timelog
import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment

/** What the punch dialog (ClockPunchActionDialog) acts on: the crew board page, the employee and the employee's timelog. */
class ClockPunchDelegate(val fragment: TimeclockFragment, val user: User, val timelog: Timelog)
