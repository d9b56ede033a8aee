/*
 * Shows one customer's details. renderContent leaves for the jobs list when the customer_id
 * argument is invalid. Otherwise it observes the view model's customer and draws
 * CustomerDetailsLayout once a value arrives. The layout shows the name, code and HTML
 * description, then either a map marker or an address label depending on the geofencing flag, and
 * finally a coordinates label.
 */
package com.alritor.crewtracksandroid.ui.job

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModel
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.Customer
import com.alritor.crewtracksandroid.models.Schedule
import app.ui.compose2.CtMap
import app.ui.compose2.MapPoi
import components.CtMapPoi
import components.LocationLabel
import app.jobs.ui.CustomerViewModel
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.res.stringResource
import app.ui.compose.AlritorPageFragment
import app.theme.ThemeColors
import app.jobs.ui.isInvalidId
import app.ui2.CoordinatesLabel
import app.ui2.EmptyPlaceholder
import widgets.HtmlText

class CustomerDetailsFragment : AlritorPageFragment() {

    /**
     * The factory passes the fragment arguments as defaults, so the view model's SavedStateHandle
     * can see customer_id. requireActivity needs the fragment attached when the delegate is first
     * read.
     */
    private val viewModel by viewModels<CustomerViewModel>(
        factoryProducer = { SavedStateViewModelFactory(requireActivity().application, this, arguments) }
    )

    @Composable
    override fun renderContent() {
        // Null arguments and a missing key both become 0 before isInvalidId checks the id.
        if (isInvalidId(arguments?.getInt("customer_id") ?: 0)) { // no or invalid id given
            // Nothing is drawn in this branch.
            evacuateTo(R.string.jobs_list)
        }
        else {
            // Until the LiveData emits, the state holds null and nothing is drawn.
            val customer = viewModel.customerLiveData.observeAsState()

            customer.value?.apply { CustomerDetailsLayout(this) }
        }
    }

    /**
     * The base class reaches the same lazily created view model through this property.
     */
    override val model: ViewModel
        get() = viewModel

    /**
     * A null schedule gives false, as does one with the jobs feature off.
     */
    override fun isScheduleValid(schedule: Schedule?): Boolean {
        return schedule?.jobsFeatureEnabled == true
    }

    @Composable
    fun CustomerDetailsLayout(customer: Customer) {

        EmptyPlaceholder()

        Column(
            modifier =
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(modifier = Modifier
                .fillMaxWidth()
                .background(ThemeColors.bg)
                .padding(24.dp, 16.dp)) {
                Text(text = customer.name, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                Text(text = customer.code, fontSize = 14.sp)

                // Only a null description is replaced with the localized placeholder; an empty
                // string is passed through as is.
                HtmlText(html = customer.description ?: stringResource(R.string.description_not_available), modifier = Modifier.padding(16.dp))

                HorizontalDivider()

                // With geofencing on, the map appears only when the customer has coordinates, and
                // no address label is drawn. The marker text falls back to the coordinates' string
                // when the address is null or blank.
                if (FeatureFlag.geofencing.value) {
                    customer.locationCoordinates?.apply {
                        CtMap(
                            markers = listOf<MapPoi>(
                                CtMapPoi(
                                    coordinates = this.toLatLng(),
                                    title = customer.name,
                                    description = if (customer.address.isNullOrBlank()) this.toString() else customer.address,
                                    color = ThemeColors.accent,
                                    defaultMarketImageId = R.drawable.default_marker
                                )),
                            modifier = Modifier
                                .height(height = 250.dp)
                                .fillMaxWidth()
                                .padding(top = 24.dp),
                            onClick = null
                        )
                    }
                }
                else {
                    // With geofencing off, the address label is drawn only for a non-blank address
                    // and is given no coordinates.
                    if (!customer.address.isNullOrBlank())
                    LocationLabel(
                        address = customer.address,
                        coordinates = null,
                        modifier = Modifier
                            .height(250.dp)
                            .fillMaxWidth()
                            .padding(top = 24.dp),
                        color = ThemeColors.accent,
                        defaultMarketImageId = R.drawable.default_marker,
                        title = customer.name,
                        description = customer.address
                    )
                }
                // Drawn in both branches, with null coordinates, even when the address is null.
                CoordinatesLabel(
                    address = customer.address,
                    coordinates = null,
                    modifier = Modifier.padding(top = 12.dp),
                    title = customer.name
                )
            }

            HorizontalDivider()
        }
    }
}
