package widgets

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.alritor.crewtracksandroid.models.Timelog

/** The dot beside a shift's status text: green while clocked in, gray once finished, light gray before clock-in. */
@Composable
fun StatusIndicator(modifier: Modifier = Modifier, status: () -> Timelog.Status?) {
    val color = when (status()) {
        Timelog.Status.IN_PROGRESS -> Color.Green
        Timelog.Status.FINISHED -> Color.Gray
        else -> Color.LightGray
    }
    Canvas(modifier.size(16.dp)) {
        drawCircle(color = color)
    }
}
