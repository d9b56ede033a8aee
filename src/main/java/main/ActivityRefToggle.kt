package main

import android.app.Activity
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import com.alritor.crewtracksandroid.R

/**
 * The main screen's drawer toggle in the action bar. While the drawer indicator is off (a page
 * shows the back arrow), a tap on the arrow runs the listener.
 */
class ActivityRefToggle(activity: Activity, drawerLayout: DrawerLayout) :
    ActionBarDrawerToggle(activity, drawerLayout, R.string.drawer_open, R.string.drawer_close) {

    fun setListener(listener: () -> Unit) {
        toolbarNavigationClickListener = View.OnClickListener { listener() }
    }
}
