package app.production.support

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import compose.compose

/**
 * One job item's production line: the item's name and code, and the total completed so far in its
 * unit. Called in the compiled form (composer and changed flags), as restart lambdas call it.
 */
fun ProductionItem(item: JobItemProductionData, composer: Composer, changed: Int) = composer.compose {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp)) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = item.itemName, fontWeight = FontWeight.Bold)
            Text(text = item.itemCode)
        }
        Text(text = listOfNotNull(item.totalComplete, item.itemUnit).joinToString(" "))
    }
}
