/*
 * Shows crew rows from TelriLorViewModel as rounded cards with a name, an email and an optional
 * tappable phone, plus an email icon on each row. renderContent observes crewLiveData and passes
 * the list to TelriLor. Tapping the phone goes through call, which opens the dialer, and tapping
 * the icon starts an email through the activity. Page validity depends on a feature flag and the
 * view model's admin value.
 */
package com.alritor.crewtracksandroid.ui.telriLor

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.Schedule
import app.ui2.EmptyPlaceholder
import app.telrilor.TelriLorDataRow
import app.telrilor.TelriLorViewModel
import app.ui.compose.AlritorPageFragment
import android.widget.Toast

class TelriLorFragment: AlritorPageFragment() {

    /**
     * Scoped to this fragment by viewModels() and also exposed as the page's model.
     */
    private val viewModel: TelriLorViewModel by viewModels()

    @Composable
    override fun renderContent() {
        // Starts from an empty list, so no rows are drawn until crewLiveData emits.
        val crewList = viewModel.crewLiveData.observeAsState(emptyList()).value

        TelriLor(crewList)
    }

    override val model: ViewModel get() = viewModel

    override fun isScheduleValid(schedule: Schedule?): Boolean {
        // The schedule argument is not used: the page is valid only when the flag is on and
        // isAdminLiveData is not true, with a null value counting as not admin.
        return FeatureFlag.telriLor.value && viewModel.isAdminLiveData.value != true
    }

    /**
     * Always false, whatever the schedule or flag: a denied page leaves without the "page
     * disabled" message.
     */
    override val accessAllowed = false

    @Composable
    private fun TelriLor(crewList: List<TelriLorDataRow>) {
        EmptyPlaceholder()
        LazyColumn {
            items(crewList) {
                // The outer padding spaces the cards apart, and the padding after background
                // insets the text inside the grey card.
                Row(
                        modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentSize(Alignment.Center)
                                .padding(top = 5.dp, bottom = 5.dp)
                                .background(
                                        color = Color(0xFFF2F2F2),
                                        shape = RoundedCornerShape(10.dp)
                                )
                                .padding(horizontal = 15.dp, vertical = 10.dp)
                ) {
                    // weight(1f) lets the text column take the width the 24 dp icon leaves over.
                    Column(
                            modifier = Modifier.weight(1f)
                    ) {
                        Text(it.name, color = colorResource(id = R.color.dark_blue_font), fontSize = 15.sp)
                        Text(it.email.toString(), color = colorResource(id = R.color.dark_blue_font), fontSize = 15.sp)

                        // The phone line is drawn only when phone is non-null; inside, it is the
                        // number and shadows the row.
                        it.phone?.let {
                            Text(it, color = colorResource(id = R.color.dark_blue_font), fontSize = 15.sp,
                                    modifier = Modifier.clickable { call(it) })
                        }
                    }

                    Icon(
                            painter = painterResource(R.drawable.ic_email),
                            contentDescription = getString(R.string.send_email),
                            modifier = Modifier
                                    .size(24.dp)
                                    .clickable {
                                        // Here it is the row, since clickable's lambda takes no
                                        // parameter.
                                        ctActivity.startEmailIntent(it.email.toString(), null)
                                    },
                            tint = colorResource(id = R.color.dark_blue_font)
                    )
                }
            }
        }
    }

    // Opens the dialer for the number, or shows a message when no app can handle it
    internal fun call(phoneNumber: String?) {
        // A null or blank number does nothing and shows no message.
        if (phoneNumber.isNullOrBlank()) {
            return
        }

        // ACTION_DIAL only opens the dialer with the number filled in, and the user still places
        // the call.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        // Without this check, startActivity would throw ActivityNotFoundException when no app
        // handles tel: links.
        if (intent.resolveActivity(ctActivity.packageManager) != null) {
            startActivity(intent)
        } else {
            // context is null after detach, and then no message appears.
            context?.let {
                Toast.makeText(it, 2131951775, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
