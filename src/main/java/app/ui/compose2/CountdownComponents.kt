/*
 * Renders a horizontal progress track with percentage captions and an optional target marker,
 * followed by a text line saying how far the value is over a maximum or away from a target.
 * drawCountdown is the entry point. It turns the raw values into clamped ratios and a color, draws
 * the track on a Canvas through a remembered CountdownComponents, and stacks drawProgressBar rows
 * on top in the same Box. drawProgressBar chooses where along the row the caption sits, and
 * drawCaption lays out the label and percentage. The float constants are dp amounts shared by
 * drawing and layout, so the caption rows line up with the track, tick and marker.
 */
package app.ui.compose2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.theme.MarkerColor
import app.theme.TrackColor
import androidx.annotation.StringRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.R
import app.theme.ThemeColors
import app.util2.formatFixed
import app.util2.trimTrailingZeroes
import kotlin.math.floor

/**
 * Draws a horizontal track with its filled part, a tick at the current progress
 * and, when enabled, a triangular marker with a line at [markerFraction].
 */
class CountdownComponents(
    val progress: Float,
    val progressColor: Color,
    val markerFraction: Float?,
    val showMarker: Boolean
) : (DrawScope) -> Unit {
    /**
     * Strokes are painted in order (track, fill, tick, marker), so each later one lies over the
     * earlier ones.
     */
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // The track stroke is 16dp wide and centred on center.y, so on the 80dp canvas from
            // drawCountdown it covers 32dp to 48dp.
            drawLine(
                TrackColor,
                Offset(0f, center.y),
                Offset(size.width, center.y),
                MinDimension.dp.toPx()
            )
            // Zero progress would give a zero-length segment, so the fill is drawn only for
            // positive values. drawCountdown passes progress already clamped to 0..1.
            if (progress > 0f) {
                drawLine(
                    progressColor,
                    Offset(0f, center.y),
                    Offset(size.width * progress, center.y),
                    MinDimension.dp.toPx()
                )
            }
            // tickBottom is 16 + 32 = 48 dp. The tick runs from the top of the canvas down to the
            // lower edge of the track.
            val tickBottom = MinDimension + LargeSpacing
            drawLine(
                MarkerColor,
                Offset(size.width * progress, 0f),
                Offset(size.width * progress, tickBottom.dp.toPx()),
                SmallSpacing.dp.toPx()
            )
            // The marker needs both a fraction and the flag. The triangle's apex sits at the tick
            // bottom (48dp). Its base is 8dp lower and 16dp wide, because HalfLargeSpacing
            // evaluates to 8.
            if (markerFraction != null && showMarker) {
                val path = Path()
                // Example: a width of 400px and a fraction of 0.25 put the apex at x = 100px.
                path.moveTo(markerFraction * size.width, tickBottom.dp.toPx())
                path.relativeLineTo(HalfLargeSpacing.dp.toPx() * -1f, HalfLargeSpacing.dp.toPx())
                path.relativeLineTo(HalfLargeSpacing.dp.toPx() * 2f, 0f)
                path.close()
                drawPath(path, MarkerColor)
                // The marker line starts at the triangle base (48 + 8 = 56dp) and runs to the
                // canvas bottom, 3dp thick.
                drawLine(
                    MarkerColor,
                    Offset(markerFraction * size.width, (HalfLargeSpacing + tickBottom).dp.toPx()),
                    Offset(markerFraction * size.width, size.height),
                    SmallSpacing.dp.toPx()
                )
            }
        }
    }
}

/**
 * These are plain floats that callers read as dp: 16 for the track stroke, 32 for the caption row
 * height, and 3 for thin strokes.
 */
@JvmField
val MinDimension: Float = 16.0f
@JvmField
val LargeSpacing: Float = 32.0f
@JvmField
val SmallSpacing: Float = 3.0f
/**
 * Evaluates to 8 (32 / 4). It is used as both the half-width and the height of the marker
 * triangle.
 */
@JvmField
val HalfLargeSpacing: Float = LargeSpacing / 4

/**
 * Lays out one 32dp caption row so that the caption begins just after, or ends just before, the
 * progress point.
 */
