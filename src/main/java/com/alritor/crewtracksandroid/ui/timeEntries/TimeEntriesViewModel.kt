package com.alritor.crewtracksandroid.ui.timeEntries

import androidx.lifecycle.ViewModel

/** The time entries page's model; the page shows no data yet ("Coming soon!"). */
class TimeEntriesViewModel : ViewModel()
