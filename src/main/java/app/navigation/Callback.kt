package app.navigation

import com.alritor.crewtracksandroid.activities.AlritorActivity

/** Takes the person to where something can be done, e.g. a validation error's page. */
typealias Callback = (AlritorActivity) -> Unit