@Composable
fun drawProgressBar(
  @StringRes labelResId: Int,
  progress: Float,
  modifier: Modifier
) {
  // The value is not clamped, so out-of-range input shows as is. For example, 0.456 gives 45 and
  // 1.2 gives 120, while NaN converts to 0.
  val percentage = floor(progress * 100).toInt()
  Row(
    modifier = modifier
      .height(LargeSpacing.dp)
      .fillMaxWidth(),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // Used only in the middle branch, where progress is strictly between 0 and 1, so both Row
    // weights stay positive as Compose requires.
    val weight = progress.coerceIn(0.0f, 1.0f)
    val paddingDp = (2 * SmallSpacing).dp
    // NaN is mapped to 0 and takes the first branch. Values at or past either end get their own
    // branches, so weight(0) never occurs.
    when (if (progress.isNaN()) 0.0f else progress) {
      in Float.NEGATIVE_INFINITY..0.0f -> {
        drawCaption(
          labelResId = labelResId,
          percentage = percentage,
          isLeft = false,
          modifier = Modifier
            .padding(start = paddingDp)
            .fillMaxWidth()
        )
      }
      in 1.0f..Float.POSITIVE_INFINITY -> {
        drawCaption(
          labelResId = labelResId,
          percentage = percentage,
          isLeft = true,
          modifier = Modifier
            .padding(end = paddingDp)
            .fillMaxWidth()
        )
      }
      else -> {
        // Example: 0.7 gives the caption 70% of the row, with its text pushed to the end and 6dp
        // before the progress point, and a 30% spacer after it. A value of 0.3 gives a 30% spacer,
        // then the caption starting 6dp past the point. Exactly 0.5 takes the else branch.
        if (progress > (0.5.toFloat())) {
          drawCaption(
            labelResId = labelResId,
            percentage = percentage,
            isLeft = true,
            modifier = Modifier
              .padding(end = paddingDp)
              .weight(weight)
          )
          Spacer(modifier = Modifier.weight(1.0f - weight))
        } else {
          Spacer(modifier = Modifier.weight(weight))
          drawCaption(
            labelResId = labelResId,
            percentage = percentage,
            isLeft = false,
            modifier = Modifier
              .padding(start = paddingDp)
              .weight(1.0f - weight)
          )
        }
      }
    }
  }
}

/**
 * Shows an 80dp box holding the track and captions, then an optional bold message. reverse flips
 * which side of the optional target counts as falling short, and showRelativeText controls both
 * the marker and the second caption row.
 */
