package com.alritor.crewtracksandroid.services

import android.app.Application
import android.app.Service
import app.photo.PhotoUploader
import app.sync.Synchronizer
import androidx.test.core.app.ApplicationProvider
import com.alritor.crewtracksandroid.LoggedInApp
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Robolectric only records the services the app starts: runs each of them, as Android would. */
@Suppress("UNCHECKED_CAST")
fun runStartedServices() {
    val app = ApplicationProvider.getApplicationContext<Application>()
    while (true) {
        val intent = shadowOf(app).nextStartedService ?: return
        val type = Class.forName(intent.component!!.className) as Class<Service>
        Robolectric.buildService(type, intent).create().startCommand(0, 1)
    }
}

/** A field of the server stand-in's state (what it kept of the requests it received), read without its lock. */
fun LoggedInApp.received(field: String): Any = received(field) { it: Any -> it }

/** Reads what the server stand-in kept of the requests it received (a field of its state), under its lock. */
@Suppress("UNCHECKED_CAST")
fun <F, T> LoggedInApp.received(field: String, read: (F) -> T): T {
    val state = server.javaClass.getDeclaredField("state").apply { isAccessible = true }.get(server)
    return synchronized(state) { read(state.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(state) as F) }
}

/** Ends the sync and upload threads that the services started, so that the next test starts them anew. */
fun stopBackgroundThreads() {
    Synchronizer.stop()
    PhotoUploader.stop()
    Synchronizer.syncThread?.join(5000)
}
