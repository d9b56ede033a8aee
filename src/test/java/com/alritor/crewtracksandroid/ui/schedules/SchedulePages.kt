package com.alritor.crewtracksandroid.ui.schedules

import androidx.fragment.app.Fragment
import app.featureflags.UserSession
import com.alritor.crewtracksandroid.LoggedInApp
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.network.ApiRequest
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URL

/** The demo schedule of today (stubs/server/example-data.json). */
const val DEMO_SCHEDULE = 100

/** On the schedule list (the main screen's first page), opens the demo schedule on the page titled [title]. */
inline fun <reified F : Fragment> LoggedInApp.openSchedulePage(main: AlritorActivity, title: Int): F {
    main.setPage(R.string.title_schedules)
    waitFor("schedule list") { main.supportFragmentManager.findFragmentById(R.id.frameLayout) is ScheduleListFragment }
    val list = main.supportFragmentManager.findFragmentById(R.id.frameLayout) as ScheduleListFragment
    list.openSchedule(DEMO_SCHEDULE, title, null)
    waitFor("page") { main.supportFragmentManager.findFragmentById(R.id.frameLayout) is F }
    return main.supportFragmentManager.findFragmentById(R.id.frameLayout) as F
}

/** The rows of [model] that the server stand-in holds now, read back with the session's token. */
fun serverRows(model: String): List<JsonObject> {
    val connection = URL("${ApiRequest.SERVER_TARGET}/api/0.5/data/all").openConnection()
    connection.setRequestProperty("Authorization", "Token ${UserSession.token}")
    val all = connection.getInputStream().reader().use { JsonParser.parseReader(it).asJsonObject }
    return all.getAsJsonArray(model)?.map { it.asJsonObject } ?: emptyList()
}

/** Waits until the app's sync has brought a row of [model] matching [match] to the server stand-in. */
fun LoggedInApp.waitForServerRow(model: String, match: (JsonObject) -> Boolean): JsonObject {
    waitFor("$model on the server") { serverRows(model).any(match) }
    return serverRows(model).first(match)
}

/** On a list page: SELECT ALL turns picking on, then picks every row ([picked] once they are); REMOVE asks first. */
fun LoggedInApp.removeAllRows(screen: Screen, picked: () -> Boolean) {
    fun shows(text: String) = waitFor(text) { screen.shows(text) }
    screen.tap("Select All")
    shows("Deselect All")
    screen.tap("Select All")
    waitFor("picked", picked)
    screen.tap("Remove")
    shows("Cancel")
    screen.tap("Remove") // the confirmation's button
}
