/*
 * Builds a shared dialog frame in Compose. DialogScaffold stacks a header, a scrollable content
 * area and a bottom button strip inside one rounded column. DialogHeader fills its leading slot
 * with an icon, a file image or a spacer, and every header ends with a close button. DialogBody
 * and DialogFooter each draw a divider above a strip on the footer background. The
 * DialogComposables object forwards to the top-level functions so callers can reach them through
 * one name.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.FileRecord
import app.ui.compose2.CtButtonLayout
import app.ui.compose2.ScrollableColumnWithShadows
import androidx.compose.material3.HorizontalDivider
import app.theme.ThemeColors

@Composable
fun CloseIconButton(close: () -> Unit, modifier: Modifier) {
    // The caller's modifier comes first in the chain, so padding passed in (DialogHeader passes
    // end = 8 dp) sits outside the clickable region, and only the 45 dp square reacts to taps.
    var modifier = modifier
    modifier = modifier.clickable { close() }
    // A height of 45 dp with aspect ratio 1 gives a 45 by 45 dp square, so the tappable area is
    // much larger than the 20 dp glyph centred in it.
    Box(
        modifier = modifier
            .height(45.dp)
            .aspectRatio(1f)
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_nc_close),
            contentDescription = stringResource(R.string.ct_close),
            modifier = Modifier
                .size(20.dp)
                .align(Alignment.Center),
        )
    }
}

/**
 * Wraps footer buttons for DialogScaffold: a divider, then a full-width strip whose children are
 * arranged by CtButtonLayout and aligned to the end edge.
 */
@Composable
fun DialogBody(content: @Composable () -> Unit) {
    HorizontalDivider()
    // Background comes before padding, so the colour covers the padded area. The two padding calls
    // add up to 12 dp left and right and 8 dp top and bottom.
    val modifier: Modifier = Modifier
        .background(color = ThemeColors.footerBackground)
        .padding(8.dp)
        .padding(horizontal = 4.dp)
        .fillMaxWidth()
    // The minSize, maxSize and ignoreCount values are passed straight to CtButtonLayout, which
    // does the actual placement of the buttons.
    CtButtonLayout.render(
        modifier = modifier,
        minSize = 0f,
        maxSize = 16f,
        contentAlignment = Alignment.CenterEnd,
        ignoreCount = true,
        content = content,
    )
}

/**
 * Gives the same look as DialogBody using a plain Row instead. Children keep their given order and
 * are pushed to the end edge, with 4 dp padding plus 4 more at the end, so 8 dp there.
 * DialogScaffold does not use it.
 */
@Composable
fun DialogFooter(content: @Composable RowScope.() -> Unit) {
    HorizontalDivider()
    Row(
        modifier = Modifier
            .background(color = ThemeColors.footerBackground)
            .padding(4.dp)
            .padding(end = 4.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
    ) {
        content()
    }
}

/**
 * Header row of a dialog: an icon, the file's image or an empty slot, then the title and a close button,
 * followed by a divider.
 */
@Composable
fun DialogHeader(
    title: String,
    fileRecord: FileRecord? = null,
    icon: Painter? = null,
    iconColor: Color = Color.Unspecified,
    onClose: (() -> Unit)?,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // An icon takes priority over fileRecord when both are given. The icon slot is 44 dp
            // wide (24 dp plus 10 dp padding each side), but the empty spacer is only 24 dp, so
            // titles sit further left when there is no icon or image.
            if (icon != null) {
                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(10.dp)
                        .size(24.dp),
                    tint = iconColor,
                )
            } else if (fileRecord != null) {
                ImageSmall(
                    fileRecord.fs_key,
                    modifier = Modifier.padding(10.dp),
                )
            } else {
                Spacer(Modifier.width(24.dp))
            }
            // Weight 1 gives the title all the width the leading slot and close button leave. A
            // long title therefore wraps to two lines and then ellipsizes instead of pushing the
            // close button out of the row.
            Text(
                text = title,
                modifier = Modifier
                    .padding(top = 16.dp, end = 16.dp, bottom = 16.dp)
                    .weight(1f),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // onClose may be null. In that case the button is still drawn and clickable, but a tap
            // does nothing.
            CloseIconButton(
                close = { onClose?.invoke() },
                modifier = Modifier.padding(end = 8.dp),
            )
        }
        HorizontalDivider()
    }
}

/**
 * Fixes the order header, content, footer. fileRecord, icon and iconColor go only to the header;
 * the layout and scrolling options go only to the content column.
 */