@Composable
fun drawCountdown(
  progress: Double,
  optionalProgress: Double?,
  maxProgress: Double,
  unit: String?,
  precision: Int,
  modifier: Modifier,
  isSync: Boolean = false,
  reverse: Boolean = false,
  showRelativeText: Boolean = true,
  isUnitTime: Boolean = false
) {
  // 16 + 2 * 32 = 80 dp.
  val boxHeight = MinDimension + LargeSpacing * 2
  Column(
    modifier = modifier,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Box(
      modifier = Modifier
        .height(boxHeight.dp)
        .fillMaxWidth(),
      contentAlignment = Alignment.TopStart
    ) {
      // ratio stays unclamped so the caption can exceed 100%, while mainRatio only drives the
      // drawing. Example: 12 / 10 gives 1.2, so the bar is full and the caption reads 120. A
      // maxProgress of 0 yields infinity or NaN, which drawProgressBar treats as at least 1 or as
      // 0.
      val ratio = (progress / maxProgress).toFloat()
      val mainRatio = ratio.coerceIn(0.0f, 1.0f)
      val optionalRatio = optionalProgress?.let {
        (it / maxProgress).toFloat().coerceIn(0.0f, 1.0f)
      }

      // Over the maximum, or short of the optional target, changes the bar color.
      val color = when {
        progress > maxProgress -> ThemeColors.overLimitColor
        // Without reverse, a value below the target is off target; with reverse, the next line
        // treats a value above it as off target.
        optionalProgress != null && !reverse && progress < optionalProgress -> ThemeColors.offTargetColor
        optionalProgress != null && reverse && progress > optionalProgress -> ThemeColors.offTargetColor
        else -> ThemeColors.defaultColor
      }

      // A new drawer object is built only when a drawn input changes; otherwise the Canvas
      // receives the same instance.
      val onDraw = remember(mainRatio, color, optionalRatio, showRelativeText) {
        CountdownComponents(mainRatio, color, optionalRatio, showRelativeText)
      }
      Canvas(
        modifier = Modifier.fillMaxSize(),
        onDraw = onDraw
      )

      // Captions are stacked from the box's top-left. This row spans 0 to 32dp, just above the
      // track at 32 to 48dp.
      drawProgressBar(
        labelResId = R.string.desc_total_chip,
        progress = ratio,
        modifier = Modifier.offset(0.dp, 0.dp)
      )
      if (optionalRatio != null && showRelativeText) {
        // Placed at 8 / 2 + 48 = 52dp, below the tick, under the same condition that enables the
        // marker.
        drawProgressBar(
          labelResId = 2131952471,
          progress = optionalRatio,
          modifier = Modifier.offset(0.dp, (HalfLargeSpacing / 2 + (MinDimension + LargeSpacing)).dp)
        )
      }
    }

    // The first matching branch wins, so the over-maximum message takes precedence over target
    // messages. When none applies the result is null and no Text is shown.
    val countdownText: String? = when {
      progress > maxProgress -> {
        val overflow = progress - maxProgress
        // Time values are split into the whole part and the fraction times 60. For example, 1.75
        // becomes 1 and 45.
        val formattedOverflow = if (isUnitTime) {
          stringResource(
            id = R.string.unit_time_format,
            overflow.toInt(),
            (overflow * 60 % 60).toInt()
          )
        } else {
          // With isSync, trailing zeroes are removed from the fixed-precision number. A null unit
          // becomes an empty string.
          stringResource(
            id = 2131951937,
            if (isSync) formatFixed(overflow, precision).trimTrailingZeroes() else formatFixed(overflow, precision),
            unit ?: ""
          )
        }
        stringResource(id = 2131953220, formattedOverflow)
      }
      // This branch and the one after mirror each other: the difference is always taken as a
      // positive amount, in the direction that reverse selects.
      optionalProgress != null && !reverse && optionalProgress > progress -> {
        val diff = optionalProgress - progress
        val formattedDiff = if (isUnitTime) {
          stringResource(
            id = R.string.unit_time_format,
            diff.toInt(),
            (diff * 60 % 60).toInt()
          )
        } else {
          stringResource(
            id = 2131951937,
            if (isSync) formatFixed(diff, precision).trimTrailingZeroes() else formatFixed(diff, precision),
            unit ?: ""
          )
        }
        stringResource(id = 2131953117, formattedDiff)
      }
      optionalProgress != null && reverse && optionalProgress < progress -> {
        val diff = progress - optionalProgress
        val formattedDiff = if (isUnitTime) {
          stringResource(
            id = R.string.unit_time_format,
            diff.toInt(),
            (diff * 60 % 60).toInt()
          )
        } else {
          stringResource(
            id = 2131951937,
            if (isSync) formatFixed(diff, precision).trimTrailingZeroes() else formatFixed(diff, precision),
            unit ?: ""
          )
        }
        stringResource(
          id = 2131953221,
          formattedDiff
        )
      }
      else -> null
    }

    // The 12dp top padding clears the second caption row, which reaches 52 + 32 = 84dp, past the
    // 80dp box.
    if (countdownText != null) {
      Text(
        text = countdownText,
        modifier = Modifier.padding(
          top = if (optionalProgress != null && showRelativeText) 12.dp else 0.dp
        ),
        color = ThemeColors.overLimitColor,
        fontWeight = FontWeight.Bold
      )
    }
  }
}

/**
 * Shows the label followed by the bold percentage. When isLeft is true, the leading spacer pushes
 * both texts to the row's end; otherwise the trailing spacer keeps them at its start.
 */
@Composable
fun drawCaption(
  @StringRes labelResId: Int,
  percentage: Int,
  isLeft: Boolean,
  modifier: Modifier
) {
  Row(modifier = modifier, content = {
    if (isLeft) {
      Spacer(modifier = Modifier.weight(1.0f))
    }
    Text(
      text = stringResource(id = labelResId),
      modifier = Modifier.padding(end = 4.dp)
    )
    Text(
      text = stringResource(id = 2131953225, percentage),
      fontWeight = FontWeight.Bold
    )
    if (!isLeft) {
      Spacer(modifier = Modifier.weight(1.0f))
    }
  })
}
