/*
 * Builds the Compose navigation drawer: NavDrawerContent caps the drawer width and places
 * NavDrawerHeader beside a shadow strip, and NavDrawerHeader stacks a fixed user/org banner above
 * a scrollable list of entries. Each entry is a NavDrawerReportItem, which highlights itself by
 * comparing data.selectedPage with its own title resource and, for custom reports, the report id
 * in its Bundle. Taps go back through ActivityRef, which is called with the title and Bundle or
 * through its schedule callbacks. An optional schedule card shows the schedule date and its
 * distance from today in whole UTC days.
 */
package app.navdrawer

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alritor.crewtracksandroid.R
import app.theme.ThemeColors
import app.ui2.IconCatalog
import com.alritor.crewtracksandroid.models.Schedule
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * One drawer row, 42dp tall with 12dp/4dp outer padding. The optional icon comes first, then the
 * title, which takes the remaining width, then a trailing marker when selected. titleText, when
 * given, replaces the resource string. Both are uppercased with Locale.ROOT so the casing does not
 * depend on the device language.
 */
@Composable
fun NavDrawerReportItem(
    @DrawableRes icon: Int?,
    @StringRes title: Int,
    selectedResult: SelectedPageInfo?,
    onClickResult: ActivityRef?,
    modifier: Modifier = Modifier,
    titleText: String? = null,
    selected: Boolean = false,
    itemArgs: Bundle? = null
) {
    // A missing Bundle or key counts as id 0. Because && binds tighter than ||, a match needs
    // pageRes == title, and for the two custom-report titles the ids must also match. Example:
    // selected id 5 highlights the item whose id is 5 but not the one with id 3. A selected page
    // with a null id counts as 0, so it matches the reports page, whose Bundle has no id.
    val customReportId = itemArgs?.getInt("customReportId", 0) ?: 0
    // Custom report pages are only selected when the report id matches as well
    val pageSelected = selectedResult != null && selectedResult.pageRes == title && (title != R.string.global_custom_reports && title != R.string.custom_reports || (selectedResult.customReportId ?: 0) == customReportId)

    // Padding comes first, so the highlight and the touch area are both inset by 12dp/4dp. The row
    // is clickable only when a callback exists.
    Row(
        modifier = modifier
            .padding(horizontal = 12.dp, vertical = 4.dp)
            .fillMaxWidth()
            .height(42.dp)
            .rowClickable(pageSelected) { background(Color.White.copy(alpha = 0.1f), RoundedCornerShape(5)) }
            .rowClickable(onClickResult != null) { clickable { if (onClickResult != null) onClickResult(title, itemArgs) } },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The local copy lets the nullable parameter smart-cast to Int for painterResource. With
        // no icon, the text starts at its own 12dp padding.
        val localIcon = icon
        if (localIcon != null) {
            Icon(painter = painterResource(id = localIcon),
                contentDescription = null,
                modifier = Modifier.padding(start = 4.dp, top = 8.dp, end = 0.dp, bottom = 8.dp),
                tint = ThemeColors.t)
        }
        Text(text = (titleText?.uppercase(Locale.ROOT) ?: stringResource(id = title).uppercase(Locale.ROOT)),
            modifier = Modifier
                .padding(start = 12.dp)
                .weight(1f),
            color = ThemeColors.t,
            fontWeight = FontWeight.Bold)
        // The trailing marker is driven only by the selected flag, separately from pageSelected.
        if (selected) {
            IconCatalog.AvatarRow(tint = ThemeColors.t)
        }
    }
}

/**
 * A filled button row with the same geometry as NavDrawerReportItem, but it always draws btnColor
 * and is always clickable. Both the icon and the text take btnContentColor.
 */
@Composable
fun NavDrawerActionButton(
    @DrawableRes icon: Int?,
    @StringRes title: Int,
    btnColor: Color,
    btnContentColor: Color = ThemeColors.t,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 4.dp)
            .fillMaxWidth()
            .height(42.dp)
            .background(btnColor, RoundedCornerShape(5))
            .clickable { onClick() },
            verticalAlignment = Alignment.CenterVertically
    ) {
        val localIcon = icon
        if (localIcon != null) {
            Icon(painter = painterResource(id = localIcon),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(25.dp)
                    .width(25.dp),
                tint = btnContentColor)
        }
        // Unlike the report item, the title has no weight, so the row's width beyond the text
        // stays empty.
        Text(text = stringResource(id = title).uppercase(Locale.ROOT), modifier = Modifier.padding(start = 12.dp), color = btnContentColor, fontWeight = FontWeight.Bold)
    }
}