@Composable
fun DialogScaffold(
    title: String,
    onClose: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
    footer: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    useFullWidth: Boolean = true,
    scrollable: Boolean = false,
    horizontalPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    contentArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    fileRecord: FileRecord? = null,
    icon: Painter? = null,
    iconColor: Color = Color.Unspecified,
) {
    // Clipping comes before the background, so the dialog colour follows the 6 dp rounded corners.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .background(color = ThemeColors.dialogBackground)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DialogHeader(
            title = title,
            fileRecord = fileRecord,
            icon = icon,
            iconColor = iconColor,
            onClose = onClose,
        )
        // weight(1f, fill = false) lets the content shrink when the dialog's height is bounded,
        // keeping the header and footer on screen, without stretching short content. It starts
        // from at least 120 dp.
        ScrollableColumnWithShadows(
            modifier = Modifier
                .weight(1f, fill = false)
                .defaultMinSize(minHeight = 120.dp)
                .fillMaxWidth(),
            horizontalPadding = horizontalPadding,
            verticalArrangement = verticalArrangement,
            contentArrangement = contentArrangement,
            horizontalAlignment = horizontalAlignment,
            useFullWidth = useFullWidth,
            scrollable = scrollable,
            content = content,
        )
        // The footer goes through DialogBody, not DialogFooter, so scaffold footers are laid out
        // by CtButtonLayout.
        DialogBody(footer)
    }
}

/** The dialog parts above, for the callers that name them through DialogComposables. */
object DialogComposables {
    /**
     * Each forwarder names its target with the package prefix. Inside the object, an unqualified
     * call would resolve to the member itself and recurse forever.
     */
    @Composable
    fun CloseIconButton(close: () -> Unit, modifier: Modifier) = app.ui2.CloseIconButton(close, modifier)

    @Composable
    fun DialogBody(content: @Composable () -> Unit) = app.ui2.DialogBody(content)

    @Composable
    fun DialogFooter(content: @Composable RowScope.() -> Unit) = app.ui2.DialogFooter(content)

    /**
     * onClose has no default here or in the top-level function, so callers must pass it, even if
     * only null.
     */
    @Composable
    fun DialogHeader(title: String, fileRecord: FileRecord? = null, icon: Painter? = null, iconColor: Color = Color.Unspecified, onClose: (() -> Unit)?) =
        app.ui2.DialogHeader(title, fileRecord, icon, iconColor, onClose)

    /**
     * Keeps every default of the top-level DialogScaffold, including contentArrangement =
     * Arrangement.Top, and passes all fourteen arguments in declaration order.
     */
    @Composable
    fun DialogScaffold(
        title: String, onClose: () -> Unit, content: @Composable ColumnScope.() -> Unit, footer: @Composable () -> Unit,
        modifier: Modifier = Modifier, useFullWidth: Boolean = true, scrollable: Boolean = false,
        horizontalPadding: PaddingValues = PaddingValues(0.dp), verticalArrangement: Arrangement.Vertical = Arrangement.Top,
        contentArrangement: Arrangement.Vertical = Arrangement.Top, horizontalAlignment: Alignment.Horizontal = Alignment.Start,
        fileRecord: FileRecord? = null, icon: Painter? = null, iconColor: Color = Color.Unspecified,
    ) = app.ui2.DialogScaffold(title, onClose, content, footer, modifier, useFullWidth, scrollable, horizontalPadding,
        verticalArrangement, contentArrangement, horizontalAlignment, fileRecord, icon, iconColor)

    /**
     * The compiled Java callers' form (app.dialog.SectionContent): 13 values without contentArrangement, then the
     * composer, two changed ints and the default mask; a null modifier or vertical arrangement takes the default.
     */
    @Composable
    @JvmStatic
    @JvmName("DialogScaffold")
    fun DialogScaffoldCompiled(
        title: String, onClose: () -> Unit, content: @Composable ColumnScope.() -> Unit, footer: @Composable () -> Unit,
        modifier: Modifier?, useFullWidth: Boolean, scrollable: Boolean, horizontalPadding: PaddingValues,
        verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal, fileRecord: FileRecord?,
        icon: Painter?, iconColor: Color = Color.Unspecified,
    ) = app.ui2.DialogScaffold(title, onClose, content, footer, modifier ?: Modifier, useFullWidth, scrollable, horizontalPadding,
        verticalArrangement ?: Arrangement.Top, horizontalAlignment = horizontalAlignment, fileRecord = fileRecord, icon = icon,
        iconColor = iconColor)

    /** PaddingValues of [all] dp on every side, for the Java callers (the Dp form is not callable from Java). */
    @JvmStatic
    fun paddingValues(all: Float): PaddingValues = PaddingValues(all.dp)
}
