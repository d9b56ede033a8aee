/*
 * Renders a scrollable profile page from a ProfilePageData. It starts with a surface-colored
 * header holding the app icon and the bold, centered display name, then a primary-colored divider,
 * then six labeled rows built by ContactRow. ContactRow lays out a label over a value on the left
 * and optional trailing content on the right, and draws a divider under itself, so the rows stack
 * one under another in the outer Column. Only the username row gets trailing content, which comes
 * from AccountLambdaHolder. Every row falls back to a blank string resource when its value is
 * null.
 */
package app.ui.screens

import compose.asComposable
import androidx.compose.material3.HorizontalDivider
import app.theme.ThemeColors
import android.telephony.PhoneNumberUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import components.ScreenSetup
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.ui.settings.AccountLambdaHolder
import com.alritor.crewtracksandroid.ui.settings.ProfilePageData

@Composable
fun ContactContent(data: ProfilePageData, )
{
        ScreenSetup()
        // The whole page scrolls as one, header included, so nothing stays pinned at the top.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
        ) {
            Column(
                modifier = Modifier
                    .background(ThemeColors.surface)
                    .padding(24.dp)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AppIcon(null, Modifier.padding(bottom = 16.dp), 150)
                Text(data.displayName, fontSize = 24.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            }
            HorizontalDivider(color = ThemeColors.primary, thickness = 2.dp)
            // Formats with "US" as the default country. A null phone skips formatting, and
            // formatNumber also returns null for a number it cannot format, so in either case the
            // phone row shows the blank placeholder.
            val phone = data.phone?.let {PhoneNumberUtils.formatNumber(it, "US") }
            ContactRow(data.email, (stringResource(R.string.profile_email)))
            ContactRow(data.username, stringResource(R.string.usernames), content = AccountLambdaHolder.composableLambda.asComposable())
            ContactRow(data.orgName, stringResource(R.string.organization))
            ContactRow(phone, stringResource(R.string.phone_number))
            ContactRow(data.orgCode, stringResource(R.string.org_code))
            ContactRow(data.title, stringResource(R.string.profile_title))
        }
}

@Composable
fun ContactRow(value: String?, label: String?, content: @Composable (RowScope.() -> Unit)? = null){
    Column(modifier = Modifier
        .background(ThemeColors.surface)){
        Row(
            modifier = Modifier
                .height(65.dp)
                .padding(horizontal = 20.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                if(label != null) Text(label, color = ThemeColors.secondary, fontSize = 12.sp)
                Text(value ?: stringResource(R.string.blank), fontSize = 16.sp)
            }
            // Runs the trailing content in this Row's scope. SpaceBetween pushes it to the far
            // end, opposite the label and value column.
            content?.invoke(this)
        }
        HorizontalDivider()
    }
}
