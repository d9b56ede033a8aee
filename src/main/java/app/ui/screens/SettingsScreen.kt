package app.ui.screens

import compose.asComposable
import androidx.compose.material3.HorizontalDivider
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import components.ScreenSetup
import app.ui2.LinkifiedText
import androidx.compose.animation.AnimatedVisibilityScope
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.ui.settings.AboutPageData
import com.alritor.crewtracksandroid.ui.settings.ButtonColumnContent
import com.alritor.crewtracksandroid.ui.settings.GeneralLambdaHolder
import com.alritor.crewtracksandroid.ui.settings.SettingsDialogAction

@Composable
fun SettingsContent(
    data: AboutPageData,
    currentYear: Int,
    isLoading: Boolean,
    resetData: SettingsDialogAction)
{
    // Captured at the top of composition so it can be passed to ButtonColumnContent in the bottom
    // bar.
    val context = LocalContext.current
    ScreenSetup()
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AnimatedVisibility(
            !isLoading,
            content = GeneralLambdaHolder.composableLambda.asComposable()
        )

        // weight(1f) is the ColumnScope modifier of the enclosing Column and gives this section
        // the leftover height. Padding is 16dp horizontally and 40dp vertically, and children sit
        // 8dp apart on top of any Spacer heights.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(16.dp, 40.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Caps the icon at 200dp tall; the app name string serves as its content description
            // for accessibility.
            Image(
                painterResource(R.drawable.app_icon),
                stringResource(R.string.app_name),
                modifier = Modifier.sizeIn(maxHeight = 200.dp)
            )

            Spacer(Modifier.height(40.dp))


            val versionNumber = stringResource(R.string.version_number_format, data.appVersion)
            val build = stringResource(R.string.build_format, data.buildNumber)
            Text(versionNumber, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            Text(build, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            LinkifiedText(stringResource(R.string.settings_company_text1))
            LinkifiedText(stringResource(R.string.settings_company_text))

            Spacer(Modifier.height(16.dp))

            val userName = stringResource(R.string.user_name_format, data.userName )
            val orgName = stringResource(R.string.org_name_format, data.orgName)
            // Uses the currentYear parameter, while the data-through line below uses
            // data.currentYear; the two are separate values.
            val copyright = stringResource(R.string.copyright_format, currentYear)
            Text(userName, textAlign = TextAlign.Center)
            Text(orgName, textAlign = TextAlign.Center)
            Text(copyright, textAlign = TextAlign.Center)

            Spacer(Modifier.height(16.dp))

            val serverUrl = stringResource(R.string.server_url_format, data.serverURL)
            val currentYearResource = stringResource(R.string.data_through_format, data.currentYear)
            Text(serverUrl, textAlign = TextAlign.Center)
            Text(currentYearResource, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        }

        HorizontalDivider()

        BottomBar {
            ButtonColumnContent(context, resetData, isLoading)
        }
    }
}