/**
 * requiredWidthIn caps the drawer at 325dp. The header's weight(1f) takes all of that except the
 * fixed 16dp shadow strip.
 */
@Composable
fun NavDrawerContent(
    data: NavigationDrawerData,
    onClick: ActivityRef
) {
    Row(modifier = Modifier
        .fillMaxHeight()
        .requiredWidthIn(max = 325.dp)) {
        // The gradient on the strip starts at 0.2 alpha black next to the header and fades to
        // transparent at the far edge.
        NavDrawerHeader(data, onClick, modifier = Modifier.weight(1f))

        // Shadow along the drawer's outer edge
        Box(modifier = Modifier
                .fillMaxHeight()
                .width(16.dp)
                .background(Brush.horizontalGradient(0f to Color.Black.copy(alpha = 0.2f), 0.4f to Color.Black.copy(alpha = 0.08f), 0.7f to Color.Black.copy(alpha = 0.01f), 1f to Color.Transparent))
        )
    }
}

// Reports Section
@Composable
fun NavDrawerHeader(
    data: NavigationDrawerData,
    onClick: ActivityRef,
    modifier: Modifier
) {
    // The banner keeps its natural height, and the list below gets the rest through weight(1f).
    // Only the entries scroll, so the user and org names stay in view.
    Column(modifier = modifier.background(ThemeColors.b),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // End alignment pushes the logo, which is 70% of the width, and both name lines to the
        // trailing side.
        Column(modifier = Modifier
            .background(Brush.verticalGradient(listOf(ThemeColors.b, ThemeColors.a)))
            .fillMaxWidth()
            .padding(8.dp),
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.End) {
            Icon(painter = painterResource(id = R.drawable.ncc_logo),
                contentDescription = stringResource(id = R.string.cd_approved),
                modifier = Modifier
                    .fillMaxWidth(fraction = 0.7f)
                    .padding(bottom = 16.dp),
                tint = ThemeColors.g)
            Text(text = data.userName,
                modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                color = ThemeColors.t)
            Text(text = data.orgName,
                modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                color = ThemeColors.t, fontSize = 12.sp)
        }

        // weight(1f) gives the scroll container a bounded height. Without it, verticalScroll would
        // take unbounded height and the list could not scroll inside the drawer.
        Column(modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(vertical = 4.dp),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {


            // The PPE entry has no feature flag and is always first.
            NavDrawerReportItem(
                title = R.string.ppePage,
                icon = R.drawable.outline_shopping_cart_48,
                selectedResult = data.selectedPage,
                onClickResult = onClick
            )

            // Copying into locals lets the null check cover the later uses. The schedule card is
            // drawn only when both the id and the date are present.
            val scheduleId = data.scheduleId
            val scheduleDate = data.scheduleDate
            if (scheduleId != null && scheduleDate != null) {
                Column(modifier = Modifier
                    .padding(vertical = 4.dp)
                    .background(ThemeColors.c),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    // Tapping the date area hands the whole drawer data to onScheduleClick. The
                    // icon rotation is driven by the inverse of inScheduleMode.
                    Row(modifier = Modifier
                        .clickable { onClick.onScheduleClick(data) }
                        .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 8.dp),
                        verticalAlignment = Alignment.CenterVertically) {
                        IconCatalog.RotatingIcon(!data.inScheduleMode,
                            Modifier.padding(start = 8.dp, end = 30.dp),
                            ThemeColors.t)
                        Column(modifier = Modifier.weight(1f),verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                            Text(text = stringResource(id = R.string.nav_schedule), color = ThemeColors.t, fontSize = 12.sp)

                            // The date is formatted in UTC so that the shown day agrees with the
                            // day arithmetic below, which also counts whole UTC days. The
                            // pattern's day and month names follow the device locale.
                            val formatter = SimpleDateFormat("EEE, MMM d", Locale.getDefault())
                            formatter.timeZone = TimeZone.getTimeZone("UTC")
                            Text(text = formatter.format(scheduleDate), color = ThemeColors.t, fontSize = 18.sp, fontWeight = FontWeight.Bold)

                            val ctx = LocalContext.current
                            val today = Schedule.today()
                            // Each timestamp is divided by the millis in a day to get a UTC day
                            // number, and the numbers are subtracted. Example: 172,800,000 ms is
                            // day 2 and 350,000,000 ms is day 4, so 2 − 4 gives −2, which means
                            // two days old.
                            val millisPerDay = 24 * 60 * 60 * 1000L
                            val dateDiff = ((scheduleDate.time / millisPerDay) - (today.time / millisPerDay)).toInt()

                            // A negative difference is flipped to a positive count for the dayOld
                            // plural, a positive one uses dayNew, and zero uses the today string.
                            // The result is then put into the days_old format.
                            val diffText = if (dateDiff < 0) ctx.resources.getQuantityString(R.plurals.dayOld, -dateDiff, -dateDiff) else if (dateDiff > 0)  ctx.resources.getQuantityString(R.plurals.dayNew, dateDiff, dateDiff) else ctx.getString(R.string.today)
                            Text(text = stringResource(id = R.string.days_old, diffText), color = ThemeColors.t, fontSize = 12.sp)
                        }
                        // The chevron has its own clickable, so a tap on it calls
                        // onScheduleMenuClick rather than the row's onScheduleClick. The
                        // translucent circle is drawn behind the 24dp icon.
                        IconCatalog.ChevronIcon(Modifier
                            .clickable { onClick.onScheduleMenuClick() }
                            .drawBehind { drawCircle(color = Color.White.copy(alpha = 0.1f)) }
                            .size(24.dp))
                    }
                    // The schedule actions slide in only while inScheduleMode is true, mirroring
                    // the rotated icon above.
                    AnimatedVisibility(data.inScheduleMode) {
                        AnimatedActionsContent(data, onClick)
                    }
                }
            }

            // The timecard entry is shown only when that feature flag is on.
            if (data.timecardEnabled) {
                NavDrawerReportItem(
                    title = R.string.Timecard,
                    icon = R.drawable.outline_schedule_48,
                    selectedResult = data.selectedPage,
                    onClickResult = onClick
                )
            }

            // The TelriLor entry is likewise gated by its own flag.
            if (data.telriLorEnabled) {
                NavDrawerReportItem(
                    title = R.string.TelriLor,
                    icon = R.drawable.outline_location_on_48,
                    selectedResult = data.selectedPage,
                    onClickResult = onClick
                )
            }

            // Every global report shares the global_custom_reports title resource, so its id in
            // the fresh Bundle is what tells the entries apart. The report's own title replaces
            // the resource text.
            for (report in data.globalCustomReports) {
                val arg = Bundle().apply {
                    putInt("customReportId", report.customReportId)
                    putBoolean("forSchedule", false)
                }
                NavDrawerReportItem(
                    title = R.string.global_custom_reports,
                    icon = report.iconRes,
                    selectedResult = data.selectedPage,
                    onClickResult = onClick,
                    titleText = report.title,
                    itemArgs = arg
                )
            }

            // The reports page reuses that title resource but puts no id in its Bundle, so it
            // reads as id 0 during the selection check.
            if (data.globalReportsPageEnabled) {
                NavDrawerReportItem(
                    title = R.string.global_custom_reports,
                    icon = R.drawable.outline_file_20,
                    selectedResult = data.selectedPage,
                    onClickResult = onClick,
                    itemArgs = Bundle().apply {
                        putBoolean("forSchedule", false)
                    }
                )
            }

            // The day recap entry is always shown, last in the list.
            NavDrawerReportItem(
                title = R.string.day_recap,
                icon = R.drawable.ic_calendar_day,
                selectedResult = data.selectedPage,
                onClickResult = onClick
            )
        }
    }
}

/** Applies [block] to this modifier only when [condition] holds. */
private fun Modifier.rowClickable(condition: Boolean, block: Modifier.() -> Modifier): Modifier =
    if (condition) block() else this
